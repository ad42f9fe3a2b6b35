/*
 * Describes a message sender as a JCE struct: platform uid, IM uid, nickname and gender. writeTo
 * and readFrom map these to tags 0 to 3 in matching order, and equals compares all four fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 发送者信息
 */
public final class SenderInfo extends JceStruct implements Cloneable
{
    /**
     * 发送者UID
     */
    public long lUid = 0;

    /**
     * 发送者IM UID
     */
    public long lImid = 0;

    /**
     * 发送者昵称
     */
    public String sNickName = "";

    /**
     * 0男  1女
     */
    public int iGender = 0;

    /**
     * Protocol-side struct name, distinct from the Java name returned by fullClassName.
     */
    public String className()
    {
        return "YaoGuo.SenderInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.SenderInfo";
    }

    /**
     * Passing each field's initializer leaves a new instance with zero ids, an empty nickname and
     * gender 0.
     */
    public SenderInfo()
    {
        setLUid(lUid);
        setLImid(lImid);
        setSNickName(sNickName);
        setIGender(iGender);
    }

    public SenderInfo(long lUid, long lImid, String sNickName, int iGender)
    {
        setLUid(lUid);
        setLImid(lImid);
        setSNickName(sNickName);
        setIGender(iGender);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getLImid()
    {
        return lImid;
    }

    public void setLImid(long lImid)
    {
        this.lImid = lImid;
    }

    public String getSNickName()
    {
        return sNickName;
    }

    public void setSNickName(String sNickName)
    {
        this.sNickName = sNickName;
    }

    public int getIGender()
    {
        return iGender;
    }

    public void setIGender(int iGender)
    {
        this.iGender = iGender;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SenderInfo t = (SenderInfo) o;
        return (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(lImid, t.lImid))
                && (JceUtil.equals(sNickName, t.sNickName))
                && (JceUtil.equals(iGender, t.iGender));
    }

    /**
     * Returns 0 after printing a stack trace, whatever the field values, so equal instances still
     * share a hash code.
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

    /**
     * Calls the superclass clone; the catch is only a guard, since Cloneable is implemented, and
     * it would leave the result null.
     */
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
     * Only sNickName can be skipped, when it is null; the uids and gender are always written, so
     * tags 0, 1 and 3 are always present.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lUid, 0);
        _os.write(lImid, 1);
        if (null != sNickName)
        {
            _os.write(sNickName, 2);
        }
        _os.write(iGender, 3);
    }

    /**
     * No tag is required; missing numeric tags fall back to the values the fields already hold.
     */
    public void readFrom(JceInputStream _is)
    {
        setLUid(_is.read(lUid, 0, false));
        setLImid(_is.read(lImid, 1, false));
        setSNickName(_is.readString(2, false));
        setIGender(_is.read(iGender, 3, false));
    }

    /**
     * Writes all four fields in tag order into _os at the given indentation level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lImid, "lImid");
        _ds.display(sNickName, "sNickName");
        _ds.display(iGender, "iGender");
    }
}
