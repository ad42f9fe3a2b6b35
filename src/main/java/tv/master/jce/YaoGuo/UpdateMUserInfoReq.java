package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying a UserId and a UserInfo. Both are structs that start null, so a default
 * instance passes nothing in writeTo.
 */
public final class UpdateMUserInfoReq extends JceStruct implements Cloneable
{
    /**
     * Static defaults shared by all instances and handed to readFrom for numbers 0 and 1.
     * Modifying either would affect every later read.
     */
    static UserId cache_tId = new UserId();
    static UserInfo cache_tUserInfo = new UserInfo();
    public UserId tId = null;
    public UserInfo tUserInfo = null;

    public UpdateMUserInfoReq()
    {
    }

    public UpdateMUserInfoReq(UserId tId, UserInfo tUserInfo)
    {
        this.tId = tId;
        this.tUserInfo = tUserInfo;
    }

    public String className()
    {
        return "YaoGuo.UpdateMUserInfoReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateMUserInfoReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public UserInfo getTUserInfo()
    {
        return tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo)
    {
        this.tUserInfo = tUserInfo;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpdateMUserInfoReq that = (UpdateMUserInfoReq) o;
        // Both struct fields are compared through e.a, with tId first.
        ret = (e.a(this.tId, that.tId))
                && (e.a(this.tUserInfo, that.tUserInfo));
        return ret;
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
            assert false;
        }
        return o;
    }

    /**
     * Each field is passed only when non-null, under the number readFrom uses for it.
     */
    public void writeTo(d _os)
    {
        if (null != this.tId)
        {
            _os.a(this.tId, 0);
        }
        if (null != this.tUserInfo)
        {
            _os.a(this.tUserInfo, 1);
        }
    }

    public void readFrom(c _is)
    {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.tUserInfo = (UserInfo) _is.b(cache_tUserInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.tUserInfo, "tUserInfo");
    }

}
