/*
 * Request carrying a user (tId) and a list of SetRoomBulletin entries, encoded in JCE with tId at
 * tag 0 and vSetInfo at tag 1. writeTo leaves out null fields, and readFrom reads both tags as
 * optional. The static prototypes tell the reader to build a UserId and a list of SetRoomBulletin.
 * equals compares both fields via JceUtil, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchSetRoomBulletinReq extends JceStruct implements Cloneable {
   static UserId cache_tId;
   /**
    * Prototype list with one empty SetRoomBulletin, used only as the element-type hint in
    * readFrom.
    */
   static ArrayList<SetRoomBulletin> cache_vSetInfo;
   public UserId tId = null;
   public ArrayList<SetRoomBulletin> vSetInfo = null;

   public String className() {
      return "YaoGuo.BatchSetRoomBulletinReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchSetRoomBulletinReq";
   }

   public BatchSetRoomBulletinReq() {
   }

   public BatchSetRoomBulletinReq(UserId tId, ArrayList<SetRoomBulletin> vSetInfo) {
      this.tId = tId;
      this.vSetInfo = vSetInfo;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public ArrayList<SetRoomBulletin> getVSetInfo() {
      return this.vSetInfo;
   }

   public void setVSetInfo(ArrayList<SetRoomBulletin> vSetInfo) {
      this.vSetInfo = vSetInfo;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchSetRoomBulletinReq other = (BatchSetRoomBulletinReq)o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object)this.vSetInfo, (Object)other.vSetInfo);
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

      if(this.vSetInfo != null) {
         // An empty list is still written; only a null list is left out of the stream.
         out.write(this.vSetInfo, 1);
      }

   }

   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      this.vSetInfo = (ArrayList)in.read((Object)cache_vSetInfo, 1, false);
   }

   static {
      cache_tId = new UserId();
      // Built once at class load and shared by every instance as a read template, so its contents
      // should stay as they are.
      cache_vSetInfo = new ArrayList();
      SetRoomBulletin bulletin = new SetRoomBulletin();
      cache_vSetInfo.add(bulletin);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.tId, "tId");
      formatter.display(this.vSetInfo, "vSetInfo");
   }
}
