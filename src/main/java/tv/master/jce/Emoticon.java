/*
 * Holds one emoticon record of a numeric type and two strings, serialized in the JCE tagged binary
 * format. writeTo and readFrom must use the same tags, 0 to 2, for a stream to round-trip, and
 * display renders the named fields into a StringBuilder.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Emoticon extends JceStruct
  implements Cloneable
{
  public long iType = 0L;
  public String sIconKey = "";
  public String sIconURL = "";

  public String className()
  {
    return "YaoGuo.Emoticon";
  }

  public String fullClassName()
  {
    return "tv.master.jce.Emoticon";
  }

  /**
   * Passes the field defaults through the setters so both constructors share one assignment path.
   */
  public Emoticon()
  {
    setIType(this.iType);
    setSIconKey(this.sIconKey);
    setSIconURL(this.sIconURL);
  }

  public Emoticon(long iType, String sIconKey, String sIconURL)
  {
    setIType(iType);
    setSIconKey(sIconKey);
    setSIconURL(sIconURL);
  }

  public long getIType()
  {
    return this.iType;
  }

  public void setIType(long iType)
  {
    this.iType = iType;
  }

  public String getSIconKey()
  {
    return this.sIconKey;
  }

  public void setSIconKey(String sIconKey)
  {
    this.sIconKey = sIconKey;
  }

  public String getSIconURL()
  {
    return this.sIconURL;
  }

  public void setSIconURL(String sIconURL)
  {
    this.sIconURL = sIconURL;
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    Emoticon that = (Emoticon)other;
    return (JceUtil.equals(this.iType, that.iType)) && (JceUtil.equals(this.sIconKey, that.sIconKey)) && (JceUtil.equals(this.sIconURL, that.sIconURL));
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
   * Delegates to super.clone; on CloneNotSupportedException the assert fires when assertions are
   * on, otherwise null is returned.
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
    // The long at tag 0 is always written; the strings at tags 1 and 2 are skipped when null, so a
    // reader sees them as absent.
    out.write(this.iType, 0);
    if (this.sIconKey != null)
      out.write(this.sIconKey, 1);
    if (this.sIconURL != null)
      out.write(this.sIconURL, 2);
  }

  public void readFrom(JceInputStream in)
  {
    // Passing false marks every tag optional, and the current iType serves as the value used when
    // tag 0 is absent.
    setIType(in.read(this.iType, 0, false));
    setSIconKey(in.readString(1, false));
    setSIconURL(in.readString(2, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.sIconKey, "sIconKey");
    displayer.display(this.sIconURL, "sIconURL");
  }
}
