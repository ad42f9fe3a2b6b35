package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Carries a UserId, a lesson id and a status int, numbered 0, 1 and 2 in both writeTo and
 * readFrom.
 */
public final class SetJoinMicSwitchReq extends JceStruct
  implements Cloneable
{
  /**
   * Built once when the class loads and handed to every readFrom call, so all reads share the same
   * instance.
   */
  static UserId cache_tId;
  /**
   * Defaults to null. writeTo omits it while it is null, but display still receives it.
   */
  public UserId tId = null;
  public int iLessonId = 0;
  public int iStatus = 0;

  public String className()
  {
    return "YaoGuo.SetJoinMicSwitchReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.SetJoinMicSwitchReq";
  }

  public SetJoinMicSwitchReq() {
  }

  public SetJoinMicSwitchReq(UserId tId, int iLessonId, int iStatus) {
    this.tId = tId;
    this.iLessonId = iLessonId;
    this.iStatus = iStatus;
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

  public int getIStatus() {
    return this.iStatus;
  }

  public void setIStatus(int iStatus) {
    this.iStatus = iStatus;
  }

  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    SetJoinMicSwitchReq req = (SetJoinMicSwitchReq)other;
    return (e.a(this.tId, req.tId)) && (e.a(this.iLessonId, req.iLessonId)) && (e.a(this.iStatus, req.iStatus));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }return 0;
  }

  public Object clone()
  {
    Object copy = null;
    try {
      copy = super.clone();
    }
    catch (CloneNotSupportedException ex) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(d out) {
    if (this.tId != null)
      out.a(this.tId, 0);
    // iLessonId and iStatus are always passed, even when they are 0.
    out.a(this.iLessonId, 1);
    out.a(this.iStatus, 2);
  }

  /**
   * Each field is read under the number writeTo gives it, so a change to one method must be
   * matched in the other.
   */
  public void readFrom(c in) {
    this.tId = ((UserId)in.b(cache_tId, 0, false));
    this.iLessonId = in.a(this.iLessonId, 1, false);
    this.iStatus = in.a(this.iStatus, 2, false);
  }

  public void display(StringBuilder builder, int level) {
    b formatter = new b(builder, level);
    formatter.a(this.tId, "tId");
    formatter.a(this.iLessonId, "iLessonId");
    formatter.a(this.iStatus, "iStatus");
  }

  static
  {
    cache_tId = new UserId();
  }
}
