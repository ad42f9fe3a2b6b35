/*
 * Bundles a YGLiveBaseInfo struct with a pull RTMP URL string for Jce transfer. writeTo emits tags
 * 0 and 1 only for fields that are not null. readFrom reads both tags as optional, the struct
 * through the static cache_tYGLiveBaseInfo template and the URL with readString. equals, clone and
 * display cover the same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报cdn线路情况请求
 */
public final class EndYGCdnLineEventReq extends JceStruct implements Cloneable
{

    public YGLiveBaseInfo tYGLiveBaseInfo = null;

    public String sPullRTMPUrl = "";

    public EndYGCdnLineEventReq()
    {
    }

    /**
     * Both arguments are stored as given. A null URL is kept, and writeTo then leaves tag 1 out.
     */
    public EndYGCdnLineEventReq(YGLiveBaseInfo tYGLiveBaseInfo, String sPullRTMPUrl)
    {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.sPullRTMPUrl = sPullRTMPUrl;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo()
    {
        return tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo)
    {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
    }

    public String getSPullRTMPUrl()
    {
        return sPullRTMPUrl;
    }

    public void setSPullRTMPUrl(String sPullRTMPUrl)
    {
        this.sPullRTMPUrl = sPullRTMPUrl;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EndYGCdnLineEventReq t = (EndYGCdnLineEventReq) o;
        return (
                JceUtil.equals(tYGLiveBaseInfo, t.tYGLiveBaseInfo)
                        && JceUtil.equals(sPullRTMPUrl, t.sPullRTMPUrl)
        );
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
        Object o = null;
        try
        {
            // The copy shares the same tYGLiveBaseInfo object with the original. If cloning
            // throws, null is returned when assertions are disabled.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tYGLiveBaseInfo)
        {
            _os.write(tYGLiveBaseInfo, 0);
        }
        if (null != sPullRTMPUrl)
        {
            _os.write(sPullRTMPUrl, 1);
        }
    }

    /**
     * This object is shared by all instances and passed to the reader as the type template for tag
     * 0.
     */
    static YGLiveBaseInfo cache_tYGLiveBaseInfo = new YGLiveBaseInfo();

    public void readFrom(JceInputStream _is)
    {
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) _is.read(cache_tYGLiveBaseInfo, 0, false);
        // No default value is passed here, unlike the numeric reads in sibling structs, so the
        // field's initializer does not act as a fallback for a missing tag 1.
        this.sPullRTMPUrl = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tYGLiveBaseInfo, "tYGLiveBaseInfo");
        _ds.display(sPullRTMPUrl, "sPullRTMPUrl");
    }

    public String className()
    {
        return "YaoGuo.EndYGCdnLineEventReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndYGCdnLineEventReq";
    }
}
