/*
 * Wraps one UserId struct for a device-information report and writes it to or reads it from a JCE
 * stream under tag 0. A null tId is left out of the output, and readFrom decodes tag 0 against a
 * shared static UserId prototype.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报设备信息
 */
public final class ReportUserDeviceInfoReq extends JceStruct implements Cloneable
{
    public UserId tId = null;

    /**
     * This type name uses its own prefix, separate from the Java name in fullClassName.
     */
    public String className()
    {
        return "YaoGuo.ReportUserDeviceInfoReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.ReportUserDeviceInfoReq";
    }

    /**
     * Stores the initial null of tId back into itself.
     */
    public ReportUserDeviceInfoReq()
    {
        setTId(this.tId);
    }

    public ReportUserDeviceInfoReq(UserId tId)
    {
        setTId(tId);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    /**
     * Equal only to another instance of this class whose tId matches through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
            return false;
        }
        ReportUserDeviceInfoReq t = (ReportUserDeviceInfoReq)o;
        return (JceUtil.equals(this.tId, t.tId));
    }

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
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * With tId null nothing is written, so the encoded struct has no fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
    }

    /**
     * cache_tId is built once, on the first call by any instance, and passed as the type to
     * decode; tId becomes the read call's result.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    /**
     * Shared by every instance; readFrom never assigns the decoded value to it.
     */
    static UserId cache_tId;
}
