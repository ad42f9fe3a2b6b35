/*
 * Holds a self-managed account's login record as a Jce struct: type, identifier, user id,
 * verification flag, password and salt strings, and register and login times and IPs. writeTo
 * emits the ten fields under tags 0 to 9, and readFrom reads them back in that same order, so tag
 * numbers in both must stay in step. Numeric fields are always written, while strings are skipped
 * when null. display lists every field by name, and equals compares all ten.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

//自有帐号
public final class AuthOwnInfo extends com.duowan.taf.jce.JceStruct implements Cloneable
{

	public String className()
	{
		return "Master.AuthOwnInfo";
	}

	public String fullClassName()
	{
		return "tv.master.jce.AuthOwnInfo";
	}


	//类型
	public int eAuthType = 0;

	//标识
	public String sIdentifier = "";

	//用户ID
	public long lUserId = 0;

	//是否经过认证
	public int eVerified = 0;

	//密码
	public String sPassword = "";

	//Salt
	public String sSalt = "";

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
	public AuthOwnInfo()
	{
		setEAuthType(this.eAuthType);
		setSIdentifier(this.sIdentifier);
		setLUserId(this.lUserId);
		setEVerified(this.eVerified);
		setSPassword(this.sPassword);
		setSSalt(this.sSalt);
		setIRegisterTime(this.iRegisterTime);
		setSRegisterIp(this.sRegisterIp);
		setILoginTime(this.iLoginTime);
		setSLoginIp(this.sLoginIp);
	}

	/**
	 * Arguments are stored as given with no checks; null strings are accepted here and later left
	 * out by writeTo.
	 */
	public AuthOwnInfo(int eAuthType, String sIdentifier, long lUserId, int eVerified, String sPassword, String sSalt, int iRegisterTime, String sRegisterIp, int iLoginTime, String sLoginIp)
	{
		setEAuthType(eAuthType);
		setSIdentifier(sIdentifier);
		setLUserId(lUserId);
		setEVerified(eVerified);
		setSPassword(sPassword);
		setSSalt(sSalt);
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

	public int getEVerified()
	{
		return eVerified;
	}

	public void setEVerified(int eVerified)
	{
		this.eVerified = eVerified;
	}

	public String getSPassword()
	{
		return sPassword;
	}

	public void setSPassword(String sPassword)
	{
		this.sPassword = sPassword;
	}

	public String getSSalt()
	{
		return sSalt;
	}

	public void setSSalt(String sSalt)
	{
		this.sSalt = sSalt;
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
		AuthOwnInfo t = (AuthOwnInfo) o;
		return (
				  com.duowan.taf.jce.JceUtil.equals(this.eAuthType, t.eAuthType)
		   && com.duowan.taf.jce.JceUtil.equals(this.sIdentifier, t.sIdentifier)
		   && com.duowan.taf.jce.JceUtil.equals(this.lUserId, t.lUserId)
		   && com.duowan.taf.jce.JceUtil.equals(this.eVerified, t.eVerified)
		   && com.duowan.taf.jce.JceUtil.equals(this.sPassword, t.sPassword)
		   && com.duowan.taf.jce.JceUtil.equals(this.sSalt, t.sSalt)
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
	 * Tags ascend from 0 through 9 even though ints and strings alternate; for example, eVerified
	 * at tag 3 precedes sPassword at tag 4.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eAuthType, 0);
		if (null != this.sIdentifier)
		{
			_os.write(this.sIdentifier, 1);
		}
		_os.write(this.lUserId, 2);
		_os.write(this.eVerified, 3);
		// A null password writes no tag, while an empty string still writes one.
		if (null != this.sPassword)
		{
			_os.write(this.sPassword, 4);
		}
		if (null != this.sSalt)
		{
			_os.write(this.sSalt, 5);
		}
		// Times are plain ints and are written even when 0.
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
	static int cacheEVerified;

	/**
	 * No tag is required. Each primitive read passes the field's current value as the fallback for
	 * an absent tag, so reading into a fresh instance keeps 0 there.
	 */
	public void readFrom(JceInputStream _is)
	{
		// eAuthType and eVerified are read as plain ints; no conversion to another type is
		// applied.
		this.setEAuthType(_is.read(this.eAuthType, 0, false));
		this.setSIdentifier(_is.readString(1, false));
		this.setLUserId(_is.read(this.lUserId, 2, false));
		this.setEVerified(_is.read(this.eVerified, 3, false));
		this.setSPassword(_is.readString(4, false));
		this.setSSalt(_is.readString(5, false));
		this.setIRegisterTime(_is.read(this.iRegisterTime, 6, false));
		this.setSRegisterIp(_is.readString(7, false));
		this.setILoginTime(_is.read(this.iLoginTime, 8, false));
		this.setSLoginIp(_is.readString(9, false));
	}

	/**
	 * Output follows tag order, with each value labelled by its field name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eAuthType, "eAuthType");
		_ds.display(this.sIdentifier, "sIdentifier");
		_ds.display(this.lUserId, "lUserId");
		_ds.display(this.eVerified, "eVerified");
		_ds.display(this.sPassword, "sPassword");
		_ds.display(this.sSalt, "sSalt");
		_ds.display(this.iRegisterTime, "iRegisterTime");
		_ds.display(this.sRegisterIp, "sRegisterIp");
		_ds.display(this.iLoginTime, "iLoginTime");
		_ds.display(this.sLoginIp, "sLoginIp");
	}

}
