package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with the caller's UserId as field 0 and lPid as field 1. The numbers in writeTo and
 * readFrom must match.
 */
public final class GetLastLiveLessonReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   public long lPid = 0L;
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
         return e.a(this.tId, t.tId) && e.a(this.lPid, t.lPid);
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

   public void writeTo(d _os) {
      // Only tId may be skipped. lPid is always written, so a default request still carries lPid
      // as 0.
      if(this.tId != null) {
         _os.a(this.tId, 0);
      }

      _os.a(this.lPid, 1);
   }

   public void readFrom(c _is) {
      this.tId = (UserId)_is.b(cache_tId, 0, false);
      // lPid passes its own current value, unlike tId, which passes the shared cache_tId.
      this.lPid = _is.a(this.lPid, 1, false);
   }

   public void display(StringBuilder _os, int _level) {
      b _ds = new b(_os, _level);
      _ds.a(this.tId, "tId");
      _ds.a(this.lPid, "lPid");
   }
}
