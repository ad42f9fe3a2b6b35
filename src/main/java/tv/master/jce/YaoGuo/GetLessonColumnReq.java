/*
 * Request message with a single UserId field, carried under tag 0 in the JCE tagged stream. The
 * tag number must match between writeTo and readFrom, and display prints the field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonColumnReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   /**
    * Static prototype used when reading tag 0; it is shared by all instances.
    */
   static UserId cache_tId = new UserId();

   public String className() {
      return "YaoGuo.GetLessonColumnReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLessonColumnReq";
   }

   public GetLessonColumnReq() {
   }

   public GetLessonColumnReq(UserId tId) {
      this.tId = tId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLessonColumnReq t = (GetLessonColumnReq)o;
         return JceUtil.equals(this.tId, t.tId);
      }
   }

   /**
    * Always prints a stack trace and returns 0.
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
      Object o = null;

      try {
         o = super.clone();
         return o;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return o;
      }
   }

   public void writeTo(JceOutputStream _os) {
      // A null tId yields an empty encoding.
      if(this.tId != null) {
         _os.write(this.tId, 0);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Optional tag 0 is decoded as a UserId guided by cache_tId.
      this.tId = (UserId)_is.read(cache_tId, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
   }
}
