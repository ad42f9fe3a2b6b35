/*
 * Request struct with an optional nested user struct at tag 0 and a long user number at tag 1.
 * writeTo writes tag 0 only when tId is non-null, but always writes tag 1. readFrom reads both
 * tags as optional, in the same order. display prints both fields in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicCountByUserReq extends JceStruct implements Cloneable {
   // template instance the reader decodes the nested struct into
   static UserId cache_tId = new UserId();
   /**
    * May stay null, in which case no tag 0 is sent.
    */
   public UserId tId;
   /**
    * Sent as tag 1 even when it is 0.
    */
   public long lUid;

   public String className() {
      return "YaoGuo.GetTopicCountByUserReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetTopicCountByUserReq";
   }

   public GetTopicCountByUserReq() {
      this.tId = null;
      this.lUid = 0L;
   }

   /**
    * The arguments replace the defaults. For example, (null, 42) encodes only tag 1 carrying 42.
    */
   public GetTopicCountByUserReq(UserId tId, long lUid) {
      this.tId = null;
      this.lUid = 0L;
      this.tId = tId;
      this.lUid = lUid;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getLUid() {
      return this.lUid;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   /**
    * Both fields must match under JceUtil.equals for a true result. Null yields false.
    */
   public boolean equals(Object o) {
      boolean result = false;
      if(null != o) {
         GetTopicCountByUserReq other = (GetTopicCountByUserReq)o;
         if(JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid)) {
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
      // The null check means a request without tId still serializes, holding just lUid.
      if(null != this.tId) {
         out.write((JceStruct)this.tId, 0);
      }

      out.write(this.lUid, 1);
   }

   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      // The current lUid is the fallback, so a missing tag 1 keeps the value that was there
      // before.
      this.lUid = in.read(this.lUid, 1, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display((JceStruct)this.tId, "tId");
      formatter.display(this.lUid, "lUid");
   }
}
