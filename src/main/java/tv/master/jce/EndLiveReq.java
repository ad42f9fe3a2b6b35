/*
 * Carries a UserId struct, an int reason and a long uid as a JCE struct under tags 0, 1 and 2.
 * writeTo omits the UserId when it is null and always writes the two primitives; readFrom decodes
 * all three as optional tags, using a shared static UserId prototype for tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveReq extends JceStruct
  implements Cloneable
{
  /**
   * Static prototype that tells in.read which struct type tag 0 holds; built once on first read
   * and shared across instances.
   */
  static UserId cache_tId;
  public UserId tId = null;
  public int iReason = 0;
  public long lAUid = 0L;

  public String className()
  {
    return "YaoGuo.EndLiveReq";
  }

  public String fullClassName()
  {
    return "tv.master.jce.EndLiveReq";
  }

  public EndLiveReq()
  {
    // tId is still null here, so a default instance has no UserId and writeTo will skip tag 0.
    setTId(this.tId);
    setIReason(this.iReason);
    setLAUid(this.lAUid);
  }

  public EndLiveReq(UserId tId, int iReason, long lAUid)
  {
    setTId(tId);
    setIReason(iReason);
    setLAUid(lAUid);
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public int getIReason()
  {
    return this.iReason;
  }

  public void setIReason(int iReason)
  {
    this.iReason = iReason;
  }

  public long getLAUid()
  {
    return this.lAUid;
  }

  public void setLAUid(long lAUid)
  {
    this.lAUid = lAUid;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    EndLiveReq that = (EndLiveReq)other;
    return (JceUtil.equals(this.tId, that.tId)) && (JceUtil.equals(this.iReason, that.iReason)) && (JceUtil.equals(this.lAUid, that.lAUid));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * The copy comes from super.clone, so whether tId is shared with the original depends on that
   * implementation.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream out)
  {
    if (this.tId != null)
      out.write(this.tId, 0);
    out.write(this.iReason, 1);
    out.write(this.lAUid, 2);
  }

  public void readFrom(JceInputStream in)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId((UserId)in.read(cache_tId, 0, false));
    // Absent tags 1 and 2 leave iReason and lAUid at their current values, because those values
    // are passed as the read defaults.
    setIReason(in.read(this.iReason, 1, false));
    setLAUid(in.read(this.lAUid, 2, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.iReason, "iReason");
    displayer.display(this.lAUid, "lAUid");
  }
}
