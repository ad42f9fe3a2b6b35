/*
 * Holds a request to replace a user's profile: a UserId under JCE tag 0 and a UserInfo struct
 * under tag 1. writeTo writes each struct only when it is non-null. readFrom decodes both through
 * static template instances, cache_tId and cache_tUserInfo, which every instance of this class
 * shares. Both fields start null, so a default-built instance writes nothing until they are set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserInfoReq extends JceStruct implements Cloneable
{
    /**
     * Type templates for decoding tags 0 and 1; they are created once, when the class loads.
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

    /**
     * Returns false for null; otherwise both structs must match through JceUtil.equals, with tId
     * checked first.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpdateMUserInfoReq that = (UpdateMUserInfoReq) o;
        ret = (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals(this.tUserInfo, that.tUserInfo));
        return ret;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception thrown and
     * caught right here.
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
     * Delegates to super.clone(); null comes back only through the catch path.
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
     * Null structs are omitted, so the output holds tag 0, tag 1, both or neither.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.tUserInfo)
        {
            _os.write(this.tUserInfo, 1);
        }
    }

    /**
     * Both reads pass isRequire false and cast the decoded object to the template's type.
     */
    public void readFrom(JceInputStream _is)
    {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.tUserInfo = (UserInfo) _is.read(cache_tUserInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tUserInfo, "tUserInfo");
    }

}
