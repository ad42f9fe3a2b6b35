/*
 * Value record holding three ints for a lesson: the lesson id, a feature tag id and a rank value,
 * exchanged through the Jce stream at tags 0, 1 and 2 in that order. writeTo writes every field on
 * each call, zeros included, and readFrom passes each field's current value as the default for a
 * missing tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class lessonsFetureRankRight extends JceStruct
  implements Cloneable
{
  public int iLessonId = 0;
  public int featureTagId = 0;

  public int rankRight = 0;

  public lessonsFetureRankRight()
  {
  }

  public lessonsFetureRankRight(int iLessonId, int featureTagId, int rankRight)
  {
    this.iLessonId = iLessonId;
    this.featureTagId = featureTagId;
    this.rankRight = rankRight;
  }

  public String className() {
    return "YaoGuo.lessonsFetureRankRight";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.lessonsFetureRankRight";
  }

  public int getILessonId() {
    return this.iLessonId;
  }

  public void setILessonId(int iLessonId) {
    this.iLessonId = iLessonId; } 
  public int getFeatureTagId() {
    return this.featureTagId;
  }

  public void setFeatureTagId(int featureTagId) {
    this.featureTagId = featureTagId; } 
  public int getRankRight() {
    return this.rankRight;
  }

  public void setRankRight(int rankRight) {
    this.rankRight = rankRight;
  }

  public boolean equals(Object o)
  {
    if (null == o) return false;
    lessonsFetureRankRight t = (lessonsFetureRankRight)o;
    // Two records are equal only when all three ints match; no other state is compared.
    return (JceUtil.equals(this.iLessonId, t.iLessonId)) && (JceUtil.equals(this.featureTagId, t.featureTagId)) && (JceUtil.equals(this.rankRight, t.rankRight));
  }

  /**
   * Returns 0 for every instance after printing a stack trace, so this type gives no spread in
   * hash-based collections.
   */
  public int hashCode()
  {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone()
  {
    Object o = null;
    try {
      // All fields are primitives, so the shallow Object.clone yields a fully independent copy.
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
      assert false;
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    // Tags 0 to 2 must stay in this order and match readFrom; changing a tag number changes the
    // wire format.
    _os.write(this.iLessonId, 0);
    _os.write(this.featureTagId, 1);
    _os.write(this.rankRight, 2);
  }

  public void readFrom(JceInputStream _is) {
    this.iLessonId = _is.read(this.iLessonId, 0, false);
    this.featureTagId = _is.read(this.featureTagId, 1, false);
    this.rankRight = _is.read(this.rankRight, 2, false);
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.iLessonId, "iLessonId");
    _ds.display(this.featureTagId, "featureTagId");
    _ds.display(this.rankRight, "rankRight");
  }
}
