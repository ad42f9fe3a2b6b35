package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * tId is number 0, iGroupId is 1 and vRoomId is 2, the same in writeTo and readFrom. Keep each
 * number with its field.
 */
public final class BatchRemoveRoomFromGroupReq extends JceStruct implements Cloneable {
   static UserId cache_tId;
   static ArrayList<Integer> cache_vRoomId;
   public UserId tId = null;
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
         // A non-null argument of another class throws ClassCastException at this cast.
         BatchRemoveRoomFromGroupReq other = (BatchRemoveRoomFromGroupReq)o;
         return e.a(this.tId, other.tId) && e.a(this.iGroupId, other.iGroupId) && e.a((Object)this.vRoomId, (Object)other.vRoomId);
      }
   }

   /**
    * Prints a stack trace and returns 0 on every call.
    */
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

   public void writeTo(d out) {
      if(this.tId != null) {
         out.a(this.tId, 0);
      }

      // iGroupId is a primitive, so it is always written, 0 included. Only a null tId or vRoomId
      // is skipped.
      out.a(this.iGroupId, 1);
      if(this.vRoomId != null) {
         out.a(this.vRoomId, 2);
      }

   }

   public void readFrom(c in) {
      this.tId = (UserId)in.b(cache_tId, 0, false);
      this.iGroupId = in.a(this.iGroupId, 1, false);
      this.vRoomId = (ArrayList)in.a((Object)cache_vRoomId, 2, false);
   }

   static {
      // cache_vRoomId holds one Integer 0 only to mirror the element type. Both caches are shared
      // by every readFrom.
      cache_tId = new UserId();
      cache_vRoomId = new ArrayList();
      Integer zero = Integer.valueOf(0);
      cache_vRoomId.add(zero);
   }

   public void display(StringBuilder builder, int indent) {
      b formatter = new b(builder, indent);
      formatter.a(this.tId, "tId");
      formatter.a(this.iGroupId, "iGroupId");
      formatter.a(this.vRoomId, "vRoomId");
   }
}
