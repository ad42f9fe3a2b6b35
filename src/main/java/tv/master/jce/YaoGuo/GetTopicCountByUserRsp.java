/*
 * Response struct with a long user number under tag 0 and an int count under tag 1. writeTo always
 * writes both, and readFrom reads both back as optional, in the same tag order. Keeping the tags
 * matched between the two methods is what lets a round trip restore both values. display prints
 * them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicCountByUserRsp extends JceStruct implements Cloneable {
   /**
    * Tag 0. Primitive, so it is always present in the encoding.
    */
   public long lUid;
   /**
    * Tag 1. A count of 0 is still written.
    */
   public int iCount;

   public String className() {
      return "YaoGuo.GetTopicCountByUserRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetTopicCountByUserRsp";
   }

   public GetTopicCountByUserRsp() {
      this.lUid = 0L;
      this.iCount = 0;
   }

   /**
    * A call such as (42, 5) encodes tag 0 as 42 and tag 1 as 5.
    */
   public GetTopicCountByUserRsp(long lUid, int iCount) {
      this.lUid = 0L;
      this.iCount = 0;
      this.lUid = lUid;
      this.iCount = iCount;
   }

   public long getLUid() {
      return this.lUid;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public int getICount() {
      return this.iCount;
   }

   public void setICount(int iCount) {
      this.iCount = iCount;
   }

   /**
    * True only when lUid and iCount both match. A null argument gives false.
    */
   public boolean equals(Object o) {
      boolean result = false;
      if(null != o) {
         GetTopicCountByUserRsp other = (GetTopicCountByUserRsp)o;
         if(JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iCount, other.iCount)) {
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
      // Neither field can be null, so both tags always appear, even when both values are 0.
      out.write(this.lUid, 0);
      out.write(this.iCount, 1);
   }

   public void readFrom(JceInputStream in) {
      // Each read falls back to the field's current value when its tag is missing, so a fresh
      // instance keeps 0 for that field.
      this.lUid = in.read(this.lUid, 0, false);
      this.iCount = in.read(this.iCount, 1, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display(this.lUid, "lUid");
      formatter.display(this.iCount, "iCount");
   }
}
