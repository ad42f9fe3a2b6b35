/*
 * Holds a request to change a user's nickname: a UserId under JCE tag 0 and a nickname string
 * under tag 1. writeTo omits null fields. readFrom decodes tag 0 using the shared static cache_tId
 * as the template and tag 1 as a string. The no-argument constructor leaves tId null and sNick
 * empty, so only tag 1 is written until tId is set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserNickReq extends JceStruct implements Cloneable
{
    /**
     * Template for decoding the struct at tag 0, shared by all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String sNick = "";

    public UpdateMUserNickReq()
    {
    }

    public UpdateMUserNickReq(UserId tId, String sNick)
    {
        this.tId = tId;
        this.sNick = sNick;
    }

    public String className()
    {
        return "YaoGuo.UpdateMUserNickReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateMUserNickReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    /**
     * Returns false for null; otherwise compares tId, then sNick, through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpdateMUserNickReq that = (UpdateMUserNickReq) o;
        ret = (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals((Object) this.sNick, (Object) that.sNick));
        return ret;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash code.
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
     * Each field is written only when non-null, tId under tag 0 and sNick under tag 1, matching
     * the tags readFrom reads.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.sNick)
        {
            _os.write(this.sNick, 1);
        }
    }

    /**
     * Neither tag is required, so a stream holding only one of them still decodes.
     */
    public void readFrom(JceInputStream _is)
    {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sNick = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sNick, "sNick");
    }

}
