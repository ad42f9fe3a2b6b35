/*
 * Request message holding a UserId under tag 0 and a long lPid under tag 1, encoded and decoded
 * through the JCE stream. writeTo and readFrom walk the fields in the same tag order, and display
 * prints each field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLastLiveLessonReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   public long lPid = 0L;
   /**
    * Template passed to the stream when decoding tag 0; it is shared by all instances and is not
    * serialized.
    */
   static UserId cache_tId = new UserId();

   public String className() {
      return "YaoGuo.GetLastLiveLessonReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLastLiveLessonReq";
   }

   public GetLastLiveLessonReq() {
   }

   public GetLastLiveLessonReq(UserId tId, long lPid) {
      this.tId = tId;
      this.lPid = lPid;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getLPid() {
      return this.lPid;
   }

   public void setLPid(long lPid) {
      this.lPid = lPid;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLastLiveLessonReq t = (GetLastLiveLessonReq)o;
         // Both fields must match under JceUtil.equals; a null argument gives false.
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid);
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
      // Only the object field is guarded; lPid is always written, so a message with a null tId
      // still carries tag 1.
      if(this.tId != null) {
         _os.write(this.tId, 0);
      }

      _os.write(this.lPid, 1);
   }

   public void readFrom(JceInputStream _is) {
      this.tId = (UserId)_is.read(cache_tId, 0, false);
      // The tag is optional and the current value is the fallback, so an absent tag 1 leaves lPid
      // unchanged, for example 0 on a new instance.
      this.lPid = _is.read(this.lPid, 1, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.lPid, "lPid");
   }
}
