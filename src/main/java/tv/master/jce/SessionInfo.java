/*
 * Records a user's login session as a JCE struct: user id, auth and device type codes, session id,
 * optional token and identifier, device details, creation, expiry and last-login times, and the
 * last login IP. writeTo encodes the thirteen fields under tags 0 to 12, and readFrom decodes them
 * in the same order. Adding or renumbering a field therefore means changing both methods and the
 * peer's definition. The struct holds only numbers and strings, so readFrom needs no prototype
 * objects, and its protocol name sits under the Master namespace.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户sso或session上报
 */
public final class SessionInfo extends JceStruct implements Cloneable
{
    /**
     * 用户id
     */
    public long lUserId = 0;

    /**
     * 登录类型(auth_type)
     */
    public int eAuthType = 0;

    /**
     * 登录会话有效id
     */
    public long lSessionId = 0;

    /**
     * 登录令牌(可选)
     */
    public String sLoginToken = "";

    /**
     * 用户标识(可选)
     */
    public String sIdentifier = "";

    /**
     * 设备类别(device_type)
     */
    public int eDeviceType = 0;

    /**
     * 设备信息(可选)
     */
    public String sDeviceInfo = "";

    /**
     * 设备号(可选)
     */
    public String sImei = "";

    /**
     * mac(可选)
     */
    public String sMac = "";

    /**
     * 创建时间
     */
    public int iCreateTime = 0;

    /**
     * 过期时间
     */
    public int iExpiredTime = 0;

    /**
     * 最近登录时间
     */
    public int iLoginTime = 0;

    /**
     * 最近登录ip
     */
    public String sLoginIp = "";

    /**
     * Protocol-side name, here under the Master namespace rather than the Java package returned by
     * fullClassName.
     */
    public String className()
    {
        return "Master.SessionInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.SessionInfo";
    }

