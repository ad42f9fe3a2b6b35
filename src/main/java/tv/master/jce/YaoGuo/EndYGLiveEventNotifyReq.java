/*
 * Carries a YGLiveBaseInfo struct plus four strings (lesson name, game name, nick and avatar) as a
 * Jce struct, with tags 0 to 4 in field order. writeTo skips any null field and leaves its tag
 * out. readFrom reads every tag as optional, the struct through the static cache_tYGLiveBaseInfo
 * template and the strings through readString. display, equals and clone all walk the same five
 * fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndYGLiveEventNotifyReq extends JceStruct implements Cloneable
{

    public YGLiveBaseInfo tYGLiveBaseInfo = null;

    public String sLessonName = "";

    public String sGameName = "";

    public String sNick = "";

    public String sAvatar = "";

    public EndYGLiveEventNotifyReq()
    {
    }

    /**
     * Every argument is stored as given, and nulls are allowed; writeTo later omits the tag of
     * each null field.
     */
    public EndYGLiveEventNotifyReq(YGLiveBaseInfo tYGLiveBaseInfo, String sLessonName, String sGameName, String sNick, String sAvatar)
    {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.sLessonName = sLessonName;
        this.sGameName = sGameName;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo()
    {
        return tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo)
    {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
    }

    public String getSLessonName()
    {
        return sLessonName;
    }

    public void setSLessonName(String sLessonName)
    {
        this.sLessonName = sLessonName;
    }

    public String getSGameName()
    {
        return sGameName;
    }

    public void setSGameName(String sGameName)
    {
        this.sGameName = sGameName;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public String getSAvatar()
    {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar)
    {
        this.sAvatar = sAvatar;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EndYGLiveEventNotifyReq t = (EndYGLiveEventNotifyReq) o;
        return (
                JceUtil.equals(tYGLiveBaseInfo, t.tYGLiveBaseInfo)
                        && JceUtil.equals(sLessonName, t.sLessonName)
                        && JceUtil.equals(sGameName, t.sGameName)
                        && JceUtil.equals(sNick, t.sNick)
                        && JceUtil.equals(sAvatar, t.sAvatar)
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
            // The copy shares the same tYGLiveBaseInfo object with the original; the strings are
            // shared references too.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags ascend from 0 to 4 and must stay identical in readFrom, or data would land in the wrong
     * field. For example, with sNick null the output holds tags 0, 1, 2 and 4, and the reader
     * treats the gap at 3 as an absent optional field.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != tYGLiveBaseInfo)
        {
            _os.write(tYGLiveBaseInfo, 0);
        }
        if (null != sLessonName)
        {
            _os.write(sLessonName, 1);
        }
        if (null != sGameName)
        {
            _os.write(sGameName, 2);
        }
        if (null != sNick)
        {
            _os.write(sNick, 3);
        }
        if (null != sAvatar)
        {
            _os.write(sAvatar, 4);
        }
    }

    /**
     * This object is shared by all instances and gives the reader the struct type expected under
     * tag 0.
     */
    static YGLiveBaseInfo cache_tYGLiveBaseInfo = new YGLiveBaseInfo();

    public void readFrom(JceInputStream _is)
    {
        // Reads follow the same ascending tag order as writeTo. None is required, so a stream
        // lacking any tag does not throw.
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) _is.read(cache_tYGLiveBaseInfo, 0, false);
        this.sLessonName = _is.readString(1, false);
        this.sGameName = _is.readString(2, false);
        this.sNick = _is.readString(3, false);
        this.sAvatar = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends the five fields to the builder, labelled with their names, at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tYGLiveBaseInfo, "tYGLiveBaseInfo");
        _ds.display(sLessonName, "sLessonName");
        _ds.display(sGameName, "sGameName");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatar, "sAvatar");
    }

    public String className()
    {
        return "YaoGuo.EndYGLiveEventNotifyReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndYGLiveEventNotifyReq";
    }
}
