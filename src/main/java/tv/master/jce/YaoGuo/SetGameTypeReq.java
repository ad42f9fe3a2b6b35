/*
 * Carries a user identifier and a game id as a two-field JCE struct: writeTo emits tId under tag 0
 * and iGameId under tag 1, and readFrom reads those two tags back, using the shared cache_tId
 * instance as the UserId template for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetGameTypeReq extends JceStruct
  implements Cloneable
{
  /**
   * Created once in the static block and shared by every readFrom call; readFrom stores the cast
   * result of in.read and not this instance itself.
   */
  static UserId cache_tId;
  public UserId tId = null;
  public int iGameId = 0;

  public String className()
  {
    return "YaoGuo.SetGameTypeReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.SetGameTypeReq";
  }

  public SetGameTypeReq() {
  }

  public SetGameTypeReq(UserId tId, int iGameId) {
    this.tId = tId;
    this.iGameId = iGameId;
  }

  public UserId getTId() {
    return this.tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public int getIGameId() {
    return this.iGameId;
  }

  public void setIGameId(int iGameId) {
    this.iGameId = iGameId;
  }

  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    SetGameTypeReq req = (SetGameTypeReq)other;
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iGameId, req.iGameId));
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

  public void writeTo(JceOutputStream out) {
    // A null tId is not written, so the stream then holds only tag 1.
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.iGameId, 1);
  }

  public void readFrom(JceInputStream in) {
    // Tag numbers here must match the ones in writeTo.
    this.tId = ((UserId)in.read(cache_tId, 0, false));
    this.iGameId = in.read(this.iGameId, 1, false);
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer formatter = new JceDisplayer(builder, level);
    formatter.display(this.tId, "tId");
    formatter.display(this.iGameId, "iGameId");
  }

  static
  {
    cache_tId = new UserId();
  }
}
