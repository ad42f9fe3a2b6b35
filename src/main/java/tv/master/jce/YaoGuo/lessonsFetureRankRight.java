package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
    return (e.a(this.iLessonId, t.iLessonId)) && (e.a(this.featureTagId, t.featureTagId)) && (e.a(this.rankRight, t.rankRight));
  }

  /**
   * Always returns 0 and prints a stack trace, even though equals compares all three fields.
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

  /**
   * Every field is a primitive, so the shallow Object.clone gives a fully independent copy.
   */
  public Object clone()
  {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
      assert false;
    }
    return o;
  }

  /**
   * All three fields are always written, zeros included. The numbers 0, 1 and 2 pair each field
   * with readFrom and must stay matched.
   */
  public void writeTo(d _os) {
    _os.a(this.iLessonId, 0);
    _os.a(this.featureTagId, 1);
    _os.a(this.rankRight, 2);
  }

  public void readFrom(c _is) {
    this.iLessonId = _is.a(this.iLessonId, 0, false);
    this.featureTagId = _is.a(this.featureTagId, 1, false);
    this.rankRight = _is.a(this.rankRight, 2, false);
  }

  public void display(StringBuilder _os, int _level) {
    b _ds = new b(_os, _level);
    _ds.a(this.iLessonId, "iLessonId");
    _ds.a(this.featureTagId, "featureTagId");
    _ds.a(this.rankRight, "rankRight");
  }
}
