/*
 * Holds a third-party account's login record as a Jce struct: type, identifier, user id, token,
 * salt, token expiry time, and register and login times and IPs. writeTo emits the ten fields
 * under tags 0 to 9, and readFrom reads them in the same order, so both must keep identical tag
 * numbers. Primitives are always written, and null strings are skipped. Tags 0 to 2 and 6 to 9
 * carry the same fields as the self-managed account record, but tag 3 here is a token string and
 * tag 5 an int expiry time.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

//第三方帐号
public final class AuthThirdInfo extends com.duowan.taf.jce.JceStruct implements Cloneable
{

	public String className()
	{
		return "Master.AuthThirdInfo";
	}

	public String fullClassName()
	{
		return "tv.master.jce.AuthThirdInfo";
	}


	//类型
	public int eAuthType = 0;

	//标识
	public String sIdentifier = "";

	//用户ID
	public long lUserId = 0;

	//Token
	public String sToken = "";

	//Salt
	public String sSalt = "";

	//Token过期时间
	public int iExpiredTime = 0;

	//注册时间
	public int iRegisterTime = 0;

	//注册IP
	public String sRegisterIp = "";

	//登陆时间
	public int iLoginTime = 0;

	//登陆IP
	public String sLoginIp = "";

	/**
	 * Runs each initial value through its setter, leaving zeros and empty strings.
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
	 * Arguments are stored as given with no checks; a null token or salt is accepted and later
	 * omitted by writeTo.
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
	 * Equal only when the runtime class matches exactly and all ten fields compare equal through
	 * JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		AuthThirdInfo t = (AuthThirdInfo) o;
		return (
				  com.duowan.taf.jce.JceUtil.equals(this.eAuthType, t.eAuthType)
		   && com.duowan.taf.jce.JceUtil.equals(this.sIdentifier, t.sIdentifier)
		   && com.duowan.taf.jce.JceUtil.equals(this.lUserId, t.lUserId)
		   && com.duowan.taf.jce.JceUtil.equals(this.sToken, t.sToken)
		   && com.duowan.taf.jce.JceUtil.equals(this.sSalt, t.sSalt)
		   && com.duowan.taf.jce.JceUtil.equals(this.iExpiredTime, t.iExpiredTime)
		   && com.duowan.taf.jce.JceUtil.equals(this.iRegisterTime, t.iRegisterTime)
		   && com.duowan.taf.jce.JceUtil.equals(this.sRegisterIp, t.sRegisterIp)
		   && com.duowan.taf.jce.JceUtil.equals(this.iLoginTime, t.iLoginTime)
		   && com.duowan.taf.jce.JceUtil.equals(this.sLoginIp, t.sLoginIp)
		);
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
	 * Tags must ascend from 0 to 9 in write order, matching the read order in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eAuthType, 0);
		if (null != this.sIdentifier)
		{
			_os.write(this.sIdentifier, 1);
		}
		_os.write(this.lUserId, 2);
		// A null token writes no tag, while an empty token still writes one.
		if (null != this.sToken)
		{
			_os.write(this.sToken, 3);
		}
		if (null != this.sSalt)
		{
			_os.write(this.sSalt, 4);
		}
		// Expiry and register times are plain ints, written even when 0.
		_os.write(this.iExpiredTime, 5);
		_os.write(this.iRegisterTime, 6);
		if (null != this.sRegisterIp)
		{
			_os.write(this.sRegisterIp, 7);
		}
		_os.write(this.iLoginTime, 8);
		if (null != this.sLoginIp)
		{
			_os.write(this.sLoginIp, 9);
		}
	}

	static int cacheEAuthType;

	/**
	 * No tag is required. Each primitive read passes the field's current value as the fallback, so
	 * an absent tag leaves that field unchanged.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setEAuthType(_is.read(this.eAuthType, 0, false));
		this.setSIdentifier(_is.readString(1, false));
		this.setLUserId(_is.read(this.lUserId, 2, false));
		this.setSToken(_is.readString(3, false));
		this.setSSalt(_is.readString(4, false));
		// Tag 5 is read as an int here, matching writeTo, which writes iExpiredTime at tag 5.
		this.setIExpiredTime(_is.read(this.iExpiredTime, 5, false));
		this.setIRegisterTime(_is.read(this.iRegisterTime, 6, false));
		this.setSRegisterIp(_is.readString(7, false));
		this.setILoginTime(_is.read(this.iLoginTime, 8, false));
		this.setSLoginIp(_is.readString(9, false));
	}

	/**
	 * Output follows tag order, with each value labelled by its field name at the given nesting
	 * level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eAuthType, "eAuthType");
		_ds.display(this.sIdentifier, "sIdentifier");
		_ds.display(this.lUserId, "lUserId");
		_ds.display(this.sToken, "sToken");
		_ds.display(this.sSalt, "sSalt");
		_ds.display(this.iExpiredTime, "iExpiredTime");
		_ds.display(this.iRegisterTime, "iRegisterTime");
		_ds.display(this.sRegisterIp, "sRegisterIp");
		_ds.display(this.iLoginTime, "iLoginTime");
		_ds.display(this.sLoginIp, "sLoginIp");
	}

}
