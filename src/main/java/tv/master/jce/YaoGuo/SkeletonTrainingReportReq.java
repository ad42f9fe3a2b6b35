/*
 * Bundles a skeleton training report for sending: the user's UserId, start and end times, a
 * training id, an overall score, overall comment strings and a list of SkeletonTrainingAction
 * entries. writeTo lays these out as tags 0 through 6, and readFrom decodes the same tags. Three
 * static prototypes, cache_tId, cache_overallComments and cache_actions, give the decoder the
 * struct and element types, and the static block fills the two lists before any read. equals and
 * display cover all seven fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SkeletonTrainingReportReq extends JceStruct implements Cloneable {
   /**
    * Used only as a decoding template for tag 0 in readFrom; no method here writes to it.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   /**
    * startTime and endTime are longs whose unit this class does not fix; both are always written,
    * even while still 0.
    */
   public long startTime = 0L;
   public long endTime = 0L;
   public int trainingId = 0;
   public float score = 0.0F;
   public ArrayList<String> overallComments = null;
   public ArrayList<SkeletonTrainingAction> actions = null;
   /**
    * Static prototypes for the two list tags, each filled once in the static block with one sample
    * element.
    */
   static ArrayList<String> cache_overallComments;
   static ArrayList<SkeletonTrainingAction> cache_actions;

   public String className() {
      return "YaoGuo.SkeletonTrainingReportReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.SkeletonTrainingReportReq";
   }

   public SkeletonTrainingReportReq() {
   }

   public SkeletonTrainingReportReq(UserId tId, long startTime, long endTime, int trainingId, float score, ArrayList<String> overallComments, ArrayList<SkeletonTrainingAction> actions) {
      this.tId = tId;
      this.startTime = startTime;
      this.endTime = endTime;
      this.trainingId = trainingId;
      this.score = score;
      this.overallComments = overallComments;
      this.actions = actions;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public int getTrainingId() {
      return this.trainingId;
   }

   public void setTrainingId(int trainingId) {
      this.trainingId = trainingId;
   }

   public float getScore() {
      return this.score;
   }

   public void setScore(float score) {
      this.score = score;
   }

   public ArrayList<String> getOverallComments() {
      return this.overallComments;
   }

   public void setOverallComments(ArrayList<String> overallComments) {
      this.overallComments = overallComments;
   }

   public ArrayList<SkeletonTrainingAction> getActions() {
      return this.actions;
   }

   public void setActions(ArrayList<SkeletonTrainingAction> actions) {
      this.actions = actions;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         SkeletonTrainingReportReq t = (SkeletonTrainingReportReq)o;
         // Equality spans all seven fields in tag order, the same fields writeTo sends apart from
         // the ones it skips when null.
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.startTime, t.startTime) && JceUtil.equals(this.endTime, t.endTime) && JceUtil.equals(this.trainingId, t.trainingId) && JceUtil.equals(this.score, t.score) && JceUtil.equals((Object)this.overallComments, (Object)t.overallComments) && JceUtil.equals((Object)this.actions, (Object)t.actions);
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
      // Null references (tId, overallComments, actions) are skipped, while the four numeric fields
      // always go out. A report with no comments or actions list therefore carries tags 1 to 4,
      // plus tag 0 if tId is set.
      if (this.tId != null) {
         _os.write(this.tId, 0);
      }

      _os.write(this.startTime, 1);
      _os.write(this.endTime, 2);
      _os.write(this.trainingId, 3);
      _os.write(this.score, 4);
      if (this.overallComments != null) {
         _os.write(this.overallComments, 5);
      }

      if (this.actions != null) {
         _os.write(this.actions, 6);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.tId = (UserId)_is.read(cache_tId, 0, false);
      this.startTime = _is.read(this.startTime, 1, false);
      this.endTime = _is.read(this.endTime, 2, false);
      this.trainingId = _is.read(this.trainingId, 3, false);
      this.score = _is.read(this.score, 4, false);
      this.overallComments = (ArrayList)_is.read((Object)cache_overallComments, 5, false);
      // cache_actions supplies SkeletonTrainingAction as the element type for tag 6, so the static
      // block has to run first, which class loading guarantees.
      this.actions = (ArrayList)_is.read((Object)cache_actions, 6, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.startTime, "startTime");
      _ds.display(this.endTime, "endTime");
      _ds.display(this.trainingId, "trainingId");
      _ds.display(this.score, "score");
      _ds.display(this.overallComments, "overallComments");
      _ds.display(this.actions, "actions");
   }

   static {
      cache_overallComments = new ArrayList<>();
      cache_overallComments.add("");
      cache_actions = new ArrayList<>();
      // A default-constructed action is enough as a sample: only its type matters here, not its
      // zero and empty-string field values.
      SkeletonTrainingAction action = new SkeletonTrainingAction();
      cache_actions.add(action);
   }
}
