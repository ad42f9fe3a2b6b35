/*
 * Carries one chat message request as a JCE struct: sender identity, room, text, display mode,
 * optional text or bullet formatting, a list of mentioned users, a ranking id, and the sender's
 * nickname and gender. writeTo encodes the fields under tags 0 to 9, and readFrom decodes the same
 * tags in the same order, so the two methods must change together. readFrom relies on static
 * prototype objects that every instance shares and that are created on the first read. equals
 * compares all ten fields, while hashCode ignores them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发送消息
 */
public final class SendMessageReq extends JceStruct implements Cloneable
{
    /**
     * 发送者信息
     */
    public UserId tUserId = null;

    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * 发送内容
     */
    public String sContent = "";

    /**
     * 显示位置
     */
    public int iShowMode = 0;

    /**
     * 纯文字消息才有字体等信息
     */
    public ContentFormat tFormat = null;

    /**
     * 是飞屏消息填这个
     */
    public BulletFormat tBulletFormat = null;

    //@链接用的信息
    public ArrayList<UidNickName> vAtSomeone = null;

    /**
     * 用于打赏用的排行
     */
    public long lPid = 0;

    /**
     * 发送者昵称
     */
    public String sNickName = "";

    /**
     * 0男  1女
     */
    public int iGender = 0;

    /**
     * Struct name used on the protocol side, as opposed to the Java name returned by
     * fullClassName.
     */
    public String className()
    {
        return "YaoGuo.SendMessageReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.SendMessageReq";
    }

    /**
     * Each setter receives the field's own initializer, so a new instance holds null objects, 0
     * numbers and empty strings.
     */
    public SendMessageReq()
    {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSNickName(sNickName);
        setIGender(iGender);
    }

    /**
     * Stores each argument through its setter without checks; null objects and strings are
     * accepted, and writeTo later leaves them out.
     */
    public SendMessageReq(UserId tUserId, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender)
    {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSNickName(sNickName);
        setIGender(iGender);
    }

    public UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public int getIShowMode()
    {
        return iShowMode;
    }

    public void setIShowMode(int iShowMode)
    {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat()
    {
        return tFormat;
    }

    public void setTFormat(ContentFormat tFormat)
    {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat()
    {
        return tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat)
    {
        this.tBulletFormat = tBulletFormat;
    }

    public ArrayList<UidNickName> getVAtSomeone()
    {
        return vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone)
    {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid()
    {
        return lPid;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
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

    /**
     * Compares the ten fields pairwise through JceUtil.equals and stops at the first mismatch; a
     * null argument or one of a different class gives false, because the classes must match
     * exactly.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendMessageReq t = (SendMessageReq) o;
        return (JceUtil.equals(tUserId, t.tUserId))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(sContent, t.sContent))
                && (JceUtil.equals(iShowMode, t.iShowMode))
                && (JceUtil.equals(tFormat, t.tFormat))
                && (JceUtil.equals(tBulletFormat, t.tBulletFormat))
                && (JceUtil.equals(vAtSomeone, t.vAtSomeone))
                && (JceUtil.equals(lPid, t.lPid))
                && (JceUtil.equals(sNickName, t.sNickName))
                && (JceUtil.equals(iGender, t.iGender));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike; this still
     * agrees with equals, since equal objects get equal codes.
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
     * Delegates to the superclass clone; because the class implements Cloneable the catch branch
     * is not expected to run, and if it did the method would return null.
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
     * Prototype instances used only by readFrom to tell the stream which types to decode at tags
     * 0, 4, 5 and 6; they are static, so all instances share them, and each is created lazily on
     * the first read.
     */
    static UserId cache_tUserId;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<UidNickName> cache_vAtSomeone;

    /**
     * Null object and string fields are skipped, leaving their tag absent from the output; the
     * numeric fields lRoomId, iShowMode, lPid and iGender are always written. The tag numbers are
     * the wire contract and must match readFrom and the peer's definition.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tUserId)
        {
            _os.write(tUserId, 0);
        }
        _os.write(lRoomId, 1);
        if (null != sContent)
        {
            _os.write(sContent, 2);
        }
        _os.write(iShowMode, 3);
        if (null != tFormat)
        {
            _os.write(tFormat, 4);
        }
        if (null != tBulletFormat)
        {
            _os.write(tBulletFormat, 5);
        }
        if (null != vAtSomeone)
        {
            _os.write(vAtSomeone, 6);
        }
        _os.write(lPid, 7);
        if (null != sNickName)
        {
            _os.write(sNickName, 8);
        }
        _os.write(iGender, 9);
    }

    /**
     * Every tag is read as optional. For numeric fields the current value is passed as the
     * default, so a missing tag leaves that field unchanged; for example, an lRoomId of 42 stays
     * 42 when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUserId)
        {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setSContent(_is.readString(2, false));
        setIShowMode(_is.read(iShowMode, 3, false));
        if (null == cache_tFormat)
        {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat) _is.read(cache_tFormat, 4, false));
        if (null == cache_tBulletFormat)
        {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat) _is.read(cache_tBulletFormat, 5, false));
        if (null == cache_vAtSomeone)
        {
            cache_vAtSomeone = new ArrayList<UidNickName>();

            // The one sample element gives the list read at tag 6 the element type to decode.
            UidNickName _tmp_cache_vAtSomeone_element0 = new UidNickName();
            cache_vAtSomeone.add(_tmp_cache_vAtSomeone_element0);
        }
        setVAtSomeone((ArrayList<UidNickName>) _is.read(cache_vAtSomeone, 6, false));
        setLPid(_is.read(lPid, 7, false));
        setSNickName(_is.readString(8, false));
        setIGender(_is.read(iGender, 9, false));
    }

    /**
     * Appends a readable dump of every field, in tag order, to _os at indentation _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sContent, "sContent");
        _ds.display(iShowMode, "iShowMode");
        _ds.display(tFormat, "tFormat");
        _ds.display(tBulletFormat, "tBulletFormat");
        _ds.display(vAtSomeone, "vAtSomeone");
        _ds.display(lPid, "lPid");
        _ds.display(sNickName, "sNickName");
        _ds.display(iGender, "iGender");
    }
}
