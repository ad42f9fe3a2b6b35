/*
 * Request naming a user (tId), one group ID and a list of integer room IDs, encoded in JCE under
 * tags 0, 1 and 2. writeTo always writes iGroupId but skips tId and vRoomId when they are null.
 * readFrom reads all three as optional, using static prototypes for the struct type and the list
 * element type. equals compares the three fields with JceUtil, and display prints them in tag
 * order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchRemoveRoomFromGroupReq extends JceStruct implements Cloneable {
   static UserId cache_tId;
   static ArrayList<Integer> cache_vRoomId;
   public UserId tId = null;
   /**
    * Defaults to 0, and because it is a primitive it is written on every writeTo call, so 0 goes
    * on the wire when it was never set.
    */
   public int iGroupId = 0;
   public ArrayList<Integer> vRoomId = null;

   public String className() {
      return "YaoGuo.BatchRemoveRoomFromGroupReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchRemoveRoomFromGroupReq";
   }

   public BatchRemoveRoomFromGroupReq() {
   }

   public BatchRemoveRoomFromGroupReq(UserId tId, int iGroupId, ArrayList<Integer> vRoomId) {
      this.tId = tId;
      this.iGroupId = iGroupId;
      this.vRoomId = vRoomId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getIGroupId() {
      return this.iGroupId;
   }

   public void setIGroupId(int iGroupId) {
      this.iGroupId = iGroupId;
   }

   public ArrayList<Integer> getVRoomId() {
      return this.vRoomId;
   }

   public void setVRoomId(ArrayList<Integer> vRoomId) {
      this.vRoomId = vRoomId;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchRemoveRoomFromGroupReq other = (BatchRemoveRoomFromGroupReq)o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iGroupId, other.iGroupId) && JceUtil.equals((Object)this.vRoomId, (Object)other.vRoomId);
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

      out.write(this.iGroupId, 1);
      if(this.vRoomId != null) {
         out.write(this.vRoomId, 2);
      }

   }

   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      // The current iGroupId is passed as the default, so if tag 1 is absent the field keeps its
      // value, which is 0 on a fresh instance.
      this.iGroupId = in.read(this.iGroupId, 1, false);
      this.vRoomId = (ArrayList)in.read((Object)cache_vRoomId, 2, false);
   }

   static {
      // Templates only: an empty UserId and a one-element Integer list tell the reader which types
      // to build for tags 0 and 2.
      cache_tId = new UserId();
      cache_vRoomId = new ArrayList();
      Integer zero = Integer.valueOf(0);
      cache_vRoomId.add(zero);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.tId, "tId");
      formatter.display(this.iGroupId, "iGroupId");
      formatter.display(this.vRoomId, "vRoomId");
   }
}
