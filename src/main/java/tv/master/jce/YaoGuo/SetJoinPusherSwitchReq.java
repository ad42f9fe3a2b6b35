/*
 * Carries a user identifier, a lesson id and a type value as a three-field JCE struct: writeTo
 * emits tId, lessonId and type under tags 0, 1 and 2, and readFrom reads the same tags back in
 * that order. The static cache_tId instance is the UserId template handed to the stream for tag 0,
 * and display lists the fields by name at the caller's level.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetJoinPusherSwitchReq extends JceStruct
  implements Cloneable
{
  /**
   * Set once by the static block at the end of the class and shared by every readFrom call.
   */
  static UserId cache_tId;
  public UserId tId = null;
  public int lessonId = 0;
  public int type = 0;

  public String className()
  {
    return "YaoGuo.SetJoinPusherSwitchReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.SetJoinPusherSwitchReq";
  }

  public SetJoinPusherSwitchReq() {
  }

  public SetJoinPusherSwitchReq(UserId tId, int lessonId, int type) {
    this.tId = tId;
    this.lessonId = lessonId;
    this.type = type;
  }

  public UserId getTId() {
    return this.tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public int getLessonId() {
    return this.lessonId;
  }

  public void setLessonId(int lessonId) {
    this.lessonId = lessonId;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    SetJoinPusherSwitchReq req = (SetJoinPusherSwitchReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lessonId, req.lessonId)) && (JceUtil.equals(this.type, req.type));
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
    // A null tId is left out, so only lessonId under tag 1 and type under tag 2 reach the stream.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.lessonId, 1);
    out.write(this.type, 2);
  }

  public void readFrom(JceInputStream in) {
    // tId receives the cast result of in.read, not cache_tId; the int reads pass each field's
    // current value along with its tag.
    this.tId = ((UserId)in.read(cache_tId, 0, false));
    this.lessonId = in.read(this.lessonId, 1, false);
    this.type = in.read(this.type, 2, false);
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer formatter = new JceDisplayer(builder, level);
    formatter.display(this.tId, "tId");
    formatter.display(this.lessonId, "lessonId");
    formatter.display(this.type, "type");
  }

  static
  {
    cache_tId = new UserId();
  }
}
