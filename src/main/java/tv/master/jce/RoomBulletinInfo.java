/*
 * Holds a room bulletin in two forms, a byte array and a text string, and encodes them as JCE tags
 * 0 and 1. A member is omitted from the output when it is null. readFrom reads both tags back in
 * the same order, using a static one-element byte array so that the byte-array overload of the
 * read call is chosen.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播间公告信息
 */
public final class RoomBulletinInfo extends JceStruct implements Cloneable
{
    /**
     * 公告信息(二进制)
     */
    public byte[] vBulletinInfo = null;

    /**
     * 文本信息
     */
    public String sBulletinInfo = "";

    public String className()
    {
        return "YaoGuo.RoomBulletinInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.RoomBulletinInfo";
    }

    public RoomBulletinInfo()
    {
        // vBulletinInfo stays null and sBulletinInfo stays "", the initializer values.
        setVBulletinInfo(this.vBulletinInfo);
        setSBulletinInfo(this.sBulletinInfo);
    }

    public RoomBulletinInfo(byte[] vBulletinInfo, String sBulletinInfo)
    {
        setVBulletinInfo(vBulletinInfo);
        setSBulletinInfo(sBulletinInfo);
    }

    public byte[] getVBulletinInfo()
    {
        // Returns the stored array itself, not a copy.
        return this.vBulletinInfo;
    }

    public void setVBulletinInfo(byte[] vBulletinInfo)
    {
        // Stores the caller's array reference as is, so later writes to that array show up in this
        // struct.
        this.vBulletinInfo = vBulletinInfo;
    }

    public String getSBulletinInfo()
    {
        return this.sBulletinInfo;
    }

    public void setSBulletinInfo(String sBulletinInfo)
    {
        this.sBulletinInfo = sBulletinInfo;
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
        RoomBulletinInfo t = (RoomBulletinInfo)o;
        // Both the byte array and the text must match through JceUtil.equals.
        return (JceUtil.equals(this.vBulletinInfo, t.vBulletinInfo) && JceUtil.equals(this.sBulletinInfo,
                t.sBulletinInfo));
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
     * With both members null the struct encodes to nothing.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vBulletinInfo)
        {
            _os.write(this.vBulletinInfo, 0);
        }
        if (null != this.sBulletinInfo)
        {
            _os.write(this.sBulletinInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The array serves only as a type hint. It is created on first use and shared by all
        // instances; vBulletinInfo gets whatever the read call returns.
        if (null == cache_vBulletinInfo)
        {
            cache_vBulletinInfo = new byte[] { 0 };
        }
        setVBulletinInfo(_is.read(cache_vBulletinInfo, 0, false));
        // The text is read by tag alone, so its value comes entirely from readString.
        setSBulletinInfo(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vBulletinInfo, "vBulletinInfo");
        _ds.display(this.sBulletinInfo, "sBulletinInfo");
    }

    /**
     * Only readFrom touches it, and only as the first argument of the read call.
     */
    static byte[] cache_vBulletinInfo;
}
