/*
 * Holds the result for one action in a skeleton training session: an id, a float score, a list of
 * comment strings, a name and an image URI. writeTo emits these fields as tags 0 to 4, and
 * readFrom reads the same tags back. equals and display walk the same five fields in that order.
 * SkeletonTrainingReportReq uses this type as the element type of its actions list and keeps its
 * own prototype instance of it for decoding.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SkeletonTrainingAction extends JceStruct implements Cloneable {
   public int actionId = 0;
   public float score = 0.0F;
   public ArrayList<String> comments = null;
   public String name = "";
   public String imgUri = "";
   /**
    * Prototype list whose single empty string, added in the static block, tells readFrom that tag
    * 2 holds strings, because Java generics give no element type at runtime.
    */
   static ArrayList<String> cache_comments;

   public String className() {
      return "YaoGuo.SkeletonTrainingAction";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.SkeletonTrainingAction";
   }

   public SkeletonTrainingAction() {
   }

   public SkeletonTrainingAction(int actionId, float score, ArrayList<String> comments, String name, String imgUri) {
      this.actionId = actionId;
      this.score = score;
      this.comments = comments;
      this.name = name;
      this.imgUri = imgUri;
   }

   public int getActionId() {
      return this.actionId;
   }

   public void setActionId(int actionId) {
      this.actionId = actionId;
   }

   public float getScore() {
      return this.score;
   }

   public void setScore(float score) {
      this.score = score;
   }

   public ArrayList<String> getComments() {
      return this.comments;
   }

   public void setComments(ArrayList<String> comments) {
      this.comments = comments;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getImgUri() {
      return this.imgUri;
   }

   public void setImgUri(String imgUri) {
      this.imgUri = imgUri;
   }

   @Override
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         SkeletonTrainingAction t = (SkeletonTrainingAction)o;
         // The casts to Object select JceUtil's object overload for the list and the two strings.
         return JceUtil.equals(this.actionId, t.actionId) && JceUtil.equals(this.score, t.score) && JceUtil.equals((Object)this.comments, (Object)t.comments) && JceUtil.equals((Object)this.name, (Object)t.name) && JceUtil.equals((Object)this.imgUri, (Object)t.imgUri);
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
      _os.write(this.actionId, 0);
      _os.write(this.score, 1);
      // Only the reference fields are guarded: a null comments, name or imgUri drops its tag,
      // while actionId and score are always written. name and imgUri start as empty strings, so
      // they are omitted only after being set to null.
      if (this.comments != null) {
         _os.write(this.comments, 2);
      }

      if (this.name != null) {
         _os.write(this.name, 3);
      }

      if (this.imgUri != null) {
         _os.write(this.imgUri, 4);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.actionId = _is.read(this.actionId, 0, false);
      this.score = _is.read(this.score, 1, false);
      this.comments = (ArrayList)_is.read((Object)cache_comments, 2, false);
      // Tags 3 and 4 use readString, which takes no default value, unlike the int and float reads
      // above that pass the current field.
      this.name = _is.readString(3, false);
      this.imgUri = _is.readString(4, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.actionId, "actionId");
      _ds.display(this.score, "score");
      _ds.display(this.comments, "comments");
      _ds.display(this.name, "name");
      _ds.display(this.imgUri, "imgUri");
   }

   static {
      // Runs once at class load, before any readFrom can use cache_comments.
      cache_comments = new ArrayList<>();
      cache_comments.add("");
   }
}
