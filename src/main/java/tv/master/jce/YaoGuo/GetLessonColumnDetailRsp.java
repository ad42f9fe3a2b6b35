/*
 * Response message wrapping one LessonColumn under tag 0, serialized to and from the JCE tagged
 * format. The static prototype tells the decoder which type to build, and display prints the field
 * by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonColumnDetailRsp extends JceStruct implements Cloneable {
   public LessonColumn tLessonColumn = null;
   /**
    * Shared template for decoding tag 0 as a LessonColumn; it is not per-instance data.
    */
   static LessonColumn cache_tLessonColumn = new LessonColumn();

   public String className() {
      return "YaoGuo.GetLessonColumnDetailRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLessonColumnDetailRsp";
   }

   public GetLessonColumnDetailRsp() {
   }

   public GetLessonColumnDetailRsp(LessonColumn tLessonColumn) {
      this.tLessonColumn = tLessonColumn;
   }

   public LessonColumn getTLessonColumn() {
      return this.tLessonColumn;
   }

   public void setTLessonColumn(LessonColumn tLessonColumn) {
      this.tLessonColumn = tLessonColumn;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLessonColumnDetailRsp t = (GetLessonColumnDetailRsp)o;
         // Compares the one field through JceUtil; a null argument gives false.
         return JceUtil.equals(this.tLessonColumn, t.tLessonColumn);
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
      // Nothing is written when the column is null, so the message is empty.
      if(this.tLessonColumn != null) {
         _os.write(this.tLessonColumn, 0);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Tag 0 is optional, so a message without it does not cause a failure here.
      this.tLessonColumn = (LessonColumn)_is.read(cache_tLessonColumn, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tLessonColumn, "tLessonColumn");
   }
}
