/*
 * Describes an app update answer: a version, a notice text, a url, a force flag and a
 * notice-needed flag, mapped to JCE tags 0 to 4. The three strings are written only when non-null,
 * while both booleans are always written. readFrom reads the same tags back through the setters,
 * and display renders the five fields in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpInfoRsp extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAppUpInfoRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAppUpInfoRsp";
    }

    public GetAppUpInfoRsp()
    {
        sVersion = "";
        sNotice = "";
        sUrl = "";
        isForce = false;
        isNeedNotice = false;
        setSVersion(sVersion);
        setSNotice(sNotice);
        setSUrl(sUrl);
        setIsForce(isForce);
        setIsNeedNotice(isNeedNotice);
    }

    /**
     * Every field is first reset to its default and then set from the argument, so passing null
     * for a string stores null, which writeTo later skips.
     */
    public GetAppUpInfoRsp(String sVersion, String sNotice, String sUrl, boolean isForce, 
            boolean isNeedNotice)
    {
        this.sVersion = "";
        this.sNotice = "";
        this.sUrl = "";
        this.isForce = false;
        this.isNeedNotice = false;
        setSVersion(sVersion);
        setSNotice(sNotice);
        setSUrl(sUrl);
        setIsForce(isForce);
        setIsNeedNotice(isNeedNotice);
    }

    public String getSVersion()
    {
        return sVersion;
    }

    public void setSVersion(String sVersion)
    {
        this.sVersion = sVersion;
    }

    public String getSNotice()
    {
        return sNotice;
    }

    public void setSNotice(String sNotice)
    {
        this.sNotice = sNotice;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public boolean getIsForce()
    {
        return isForce;
    }

    public void setIsForce(boolean isForce)
    {
        this.isForce = isForce;
    }

    public boolean getIsNeedNotice()
    {
        return isNeedNotice;
    }

    public void setIsNeedNotice(boolean isNeedNotice)
    {
        this.isNeedNotice = isNeedNotice;
    }

    /**
     * All five fields must match for two responses to be equal.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GetAppUpInfoRsp t = (GetAppUpInfoRsp)o;
        return JceUtil.equals(sVersion, t.sVersion) && JceUtil.equals(sNotice, t.sNotice) && JceUtil.equals(sUrl, t.sUrl) && JceUtil.equals(isForce, t.isForce) && JceUtil.equals(isNeedNotice, t.isNeedNotice);
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the field values; the strings are immutable and the flags primitive, so
     * the clone shares nothing mutable.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Example: with the version set, sNotice null, the url set, isForce true and isNeedNotice
     * false, tags 0, 2, 3 and 4 are written and tag 1 is absent.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sVersion != null)
        {
            _os.write(sVersion, 0);
        }
        if(sNotice != null)
        {
            _os.write(sNotice, 1);
        }
        if(sUrl != null)
        {
            _os.write(sUrl, 2);
        }
        _os.write(isForce, 3);
        _os.write(isNeedNotice, 4);
    }

    /**
     * The booleans pass their current values as fallbacks, so a missing tag 3 or 4 leaves that
     * flag unchanged; readString takes no fallback argument for the strings.
     */
    public void readFrom(JceInputStream _is)
    {
        setSVersion(_is.readString(0, false));
        setSNotice(_is.readString(1, false));
        setSUrl(_is.readString(2, false));
        setIsForce(_is.read(isForce, 3, false));
        setIsNeedNotice(_is.read(isNeedNotice, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sVersion, "sVersion");
        _ds.display(sNotice, "sNotice");
        _ds.display(sUrl, "sUrl");
        _ds.display(isForce, "isForce");
        _ds.display(isNeedNotice, "isNeedNotice");
    }

    public String sVersion;
    public String sNotice;
    public String sUrl;
    public boolean isForce;
    public boolean isNeedNotice;
}
