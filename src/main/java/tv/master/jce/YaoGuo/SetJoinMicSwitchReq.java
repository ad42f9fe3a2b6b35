/*
 * Carries a user identifier, a lesson id and a status value as a three-field JCE struct: writeTo
 * emits tId, iLessonId and iStatus under tags 0, 1 and 2, and readFrom reads the same tags back in
 * that order. The static cache_tId instance is the UserId template passed to the stream when tag 0
 * is read, and display lists the three fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetJoinMicSwitchReq extends JceStruct
  implements Cloneable
{
  /**
   * Built once in the static block at the end of the class and shared by every readFrom call of
   * every instance.
   */
  static UserId cache_tId;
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
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iLessonId, req.iLessonId)) && (JceUtil.equals(this.iStatus, req.iStatus));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }return 0;
  }

  /**
   * If super.clone throws, copy stays null and is returned as null unless assertions are enabled.
   */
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

  public void writeTo(JceOutputStream out) {
    // Only tId is guarded, since the two int fields are primitives; with tId null just tags 1 and
    // 2 are written.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.iLessonId, 1);
    out.write(this.iStatus, 2);
  }

  public void readFrom(JceInputStream in) {
    // The value stored in tId is the cast result of in.read, not cache_tId itself.
    this.tId = ((UserId)in.read(cache_tId, 0, false));
    this.iLessonId = in.read(this.iLessonId, 1, false);
    this.iStatus = in.read(this.iStatus, 2, false);
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer formatter = new JceDisplayer(builder, level);
    formatter.display(this.tId, "tId");
    formatter.display(this.iLessonId, "iLessonId");
    formatter.display(this.iStatus, "iStatus");
  }

  static
  {
    cache_tId = new UserId();
  }
}
