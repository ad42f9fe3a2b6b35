/*
 * Carries a user id and a login token as a JCE struct. writeTo encodes lUserId under tag 0 and
 * sLoginToken under tag 1, readFrom decodes the same tags back through the setters, and display
 * prints both fields with their names. equals compares both fields, and clone gives a shallow
 * field copy.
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
public final class LoginSessionReq extends JceStruct implements Cloneable {
	/**
	 * 用户ID
	 */


	public long lUserId = 0L;

	/**
	 * 会话/登录票据
	 */


	public String sLoginToken = "";

	/**
	 * The struct name this type reports for itself, separate from the Java class path that
	 * fullClassName returns.
	 */
	public String className() {
		return "Master.LoginSessionReq";
	}

	public String fullClassName() {
		return "tv.master.jce.LoginSessionReq";
	}

	/**
	 * The setters get the field initializers, so a fresh object holds user id 0 and an empty
	 * token.
	 */
	public LoginSessionReq() {
		setLUserId(this.lUserId);
		setSLoginToken(this.sLoginToken);
	}

	public LoginSessionReq(long lUserId, String sLoginToken) {
		setLUserId(lUserId);
		setSLoginToken(sLoginToken);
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

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LoginSessionReq t = (LoginSessionReq) o;
		return (JceUtil.equals(this.lUserId, t.lUserId))
				&& (JceUtil.equals(this.sLoginToken, t.sLoginToken));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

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
	 * A null token is left out of the output, so a reader then sees only tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUserId, 0);
		if (null != this.sLoginToken) {
			_os.write(this.sLoginToken, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		setLUserId(_is.read(this.lUserId, 0, false));
		setSLoginToken(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUserId, "lUserId");
		_ds.display(this.sLoginToken, "sLoginToken");
	}

}
