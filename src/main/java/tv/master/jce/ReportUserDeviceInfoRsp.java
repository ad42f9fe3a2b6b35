/*
 * Holds a single short result code for a device-information report reply and encodes it as JCE tag
 * 0. writeTo writes the code unconditionally, and readFrom reads it back from the same tag.
 * equals, display and clone all work on that one field.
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
public final class ReportUserDeviceInfoRsp extends JceStruct implements Cloneable
{
    /**
     * 错误码
     */
    public short iRetCode = 0;

    public String className()
    {
        return "YaoGuo.ReportUserDeviceInfoRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.ReportUserDeviceInfoRsp";
    }

    /**
     * The setter stores the initializer's 0 again.
     */
    public ReportUserDeviceInfoRsp()
    {
        setIRetCode(this.iRetCode);
    }

    public ReportUserDeviceInfoRsp(short iRetCode)
    {
        setIRetCode(iRetCode);
    }

    public short getIRetCode()
    {
        return this.iRetCode;
    }

    /**
     * Takes a short, so an int code must be cast down before it is stored here.
     */
    public void setIRetCode(short iRetCode)
    {
        this.iRetCode = iRetCode;
    }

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
        ReportUserDeviceInfoRsp t = (ReportUserDeviceInfoRsp)o;
        // Equality rests on the code alone.
        return (JceUtil.equals(this.iRetCode, t.iRetCode));
    }

    /**
     * Returns 0 for each instance, printing a stack trace first.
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
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不可能
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 is written even when the code is 0.
        _os.write(this.iRetCode, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current code is passed along with tag 0 to the read call, and the field is set to
        // its result.
        setIRetCode(_is.read(this.iRetCode, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
    }
}
