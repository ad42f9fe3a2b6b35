/*
 * Wraps a single LiveBaseInfo value as a JCE struct under tag 0. writeTo skips the value when it
 * is null, and readFrom decodes it against a static LiveBaseInfo prototype created on first use.
 * equals, display and the accessors all act on that one public field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播事件广播请求
 */
public final class BeginLiveEventNotifyReq extends JceStruct implements Cloneable
{
    public String className()
    {
        return "YaoGuo.BeginLiveEventNotifyReq";
    }
    public String fullClassName()
    {
        return "tv.master.jce.BeginLiveEventNotifyReq";
    }
    /**
     * The setter receives the initializer's null, so a default instance writes nothing in writeTo.
     */
    public BeginLiveEventNotifyReq()
    {
        setTLiveBaseInfo(tLiveBaseInfo);
    }
    public BeginLiveEventNotifyReq(LiveBaseInfo tLiveBaseInfo)
    {
        setTLiveBaseInfo(tLiveBaseInfo);
    }
    public LiveBaseInfo getTLiveBaseInfo()
    {
        return tLiveBaseInfo;
    }
    public void setTLiveBaseInfo(LiveBaseInfo tLiveBaseInfo)
    {
        this.tLiveBaseInfo = tLiveBaseInfo;
    }
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BeginLiveEventNotifyReq t = (BeginLiveEventNotifyReq)o;
        return (JceUtil.equals(tLiveBaseInfo, t.tLiveBaseInfo));
    }
    /**
     * Returns 0 for every instance after printing the stack trace of a locally thrown exception.
     */
    public int hashCode()
    {
        try
            {
            throw new Exception("Need define key first!");
            }
        catch (Exception ex)
            {
            ex.printStackTrace();
            }
        return 0;
    }
    public Object clone()
    {
        Object o = null;
        try
            {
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
        if(null != tLiveBaseInfo)
            _os.write(tLiveBaseInfo, 0);
    }
    public void readFrom(JceInputStream _is)
    {
        // The prototype is static, so it is built once per class and shared by every instance's
        // readFrom; the field stores the decoded object that read returns.
        if(null == cache_tLiveBaseInfo)
            cache_tLiveBaseInfo = new LiveBaseInfo();
        setTLiveBaseInfo((LiveBaseInfo)_is.read(cache_tLiveBaseInfo, 0, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tLiveBaseInfo, "tLiveBaseInfo");
    }

    static LiveBaseInfo cache_tLiveBaseInfo;

    /**
     * 直播基本信息
     */
    public LiveBaseInfo tLiveBaseInfo = null;
}
