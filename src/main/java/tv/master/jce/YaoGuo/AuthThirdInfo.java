package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 用户授权登录信息
 */
public final class AuthThirdInfo extends JceStruct implements Cloneable
{
    static int cache_eAuthType;
    /**
     * Fields 0 to 9 are passed with the same numbers, in this order, in writeTo and readFrom;
     * change both sides together or neither.
     */
    public int eAuthType = 0;/** 第三方登录类型 */
    public String sIdentifier = "";/** 用户唯一标识（第三方用户id） */
    public long lUserId = 0L;/** 用户id */
    public String sToken = "";/** AccessToken */
    public String sSalt = "";/** 盐值 */
    public int iExpiredTime = 0;/** AccessToken失效时间 */
    public int iRegisterTime = 0;/** 注册时间 */
    public String sRegisterIp = "";/** 注册ip */
    public int iLoginTime = 0;/** 最近登录时间 */
    public String sLoginIp = "";/** 最近登录ip */

    /**
     * Pushes each default through its setter; the setters only assign, so a new instance holds 0
     * for numbers and empty strings for text.
     */
    public AuthThirdInfo()
    {
        setEAuthType(this.eAuthType);
        setSIdentifier(this.sIdentifier);
        setLUserId(this.lUserId);
        setSToken(this.sToken);
        setSSalt(this.sSalt);
        setIExpiredTime(this.iExpiredTime);
        setIRegisterTime(this.iRegisterTime);
        setSRegisterIp(this.sRegisterIp);
        setILoginTime(this.iLoginTime);
        setSLoginIp(this.sLoginIp);
    }

    /**
     * Stores every argument as given; a null string is kept, and writeTo then leaves that field
     * out.
     */
    public AuthThirdInfo(int eAuthType, String sIdentifier, long lUserId, String sToken, String sSalt, int iExpiredTime, int iRegisterTime, String sRegisterIp, int iLoginTime, String sLoginIp)
    {
        setEAuthType(eAuthType);
        setSIdentifier(sIdentifier);
        setLUserId(lUserId);
        setSToken(sToken);
        setSSalt(sSalt);
        setIExpiredTime(iExpiredTime);
        setIRegisterTime(iRegisterTime);
        setSRegisterIp(sRegisterIp);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    public String className()
    {
        return "Master.AuthThirdInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AuthThirdInfo";
    }

    public int getEAuthType()
    {
        return eAuthType;
    }

    public void setEAuthType(int eAuthType)
    {
        this.eAuthType = eAuthType;
    }

    public String getSIdentifier()
    {
        return sIdentifier;
    }

    public void setSIdentifier(String sIdentifier)
    {
        this.sIdentifier = sIdentifier;
    }

    public long getLUserId()
    {
        return lUserId;
    }

    public void setLUserId(long lUserId)
    {
        this.lUserId = lUserId;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public String getSSalt()
    {
        return sSalt;
    }

    public void setSSalt(String sSalt)
    {
        this.sSalt = sSalt;
    }

    public int getIExpiredTime()
    {
        return iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
    }

    public int getIRegisterTime()
    {
        return iRegisterTime;
    }

    public void setIRegisterTime(int iRegisterTime)
    {
        this.iRegisterTime = iRegisterTime;
    }

    public String getSRegisterIp()
    {
        return sRegisterIp;
    }

    public void setSRegisterIp(String sRegisterIp)
    {
        this.sRegisterIp = sRegisterIp;
    }

    public int getILoginTime()
    {
        return iLoginTime;
    }

    public void setILoginTime(int iLoginTime)
    {
        this.iLoginTime = iLoginTime;
    }

    public String getSLoginIp()
    {
        return sLoginIp;
    }

    public void setSLoginIp(String sLoginIp)
    {
        this.sLoginIp = sLoginIp;
    }

    /**
     * Checks the exact class before the cast, so any other type gives false instead of a
     * ClassCastException.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthThirdInfo that = (AuthThirdInfo)o;

        return e.a(eAuthType, that.eAuthType) && e.a(sIdentifier, that.sIdentifier)&& e.a(lUserId, that.lUserId)&& e.a(sToken, that.sToken)&& e.a(sSalt, that.sSalt)&& e.a(iExpiredTime, that.iExpiredTime)&& e.a(iRegisterTime, that.iRegisterTime)&& e.a(sRegisterIp, that.sRegisterIp)&& e.a(iLoginTime, that.iLoginTime)&& e.a(sLoginIp, that.sLoginIp);
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value and
     * land in one bucket of a hash map.
     */
    @Override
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
     * Shallow copy: the clone holds the same String references, while the int and long fields are
     * copied.
     */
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
            // Not reached, since this class implements Cloneable.
            assert false; // impossible
        }
        return o;
    }

    /**
     * A null string field is left out; the int and long fields are always written.
     */
    @Override
    public void writeTo(d _os)
    {
        _os.a(eAuthType, 0);
        if (sIdentifier != null)
        {
            _os.c(sIdentifier, 1);
        }
        _os.a(lUserId, 2);
        if (sToken != null)
        {
            _os.c(sToken, 3);
        }
        if (sSalt != null)
        {
            _os.c(sSalt, 4);
        }
        _os.a(iExpiredTime, 5);
        _os.a(iRegisterTime, 6);
        if (sRegisterIp != null)
        {
            _os.c(sRegisterIp, 7);
        }
        _os.a(iLoginTime, 8);
        if (sLoginIp != null)
        {
            _os.c(sLoginIp, 9);
        }
    }

    /**
     * Reads the same numbers in the same order as writeTo, each value going through its setter.
     */
    @Override
    public void readFrom(c _is)
    {
        this.setEAuthType(_is.a(this.eAuthType, 0, false));
        this.setSIdentifier(_is.a(1, false));
        this.setLUserId(_is.a(this.lUserId, 2, false));
        this.setSToken(_is.a(3, false));
        this.setSSalt(_is.a(4, false));
        this.setIExpiredTime(_is.a(this.iExpiredTime, 5, false));
        this.setIRegisterTime(_is.a(this.iRegisterTime, 6, false));
        this.setSRegisterIp(_is.a(7, false));
        this.setILoginTime(_is.a(this.iLoginTime, 8, false));
        this.setSLoginIp(_is.a(9, false));
    }

    /**
     * Lists every field under its own name, so sToken and sSalt appear in the output text as well.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(eAuthType, "eAuthType");
        _ds.a(sIdentifier, "sIdentifier");
        _ds.a(lUserId, "lUserId");
        _ds.a(sToken, "sToken");
        _ds.a(sSalt, "sSalt");
        _ds.a(iExpiredTime, "iExpiredTime");
        _ds.a(iRegisterTime, "iRegisterTime");
        _ds.a(sRegisterIp, "sRegisterIp");
        _ds.a(iLoginTime, "iLoginTime");
        _ds.a(sLoginIp, "sLoginIp");
    }
}
