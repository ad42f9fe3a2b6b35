/*
 * Holds a request to change a user's avatar: a UserId struct under JCE tag 0 and an avatar string
 * under tag 1. writeTo leaves out either field when it is null. readFrom decodes tag 0 using the
 * static cache_tId as the struct template, and tag 1 as a string. The no-argument constructor
 * leaves tId null, so unless it is set, only sAvatar is written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserAvatarReq extends JceStruct implements Cloneable
{
    /**
     * Template instance handed to the decoder for tag 0; one instance is shared by every
     * UpdateMUserAvatarReq.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String sAvatar = "";

    public UpdateMUserAvatarReq()
    {
    }

    public UpdateMUserAvatarReq(UserId tId, String sAvatar)
    {
        this.tId = tId;
        this.sAvatar = sAvatar;
    }

    public String className()
    {
        return "YaoGuo.UpdateMUserAvatarReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateMUserAvatarReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSAvatar()
    {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar)
    {
        this.sAvatar = sAvatar;
    }

    /**
     * Returns false for null; otherwise compares tId and sAvatar through JceUtil.equals, with tId
     * checked first.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpdateMUserAvatarReq that = (UpdateMUserAvatarReq) o;
        ret = (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals((Object) this.sAvatar, (Object) that.sAvatar));
        return ret;
    }

    /**
     * Always returns 0 after printing a stack trace, so all instances share one hash code.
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
     * Calls super.clone(); a null result is possible only through the catch path.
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
            assert false;
        }
        return o;
    }

    /**
     * Tag 0 is skipped when tId is null and tag 1 when sAvatar is null, so the output may hold
     * zero, one or both tags.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.sAvatar)
        {
            _os.write(this.sAvatar, 1);
        }
    }

    /**
     * Both reads pass isRequire false, so a stream missing either tag still decodes without
     * failing.
     */
    public void readFrom(JceInputStream _is)
    {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sAvatar = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAvatar, "sAvatar");
    }

}
