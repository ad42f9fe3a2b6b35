/*
 * Holds three primitive fields, two longs and an int, as a JCE struct under tags 0, 1 and 2.
 * Because none is nullable, writeTo always emits all three, and readFrom pulls them back by the
 * same tags, falling back to the current field values when a tag is absent.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveNotice extends JceStruct
  implements Cloneable
{
  public long lLiveId = 0L;
  public long lAUid = 0L;
  public int iReason = 0;

  public String className()
  {
    return "YaoGuo.EndLiveNotice";
  }

  public String fullClassName()
  {
    return "tv.master.jce.EndLiveNotice";
  }

  public EndLiveNotice()
  {
    setLLiveId(this.lLiveId);
    setLAUid(this.lAUid);
    setIReason(this.iReason);
  }

  /**
   * Sets the fields in tag order; any long or int is accepted, with no range check on the reason
   * code.
   */
  public EndLiveNotice(long lLiveId, long lAUid, int iReason)
  {
    setLLiveId(lLiveId);
    setLAUid(lAUid);
    setIReason(iReason);
  }

  public long getLLiveId()
  {
    return this.lLiveId;
  }

  public void setLLiveId(long lLiveId)
  {
    this.lLiveId = lLiveId;
  }

  public long getLAUid()
  {
    return this.lAUid;
  }

  public void setLAUid(long lAUid)
  {
    this.lAUid = lAUid;
  }

  public int getIReason()
  {
    return this.iReason;
  }

  public void setIReason(int iReason)
  {
    this.iReason = iReason;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    EndLiveNotice that = (EndLiveNotice)other;
    // Compares all three tagged fields, so two notices are equal only when every field matches.
    return (JceUtil.equals(this.lLiveId, that.lLiveId)) && (JceUtil.equals(this.lAUid, that.lAUid)) && (JceUtil.equals(this.iReason, that.iReason));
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
    // Tag numbers here must stay in step with readFrom, since the stream identifies each field
    // only by its tag.
    out.write(this.lLiveId, 0);
    out.write(this.lAUid, 1);
    out.write(this.iReason, 2);
  }

  public void readFrom(JceInputStream in)
  {
    // With required set to false, an absent tag yields the passed default, here the field's own
    // current value, e.g. 0 on a fresh instance.
    setLLiveId(in.read(this.lLiveId, 0, false));
    setLAUid(in.read(this.lAUid, 1, false));
    setIReason(in.read(this.iReason, 2, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lLiveId, "lLiveId");
    displayer.display(this.lAUid, "lAUid");
    displayer.display(this.iReason, "iReason");
  }
}
