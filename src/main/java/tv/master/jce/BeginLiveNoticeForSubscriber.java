/*
 * Holds a room id, a pid and five strings as a flat JCE struct with tags 0 to 6. It needs no
 * static prototypes: the longs are read through the value-typed read overload and the strings
 * through readString. writeTo always emits both longs and emits each string unless it is null.
 * equals compares all seven fields through JceUtil, and display prints them in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BeginLiveNoticeForSubscriber extends JceStruct implements Cloneable
{
    public String className()
    {
        return "YaoGuo.BeginLiveNoticeForSubscriber";
    }
    public String fullClassName()
    {
        return "tv.master.jce.BeginLiveNoticeForSubscriber";
    }
    /**
     * The setters receive the field initializers, so a default instance has both ids at 0 and
     * every string empty rather than null.
     */
    public BeginLiveNoticeForSubscriber()
    {
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSRoomName(sRoomName);
        setSNick(sNick);
        setSGameName(sGameName);
        setSAvatar(sAvatar);
        setSPrivateHost(sPrivateHost);
    }
    public BeginLiveNoticeForSubscriber(long lRoomId, long lPid, String sRoomName, String sNick, String sGameName, String sAvatar, String sPrivateHost)
    {
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSRoomName(sRoomName);
        setSNick(sNick);
        setSGameName(sGameName);
        setSAvatar(sAvatar);
        setSPrivateHost(sPrivateHost);
    }
    public long getLRoomId()
    {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLPid()
    {
        return lPid;
    }
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public String getSRoomName()
    {
        return sRoomName;
    }
    public void setSRoomName(String sRoomName)
    {
        this.sRoomName = sRoomName;
    }

    public String getSNick()
    {
        return sNick;
    }
    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public String getSGameName()
    {
        return sGameName;
    }
    public void setSGameName(String sGameName)
    {
        this.sGameName = sGameName;
    }

    public String getSAvatar()
    {
        return sAvatar;
    }
    public void setSAvatar(String sAvatar)
    {
        this.sAvatar = sAvatar;
    }

    public String getSPrivateHost()
    {
        return sPrivateHost;
    }
    public void setSPrivateHost(String sPrivateHost)
    {
        this.sPrivateHost = sPrivateHost;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BeginLiveNoticeForSubscriber t = (BeginLiveNoticeForSubscriber)o;
        // Compares the two longs first, then the strings in tag order; all seven must match.
        return (JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(lPid, t.lPid) &&
                JceUtil.equals(sRoomName, t.sRoomName) &&
                JceUtil.equals(sNick, t.sNick) &&
                JceUtil.equals(sGameName, t.sGameName) &&
                JceUtil.equals(sAvatar, t.sAvatar) &&
                JceUtil.equals(sPrivateHost, t.sPrivateHost));
    }
    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0 for
     * every instance.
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
     * If super.clone throws, the method returns null, unless assertions are enabled, in which case
     * an AssertionError is raised.
     */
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
        // A default instance writes 0 at tags 0 and 1 and an empty string at each of tags 2 to 6,
        // because an empty string is not null; only a string set to null is left out.
        _os.write(lRoomId, 0);
        _os.write(lPid, 1);
        if(null != sRoomName)
            _os.write(sRoomName, 2);
        if(null != sNick)
            _os.write(sNick, 3);
        if(null != sGameName)
            _os.write(sGameName, 4);
        if(null != sAvatar)
            _os.write(sAvatar, 5);
        if(null != sPrivateHost)
            _os.write(sPrivateHost, 6);
    }
    public void readFrom(JceInputStream _is)
    {
        // Each read uses the same tag that writeTo used for that field; changing a tag on one side
        // only would put values into the wrong fields, for example the tag 3 string into
        // sRoomName.
        setLRoomId(_is.read(lRoomId, 0, false));
        setLPid(_is.read(lPid, 1, false));
        // Unlike the long reads, readString is passed no current value, so the empty-string
        // initializer plays no part here.
        setSRoomName(_is.readString(2, false));
        setSNick(_is.readString(3, false));
        setSGameName(_is.readString(4, false));
        setSAvatar(_is.readString(5, false));
        setSPrivateHost(_is.readString(6, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPid, "lPid");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(sNick, "sNick");
        _ds.display(sGameName, "sGameName");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(sPrivateHost, "sPrivateHost");
    }


    /**
     * The fields start at 0 and empty strings, and the no-argument constructor keeps those values.
     */
    public long lRoomId = 0;
    public long lPid = 0;
    public String sRoomName = "";
    public String sNick = "";
    public String sGameName = "";
    public String sAvatar = "";
    public String sPrivateHost = "";
}
