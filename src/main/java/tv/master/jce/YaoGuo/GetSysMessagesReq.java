/*
 * Request struct with one optional nested user struct, serialized by writeTo under tag 0 and
 * restored by readFrom from the same tag. When tId is null, nothing is written, so the encoded
 * request can be empty. display prints the field as labelled text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetSysMessagesReq extends JceStruct implements Cloneable {
   // template instance the reader decodes the nested struct into
   static UserId cache_tId = new UserId();
   /**
    * Null after the no-argument constructor, and null again whenever the caller passes null.
    */
   public UserId tId;

   public String className() {
      return "YaoGuo.GetSysMessagesReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSysMessagesReq";
   }

   public GetSysMessagesReq() {
      this.tId = null;
   }

   public GetSysMessagesReq(UserId tId) {
      this.tId = null;
      this.tId = tId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   /**
    * Compares only tId through JceUtil.equals. A null argument yields false.
    */
   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSysMessagesReq other = (GetSysMessagesReq)o;
         result = JceUtil.equals(this.tId, other.tId);
      }

      return result;
   }

   // no key fields are defined, so every instance hashes to 0
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException ex) {
         assert false;
      }

      return copy;
   }

   public void writeTo(JceOutputStream out) {
      // The null check keeps a null reference out of the stream. The resulting encoding then
      // carries no tag 0 at all.
      if(null != this.tId) {
         out.write((JceStruct)this.tId, 0);
      }

   }

   public void readFrom(JceInputStream in) {
      // Tag 0 is optional here, so a stream without it is read without an error.
      this.tId = (UserId)in.read(cache_tId, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display((JceStruct)this.tId, "tId");
   }
}
