/*
 * Request struct pairing an optional nested user struct with an int tag-type value. writeTo sends
 * tId under tag 0 only when it is present, and always sends eTagType under tag 1. readFrom reads
 * both tags back as optional, in that same order. Because of that, the tag numbers in the two
 * methods must agree. display prints both fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTagsListByTypeReq extends JceStruct implements Cloneable {
   // template instance the reader decodes the nested struct into
   static UserId cache_tId = new UserId();
   static int cache_eTagType = 0;
   /**
    * Tag 0. Null when unset, and then omitted from the encoding.
    */
   public UserId tId;
   /**
    * Tag 1. Written even when it holds the default 0.
    */
   public int eTagType;

   public String className() {
      return "YaoGuo.GetTagsListByTypeReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetTagsListByTypeReq";
   }

   public GetTagsListByTypeReq() {
      this.tId = null;
      this.eTagType = 0;
   }

   /**
    * The defaults are assigned, then overwritten by the arguments. Passing (null, 3) yields a
    * request that encodes only tag 1 with the value 3.
    */
   public GetTagsListByTypeReq(UserId tId, int eTagType) {
      this.tId = null;
      this.eTagType = 0;
      this.tId = tId;
      this.eTagType = eTagType;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getETagType() {
      return this.eTagType;
   }

   public void setETagType(int eTagType) {
      this.eTagType = eTagType;
   }

   /**
    * Equal only when both tId and eTagType match under JceUtil.equals. Null yields false.
    */
   public boolean equals(Object o) {
      boolean result = false;
      if(null != o) {
         GetTagsListByTypeReq other = (GetTagsListByTypeReq)o;
         if(JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.eTagType, other.eTagType)) {
            result = true;
         }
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
      // Skipped when null, so tag 1 may be the only tag in the output.
      if(null != this.tId) {
         out.write((JceStruct)this.tId, 0);
      }

      out.write(this.eTagType, 1);
   }

   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      // An absent tag 1 leaves eTagType at its current value, because that value is passed in as
      // the fallback.
      this.eTagType = in.read(this.eTagType, 1, false);
   }

   /**
    * Output order follows the wire tags: tId first, then eTagType.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display((JceStruct)this.tId, "tId");
      formatter.display(this.eTagType, "eTagType");
   }
}
