/*
 * Carries a request that names a live draw by its long id on behalf of a UserId, serialized as tag
 * 0 for the user and tag 1 for the draw. writeTo, readFrom, equals and display all handle the same
 * two fields in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartLiveDrawReq extends JceStruct implements Cloneable {
   /**
    * Shared template passed to the stream's read in readFrom for decoding tag 0; no method in this
    * class modifies it.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   public long drawId = 0L;

   public String className() {
      return "YaoGuo.StartLiveDrawReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.StartLiveDrawReq";
   }

   public StartLiveDrawReq() {
   }

   public StartLiveDrawReq(UserId tId, long drawId) {
      this.tId = tId;
      this.drawId = drawId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getDrawId() {
      return this.drawId;
   }

   public void setDrawId(long drawId) {
      this.drawId = drawId;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         StartLiveDrawReq t = (StartLiveDrawReq)o;
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.drawId, t.drawId);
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
      // tId is written only when set, but drawId goes out unconditionally, so a
      // default-constructed request still carries tag 1 with the value 0.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      _os.write(this.drawId, 1);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Both reads pass false, so neither tag is required; the drawId read passes its current
      // value as the fallback.
      this.tId = (UserId)_is.read(cache_tId, 0, false);
      this.drawId = _is.read(this.drawId, 1, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.drawId, "drawId");
   }
}
