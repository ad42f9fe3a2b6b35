/*
 * Response message pairing a LessonInfo under tag 0 with an int iLiveDuration under tag 1,
 * serialized to and from the JCE tagged format. readFrom must use the same tags and types that
 * writeTo emits. display prints both fields for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLastLiveLessonRsp extends JceStruct implements Cloneable {
   public LessonInfo tInfo = null;
   public int iLiveDuration = 0;
   /**
    * Static LessonInfo prototype shared by all instances; readFrom gives it to the stream so tag 0
    * is decoded as a LessonInfo.
    */
   static LessonInfo cache_tInfo = new LessonInfo();

   public String className() {
      return "YaoGuo.GetLastLiveLessonRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLastLiveLessonRsp";
   }

   public GetLastLiveLessonRsp() {
   }

   public GetLastLiveLessonRsp(LessonInfo tInfo, int iLiveDuration) {
      this.tInfo = tInfo;
      this.iLiveDuration = iLiveDuration;
   }

   public LessonInfo getTInfo() {
      return this.tInfo;
   }

   public void setTInfo(LessonInfo tInfo) {
      this.tInfo = tInfo;
   }

   public int getILiveDuration() {
      return this.iLiveDuration;
   }

   public void setILiveDuration(int iLiveDuration) {
      this.iLiveDuration = iLiveDuration;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLastLiveLessonRsp t = (GetLastLiveLessonRsp)o;
         return JceUtil.equals(this.tInfo, t.tInfo) && JceUtil.equals(this.iLiveDuration, t.iLiveDuration);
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

   /**
    * Copies through super.clone. The class implements Cloneable, so the catch branch is not
    * expected to run; if it did, with assertions off, it would return null.
    */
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
      // A null tInfo is skipped, leaving tag 0 out of the message.
      if(this.tInfo != null) {
         _os.write(this.tInfo, 0);
      }

      // The int is written unconditionally, so tag 1 is present even when it is 0.
      _os.write(this.iLiveDuration, 1);
   }

   public void readFrom(JceInputStream _is) {
      this.tInfo = (LessonInfo)_is.read(cache_tInfo, 0, false);
      // If tag 1 is missing, iLiveDuration keeps its current value because that value is passed as
      // the default.
      this.iLiveDuration = _is.read(this.iLiveDuration, 1, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tInfo, "tInfo");
      _ds.display(this.iLiveDuration, "iLiveDuration");
   }
}
