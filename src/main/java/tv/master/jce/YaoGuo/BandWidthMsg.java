/*
 * Carries a zone number, an IP address and a port as a Jce struct, written and read under tags 0,
 * 1 and 2. writeTo and readFrom must keep the same tag for each field. The ip string is left out
 * of the output when it is null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BandWidthMsg extends JceStruct implements Cloneable
{
    public long zone = 0L;
    public String ip = "";
    public int port = 0;

    public BandWidthMsg()
    {
    }

    public BandWidthMsg(long zone, String ip, int port)
    {
        setZone(zone);
        setIp(ip);
        setPort(port);
    }

    public String className()
    {
        return "YaoGuo.BandWidthMsg";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.BandWidthMsg";
    }

    public long getZone()
    {
        return zone;
    }

    public void setZone(long zone)
    {
        this.zone = zone;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        // Null gives false. Otherwise zone, ip and port are compared in turn with JceUtil.equals.
        if (o == null) return false;
        BandWidthMsg that = (BandWidthMsg)o;
        result = JceUtil.equals(zone, that.zone) && JceUtil.equals(ip, that.ip) && JceUtil.equals(port, that.port);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a locally thrown and caught exception on every call, then
        // returns 0 for every instance.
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(zone, 0);
        // A null ip is skipped rather than written, so a reader finds no tag 1.
        if (ip != null)
        {
            _os.write(ip, 1);
        }
        _os.write(port, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // No tag is required here. For zone and port, the current field value is passed as the
        // fallback in case the tag is absent.
        this.setZone(_is.read(this.zone, 0, false));
        this.setIp(_is.readString(1, false));
        this.setPort(_is.read(this.port, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zone, "zone");
        _ds.display(ip, "ip");
        _ds.display(port, "port");
    }
}
