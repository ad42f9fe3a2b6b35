/*
 * Response carrying two lists of long IDs, vPids and vRoomIds, encoded in JCE under tags 0 and 1.
 * writeTo omits a list when it is null, and readFrom reads both as optional fields, using static
 * one-element Long lists as element-type templates. equals compares both lists through JceUtil,
 * and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchSetRoomBulletinRsp extends JceStruct implements Cloneable {
   /**
    * Created at its declaration; Java runs static initializers in textual order, so this list
    * already exists when the static block below adds its template element.
    */
   static ArrayList<Long> cache_vPids = new ArrayList();
   static ArrayList<Long> cache_vRoomIds;
   public ArrayList<Long> vPids = null;
   public ArrayList<Long> vRoomIds = null;

   public String className() {
      return "YaoGuo.BatchSetRoomBulletinRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchSetRoomBulletinRsp";
   }

   public BatchSetRoomBulletinRsp() {
   }

   public BatchSetRoomBulletinRsp(ArrayList<Long> vPids, ArrayList<Long> vRoomIds) {
      this.vPids = vPids;
      this.vRoomIds = vRoomIds;
   }

   public ArrayList<Long> getVPids() {
      return this.vPids;
   }

   public void setVPids(ArrayList<Long> vPids) {
      this.vPids = vPids;
   }

   public ArrayList<Long> getVRoomIds() {
      return this.vRoomIds;
   }

   public void setVRoomIds(ArrayList<Long> vRoomIds) {
      this.vRoomIds = vRoomIds;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchSetRoomBulletinRsp other = (BatchSetRoomBulletinRsp)o;
         return JceUtil.equals((Object)this.vPids, (Object)other.vPids) && JceUtil.equals((Object)this.vRoomIds, (Object)other.vRoomIds);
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
      if(this.vPids != null) {
         out.write(this.vPids, 0);
      }

      if(this.vRoomIds != null) {
         out.write(this.vRoomIds, 1);
      }

   }

   public void readFrom(JceInputStream in) {
      // Tag order mirrors writeTo, with vPids at 0 and vRoomIds at 1, so both sides must change
      // together.
      this.vPids = (ArrayList)in.read((Object)cache_vPids, 0, false);
      this.vRoomIds = (ArrayList)in.read((Object)cache_vRoomIds, 1, false);
   }

   static {
      // Both templates get a single Long zero so the reader decodes each list with Long elements.
      // If cache_vPids were created later than this block, the add here would throw a
      // NullPointerException.
      Long pidZero = Long.valueOf(0L);
      cache_vPids.add(pidZero);
      cache_vRoomIds = new ArrayList();
      Long roomIdZero = Long.valueOf(0L);
      cache_vRoomIds.add(roomIdZero);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.vPids, "vPids");
      formatter.display(this.vRoomIds, "vRoomIds");
   }
}
