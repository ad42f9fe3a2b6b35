/*
 * Carries the reply to a skeleton training report: a map from integer keys to float high scores, a
 * total day count and a rank ratio. writeTo sends these as tags 0 to 2, and readFrom reads them
 * back in the same order, with cache_highScores telling the decoder the map's key and value types.
 * equals and display walk the same three fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SkeletonTrainingReportRsp extends JceStruct implements Cloneable {
   public Map<Integer, Float> highScores = null;
   public int totalDay = 0;
   public float rankRatio = 0.0F;
   /**
    * Prototype map that the static block fills with one entry, 0 to 0.0F; the entry's Integer and
    * Float types, not its values, guide the decoding of tag 0.
    */
   static Map<Integer, Float> cache_highScores;

   public String className() {
      return "YaoGuo.SkeletonTrainingReportRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.SkeletonTrainingReportRsp";
   }

   public SkeletonTrainingReportRsp() {
   }

   public SkeletonTrainingReportRsp(Map<Integer, Float> highScores, int totalDay, float rankRatio) {
      this.highScores = highScores;
      this.totalDay = totalDay;
      this.rankRatio = rankRatio;
   }

   public Map<Integer, Float> getHighScores() {
      return this.highScores;
   }

   public void setHighScores(Map<Integer, Float> highScores) {
      this.highScores = highScores;
   }

   public int getTotalDay() {
      return this.totalDay;
   }

   public void setTotalDay(int totalDay) {
      this.totalDay = totalDay;
   }

   public float getRankRatio() {
      return this.rankRatio;
   }

   public void setRankRatio(float rankRatio) {
      this.rankRatio = rankRatio;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         SkeletonTrainingReportRsp t = (SkeletonTrainingReportRsp)o;
         return JceUtil.equals(this.highScores, t.highScores) && JceUtil.equals(this.totalDay, t.totalDay) && JceUtil.equals(this.rankRatio, t.rankRatio);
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
      // A null highScores map omits tag 0, while totalDay and rankRatio are always written, even
      // at 0 and 0.0.
      if (this.highScores != null) {
         _os.write(this.highScores, 0);
      }

      _os.write(this.totalDay, 1);
      _os.write(this.rankRatio, 2);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // The raw Map cast is unchecked, so the result's key and value types rest on the prototype
      // passed to read.
      this.highScores = (Map)_is.read((Object)cache_highScores, 0, false);
      this.totalDay = _is.read(this.totalDay, 1, false);
      this.rankRatio = _is.read(this.rankRatio, 2, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.highScores, "highScores");
      _ds.display(this.totalDay, "totalDay");
      _ds.display(this.rankRatio, "rankRatio");
   }

   static {
      cache_highScores = new HashMap<>();
      // The boxed locals make the key and value an Integer and a Float, the types that highScores
      // declares.
      Integer key = 0;
      Float value = 0.0F;
      cache_highScores.put(key, value);
   }
}
