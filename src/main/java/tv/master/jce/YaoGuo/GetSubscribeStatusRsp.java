/*
 * Wraps a single int status as a Jce struct. writeTo puts it under tag 0 and readFrom reads tag 0
 * back, so the two stay in step only while they share that tag number.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeStatusRsp extends JceStruct implements Cloneable {
   /**
    * Starts at 0. It remains 0 after reading a stream that has no tag 0 into a fresh instance.
    */
   public int iStatus;

   public String className() {
      return "YaoGuo.GetSubscribeStatusRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSubscribeStatusRsp";
   }

   public GetSubscribeStatusRsp() {
      this.iStatus = 0;
   }

   public GetSubscribeStatusRsp(int iStatus) {
      this.iStatus = 0;
      this.iStatus = iStatus;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   /**
    * The result depends only on iStatus. A null argument yields false.
    */
   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSubscribeStatusRsp other = (GetSubscribeStatusRsp)o;
         result = JceUtil.equals(this.iStatus, other.iStatus);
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
      // Written unconditionally, so a status of 0 still appears on the wire as tag 0.
      out.write(this.iStatus, 0);
   }

   public void readFrom(JceInputStream in) {
      // The present iStatus is the fallback, so a missing tag 0 leaves the field unchanged rather
      // than resetting it.
      this.iStatus = in.read(this.iStatus, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display(this.iStatus, "iStatus");
   }
}
