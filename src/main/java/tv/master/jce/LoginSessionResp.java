/*
 * Holds the reply to a session login: a result code, user id, token and expiry time, which the JCE
 * methods move in one fixed order. writeTo emits them under tags 0 to 3, and readFrom reads those
 * same tags back through the setters. display prints them in that order, and equals needs all four
 * to match.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 会话登录验证
 */
public final class LoginSessionResp extends JceStruct implements Cloneable {
	/**
	 * 错误码
	 */


	public int eRspCode = 0;

	/**
	 * 用户ID
	 */


	public long lUserId = 0L;

	/**
	 * 会话/登录票据
	 */


	public String sLoginToken = "";

	/**
	 * 过期时间
	 */


	public int iExpiredTime = 0;

	public String className() {
		return "Master.LoginSessionResp";
	}

	public String fullClassName() {
		return "tv.master.jce.LoginSessionResp";
	}

	/**
	 * Setters are called with the field initializers, leaving code 0, user id 0, an empty token
	 * and expiry 0.
	 */
	public LoginSessionResp() {
		setERspCode(this.eRspCode);
		setLUserId(this.lUserId);
		setSLoginToken(this.sLoginToken);
		setIExpiredTime(this.iExpiredTime);
	}

	public LoginSessionResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime) {
		setERspCode(eRspCode);
		setLUserId(lUserId);
		setSLoginToken(sLoginToken);
		setIExpiredTime(iExpiredTime);
	}

	public int getERspCode() {
		return this.eRspCode;
	}

	public void setERspCode(int eRspCode) {
		this.eRspCode = eRspCode;
	}

	public long getLUserId() {
		return this.lUserId;
	}

	public void setLUserId(long lUserId) {
		this.lUserId = lUserId;
	}

	public String getSLoginToken() {
		return this.sLoginToken;
	}

	public void setSLoginToken(String sLoginToken) {
		this.sLoginToken = sLoginToken;
	}

	public int getIExpiredTime() {
		return this.iExpiredTime;
	}

	public void setIExpiredTime(int iExpiredTime) {
		this.iExpiredTime = iExpiredTime;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LoginSessionResp t = (LoginSessionResp) o;
		return (JceUtil.equals(this.eRspCode, t.eRspCode))
				&& (JceUtil.equals(this.lUserId, t.lUserId))
				&& (JceUtil.equals(this.sLoginToken, t.sLoginToken))
				&& (JceUtil.equals(this.iExpiredTime, t.iExpiredTime));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies the four fields into a new object; because the class implements
	 * Cloneable, the catch branch does not run in practice.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tags are fixed per field and must match readFrom; a null token skips tag 2, so the output
	 * then holds only tags 0, 1 and 3.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.eRspCode, 0);
		_os.write(this.lUserId, 1);
		if (null != this.sLoginToken) {
			_os.write(this.sLoginToken, 2);
		}
		_os.write(this.iExpiredTime, 3);
	}

	static int cache_eRspCode;

	/**
	 * Each primitive read gets the current field value as its fallback for a tag absent from the
	 * input.
	 */
	public void readFrom(JceInputStream _is) {
		setERspCode(_is.read(this.eRspCode, 0, false));
		setLUserId(_is.read(this.lUserId, 1, false));
		setSLoginToken(_is.readString(2, false));
		setIExpiredTime(_is.read(this.iExpiredTime, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eRspCode, "eRspCode");
		_ds.display(this.lUserId, "lUserId");
		_ds.display(this.sLoginToken, "sLoginToken");
		_ds.display(this.iExpiredTime, "iExpiredTime");
	}

}
