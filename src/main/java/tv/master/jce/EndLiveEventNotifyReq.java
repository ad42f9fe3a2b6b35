/*
 * Carries a single nested LiveBaseInfo struct under tag 0 of the JCE tagged binary format. writeTo
 * emits the nested struct only when present, and readFrom decodes it using a shared static
 * prototype instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveEventNotifyReq extends JceStruct
  implements Cloneable
{
  /**
   * Prototype handed to in.read so the stream knows which struct type to decode; it is created
   * lazily on first read and shared by every instance of this class.
   */
  static LiveBaseInfo cache_tLiveBaseInfo;
  public LiveBaseInfo tLiveBaseInfo = null;

  public String className()
  {
    return "YaoGuo.EndLiveEventNotifyReq";
  }

  public String fullClassName()
  {
    return "tv.master.jce.EndLiveEventNotifyReq";
  }

  public EndLiveEventNotifyReq()
  {
    // The field is null at this point, so a default-constructed request carries no LiveBaseInfo.
    setTLiveBaseInfo(this.tLiveBaseInfo);
  }

  public EndLiveEventNotifyReq(LiveBaseInfo tLiveBaseInfo)
  {
    setTLiveBaseInfo(tLiveBaseInfo);
  }

  public LiveBaseInfo getTLiveBaseInfo()
  {
    return this.tLiveBaseInfo;
  }

  public void setTLiveBaseInfo(LiveBaseInfo tLiveBaseInfo)
  {
    this.tLiveBaseInfo = tLiveBaseInfo;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    EndLiveEventNotifyReq that = (EndLiveEventNotifyReq)other;
    return JceUtil.equals(this.tLiveBaseInfo, that.tLiveBaseInfo);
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
    // Null leaves tag 0 out of the stream entirely, which readFrom tolerates because the tag is
    // read as optional.
    if (this.tLiveBaseInfo != null)
      out.write(this.tLiveBaseInfo, 0);
  }

  public void readFrom(JceInputStream in)
  {
    if (cache_tLiveBaseInfo == null)
      cache_tLiveBaseInfo = new LiveBaseInfo();
    setTLiveBaseInfo((LiveBaseInfo)in.read(cache_tLiveBaseInfo, 0, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tLiveBaseInfo, "tLiveBaseInfo");
  }
}
