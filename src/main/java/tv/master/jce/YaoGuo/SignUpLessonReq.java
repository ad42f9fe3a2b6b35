/*
 * Carries a lesson sign-up request as a Jce struct: a UserId plus a lesson id and a terminal type,
 * serialized under tags 0, 1 and 2. writeTo and readFrom must agree on those tag numbers, and
 * display prints the same three fields in the same order. Every field is public, and the accessors
 * only wrap the fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SignUpLessonReq extends JceStruct implements Cloneable {
   /**
    * Shared prototype passed to the stream's read in readFrom so it knows which struct type to
    * build for tag 0; no method in this class fills it in.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   public int iLessonId = 0;
   public int iTerminalType = 0;

   public String className() {
      return "YaoGuo.SignUpLessonReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.SignUpLessonReq";
   }

   public SignUpLessonReq() {
   }

   public SignUpLessonReq(UserId tId, int iLessonId, int iTerminalType) {
      this.tId = tId;
      this.iLessonId = iLessonId;
      this.iTerminalType = iTerminalType;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getILessonId() {
      return this.iLessonId;
   }

   public void setILessonId(int iLessonId) {
      this.iLessonId = iLessonId;
   }

   public int getITerminalType() {
      return this.iTerminalType;
   }

   public void setITerminalType(int iTerminalType) {
      this.iTerminalType = iTerminalType;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         SignUpLessonReq t = (SignUpLessonReq)o;
         // Equality covers all three fields, which are the same fields writeTo sends.
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iLessonId, t.iLessonId) && JceUtil.equals(this.iTerminalType, t.iTerminalType);
      }
   }

   @Override
   public int hashCode() {
      Exception ex;
      try {
         ex = new Exception("Need define key first!");
         throw ex;
      } catch (Exception thrown) {
         thrown.printStackTrace();
         return 0;
      }
   }

   @Override
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException ignored) {
         assert false;
      }

      return o;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      // A null tId is left out of the stream entirely, so a request built with only a lesson id
      // and a terminal type carries just tags 1 and 2.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      _os.write(this.iLessonId, 1);
      _os.write(this.iTerminalType, 2);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Each read passes false, so a missing tag is not an error; the two int reads pass the
      // current field value as the fallback.
      this.tId = (UserId)_is.read(cache_tId, 0, false);
      this.iLessonId = _is.read(this.iLessonId, 1, false);
      this.iTerminalType = _is.read(this.iTerminalType, 2, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.iLessonId, "iLessonId");
      _ds.display(this.iTerminalType, "iTerminalType");
   }
}