    /**
     * Every setter gets the field's initializer, so a new session has 0 for all numeric fields and
     * empty strings elsewhere.
     */
    public SessionInfo()
    {
        setLUserId(lUserId);
        setEAuthType(eAuthType);
        setLSessionId(lSessionId);
        setSLoginToken(sLoginToken);
        setSIdentifier(sIdentifier);
        setEDeviceType(eDeviceType);
        setSDeviceInfo(sDeviceInfo);
        setSImei(sImei);
        setSMac(sMac);
        setICreateTime(iCreateTime);
        setIExpiredTime(iExpiredTime);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    /**
     * Assigns all thirteen arguments without checks; the int times are stored as given, with no
     * conversion or comparison between creation, expiry and login times.
     */
    public SessionInfo(long lUserId, int eAuthType, long lSessionId, String sLoginToken, String sIdentifier, int eDeviceType, String sDeviceInfo, String sImei, String sMac, int iCreateTime, int iExpiredTime, int iLoginTime, String sLoginIp)
    {
        setLUserId(lUserId);
        setEAuthType(eAuthType);
        setLSessionId(lSessionId);
        setSLoginToken(sLoginToken);
        setSIdentifier(sIdentifier);
        setEDeviceType(eDeviceType);
        setSDeviceInfo(sDeviceInfo);
        setSImei(sImei);
        setSMac(sMac);
        setICreateTime(iCreateTime);
        setIExpiredTime(iExpiredTime);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    public long getLUserId()
    {
        return lUserId;
    }

    public void setLUserId(long lUserId)
    {
        this.lUserId = lUserId;
    }

    public int getEAuthType()
    {
        return eAuthType;
    }

    public void setEAuthType(int eAuthType)
    {
        this.eAuthType = eAuthType;
    }

    public long getLSessionId()
    {
        return lSessionId;
    }

    public void setLSessionId(long lSessionId)
    {
        this.lSessionId = lSessionId;
    }

    public String getSLoginToken()
    {
        return sLoginToken;
    }

    public void setSLoginToken(String sLoginToken)
    {
        this.sLoginToken = sLoginToken;
    }

    public String getSIdentifier()
    {
        return sIdentifier;
    }

    public void setSIdentifier(String sIdentifier)
    {
        this.sIdentifier = sIdentifier;
    }

    public int getEDeviceType()
    {
        return eDeviceType;
    }

    public void setEDeviceType(int eDeviceType)
    {
        this.eDeviceType = eDeviceType;
    }

    public String getSDeviceInfo()
    {
        return sDeviceInfo;
    }

    public void setSDeviceInfo(String sDeviceInfo)
    {
        this.sDeviceInfo = sDeviceInfo;
    }

    public String getSImei()
    {
        return sImei;
    }

    public void setSImei(String sImei)
    {
        this.sImei = sImei;
    }

    public String getSMac()
    {
        return sMac;
    }

    public void setSMac(String sMac)
    {
        this.sMac = sMac;
    }

    public int getICreateTime()
    {
        return iCreateTime;
    }

    public void setICreateTime(int iCreateTime)
    {
        this.iCreateTime = iCreateTime;
    }

    public int getIExpiredTime()
    {
        return iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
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
     * Compares all thirteen fields through JceUtil.equals and requires an exact class match; two
     * sessions that differ only in sLoginIp are unequal.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionInfo t = (SessionInfo) o;
        return (JceUtil.equals(lUserId, t.lUserId))
                && (JceUtil.equals(eAuthType, t.eAuthType))
                && (JceUtil.equals(lSessionId, t.lSessionId))
                && (JceUtil.equals(sLoginToken, t.sLoginToken))
                && (JceUtil.equals(sIdentifier, t.sIdentifier))
                && (JceUtil.equals(eDeviceType, t.eDeviceType))
                && (JceUtil.equals(sDeviceInfo, t.sDeviceInfo))
                && (JceUtil.equals(sImei, t.sImei))
                && (JceUtil.equals(sMac, t.sMac))
                && (JceUtil.equals(iCreateTime, t.iCreateTime))
                && (JceUtil.equals(iExpiredTime, t.iExpiredTime))
                && (JceUtil.equals(iLoginTime, t.iLoginTime))
                && (JceUtil.equals(sLoginIp, t.sLoginIp));
    }

    /**
     * Prints a stack trace and returns 0 every time, so the hash ignores every field while staying
     * consistent with equals.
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
     * Delegates to the superclass clone; the catch is a guard that is not expected to fire, since
     * Cloneable is implemented, and it would yield null.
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
     * The six String fields are written only when non-null, so their tags can be missing; the
     * seven numeric fields at tags 0, 1, 2, 5, 9, 10 and 11 are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lUserId, 0);
        _os.write(eAuthType, 1);
        _os.write(lSessionId, 2);
        if (null != sLoginToken)
        {
            _os.write(sLoginToken, 3);
        }
        if (null != sIdentifier)
        {
            _os.write(sIdentifier, 4);
        }
        _os.write(eDeviceType, 5);
        if (null != sDeviceInfo)
        {
            _os.write(sDeviceInfo, 6);
        }
        if (null != sImei)
        {
            _os.write(sImei, 7);
        }
        if (null != sMac)
        {
            _os.write(sMac, 8);
        }
        _os.write(iCreateTime, 9);
        _os.write(iExpiredTime, 10);
        _os.write(iLoginTime, 11);
        if (null != sLoginIp)
        {
            _os.write(sLoginIp, 12);
        }
    }

    /**
     * Reads tags 0 to 12 in ascending order, matching the order in which writeTo emits them. Each
     * tag is optional: a missing numeric tag keeps the field's current value, which is passed as
     * the default, so an iExpiredTime of 0 stays 0 when tag 10 is absent.
     */
    public void readFrom(JceInputStream _is)
    {
        setLUserId(_is.read(lUserId, 0, false));
        setEAuthType(_is.read(eAuthType, 1, false));
        setLSessionId(_is.read(lSessionId, 2, false));
        // Strings are read with readString, not with a default argument, so their current values
        // are not passed in as fallbacks.
        setSLoginToken(_is.readString(3, false));
        setSIdentifier(_is.readString(4, false));
        setEDeviceType(_is.read(eDeviceType, 5, false));
        setSDeviceInfo(_is.readString(6, false));
        setSImei(_is.readString(7, false));
        setSMac(_is.readString(8, false));
        setICreateTime(_is.read(iCreateTime, 9, false));
        setIExpiredTime(_is.read(iExpiredTime, 10, false));
        setILoginTime(_is.read(iLoginTime, 11, false));
        setSLoginIp(_is.readString(12, false));
    }

    /**
     * Appends all thirteen fields, in tag order, to _os at indentation _level, including the
     * token, IMEI and MAC values.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUserId, "lUserId");
        _ds.display(eAuthType, "eAuthType");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(sLoginToken, "sLoginToken");
        _ds.display(sIdentifier, "sIdentifier");
        _ds.display(eDeviceType, "eDeviceType");
        _ds.display(sDeviceInfo, "sDeviceInfo");
        _ds.display(sImei, "sImei");
        _ds.display(sMac, "sMac");
        _ds.display(iCreateTime, "iCreateTime");
        _ds.display(iExpiredTime, "iExpiredTime");
        _ds.display(iLoginTime, "iLoginTime");
        _ds.display(sLoginIp, "sLoginIp");
    }
}
