/*
 * Request carrying a user (tId), a list of long presenter IDs, a status code, an unfreeze time and
 * a reason text, encoded in JCE under tags 0 to 4 in that order. writeTo always writes the two int
 * fields and skips tId, vPid and sReason when they are null. readFrom reads every tag as optional,
 * taking type hints from static prototypes for the struct and the list, and passing the current
 * int values as defaults. equals compares all five fields through JceUtil, and display prints them
 * in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchSetPresenterFreezeStatusReq extends JceStruct implements Cloneable {
   static UserId cache_tId;
   static ArrayList<Long> cache_vPid;
   public UserId tId = null;
   public ArrayList<Long> vPid = null;
   /**
    * Status and unfreeze time start at 0 and are written as plain ints with no checks, so any
    * value, including a negative one, goes on the wire unchanged.
    */
   public int iStatus = 0;
   public int iUnFreezeTime = 0;
   /**
    * Starts as an empty string rather than null, so a fresh instance still writes tag 4; setting
    * it to null drops that tag from the output.
    */
   public String sReason = "";

   public String className() {
      return "YaoGuo.BatchSetPresenterFreezeStatusReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchSetPresenterFreezeStatusReq";
   }

   public BatchSetPresenterFreezeStatusReq() {
   }

   public BatchSetPresenterFreezeStatusReq(UserId tId, ArrayList<Long> vPid, int iStatus, int iUnFreezeTime, String sReason) {
      this.tId = tId;
      this.vPid = vPid;
      this.iStatus = iStatus;
      this.iUnFreezeTime = iUnFreezeTime;
      this.sReason = sReason;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public ArrayList<Long> getVPid() {
      return this.vPid;
   }

   public void setVPid(ArrayList<Long> vPid) {
      this.vPid = vPid;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public int getIUnFreezeTime() {
      return this.iUnFreezeTime;
   }

   public void setIUnFreezeTime(int iUnFreezeTime) {
      this.iUnFreezeTime = iUnFreezeTime;
   }

   public String getSReason() {
      return this.sReason;
   }

   public void setSReason(String sReason) {
      this.sReason = sReason;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchSetPresenterFreezeStatusReq other = (BatchSetPresenterFreezeStatusReq)o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object)this.vPid, (Object)other.vPid) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iUnFreezeTime, other.iUnFreezeTime) && JceUtil.equals((Object)this.sReason, (Object)other.sReason);
      }
   }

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
         return copy;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return copy;
      }
   }

   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      if(this.vPid != null) {
         out.write(this.vPid, 1);
      }

      out.write(this.iStatus, 2);
      out.write(this.iUnFreezeTime, 3);
      if(this.sReason != null) {
         out.write(this.sReason, 4);
      }

   }

   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      this.vPid = (ArrayList)in.read((Object)cache_vPid, 1, false);
      // Each int read passes the field's current value, so a missing tag 2 or 3 leaves that field
      // as it was.
      this.iStatus = in.read(this.iStatus, 2, false);
      this.iUnFreezeTime = in.read(this.iUnFreezeTime, 3, false);
      // Strings need no prototype; readString reads tag 4 directly as an optional field.
      this.sReason = in.readString(4, false);
   }

   static {
      cache_tId = new UserId();
      cache_vPid = new ArrayList();
      // The template element is a Long zero, not an Integer, so the reader builds the list with
      // Long elements to match vPid.
      Long zero = Long.valueOf(0L);
      cache_vPid.add(zero);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.tId, "tId");
      formatter.display(this.vPid, "vPid");
      formatter.display(this.iStatus, "iStatus");
      formatter.display(this.iUnFreezeTime, "iUnFreezeTime");
      formatter.display(this.sReason, "sReason");
   }
}
