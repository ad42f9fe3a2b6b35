/*
 * Groups a third-party user profile, its authentication data and session data into one JCE struct
 * whose three fields are nested structs. writeTo emits each non-null field under tags 0, 1 and 2.
 * readFrom decodes those tags using static prototype objects shared by every instance and created
 * lazily on first read. display and equals walk the same three fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 第三方登录验证
 */
public final class LoginThirdReq extends JceStruct implements Cloneable {
	/**
	 * 第三方登录用户信息
	 */


	public UserProfile tUserProfile = null;

	/**
	 * 第三方认证信息
	 */


	public AuthThirdInfo tAuthThirdInfo = null;

	/**
	 * 会话信息
	 */


	public SessionInfo tSessionInfo = null;

	public String className() {
		return "Master.LoginThirdReq";
	}

	public String fullClassName() {
		return "tv.master.jce.LoginThirdReq";
	}

	/**
	 * All three nested fields start null and stay null here, so writeTo on a fresh object writes
	 * nothing.
	 */
	public LoginThirdReq() {
		setTUserProfile(this.tUserProfile);
		setTAuthThirdInfo(this.tAuthThirdInfo);
		setTSessionInfo(this.tSessionInfo);
	}

	public LoginThirdReq(UserProfile tUserProfile, AuthThirdInfo tAuthThirdInfo, SessionInfo tSessionInfo) {
		setTUserProfile(tUserProfile);
		setTAuthThirdInfo(tAuthThirdInfo);
		setTSessionInfo(tSessionInfo);
	}

	public UserProfile getTUserProfile() {
		return this.tUserProfile;
	}

	public void setTUserProfile(UserProfile tUserProfile) {
		this.tUserProfile = tUserProfile;
	}

	public AuthThirdInfo getTAuthThirdInfo() {
		return this.tAuthThirdInfo;
	}

	public void setTAuthThirdInfo(AuthThirdInfo tAuthThirdInfo) {
		this.tAuthThirdInfo = tAuthThirdInfo;
	}

	public SessionInfo getTSessionInfo() {
		return this.tSessionInfo;
	}

	public void setTSessionInfo(SessionInfo tSessionInfo) {
		this.tSessionInfo = tSessionInfo;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LoginThirdReq t = (LoginThirdReq) o;
		return (JceUtil.equals(this.tUserProfile, t.tUserProfile))
				&& (JceUtil.equals(this.tAuthThirdInfo, t.tAuthThirdInfo))
				&& (JceUtil.equals(this.tSessionInfo, t.tSessionInfo));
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
	 * This is a shallow copy: the clone refers to the same UserProfile, AuthThirdInfo and
	 * SessionInfo objects as this one, so a change to one nested object shows in both.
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
	 * Each nested struct is written only when set; with only tSessionInfo set, the output carries
	 * just tag 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserProfile) {
			_os.write(this.tUserProfile, 0);
		}
		if (null != this.tAuthThirdInfo) {
			_os.write(this.tAuthThirdInfo, 1);
		}
		if (null != this.tSessionInfo) {
			_os.write(this.tSessionInfo, 2);
		}
	}

	/**
	 * Class-wide prototypes are handed to the stream as the struct type to decode for each tag.
	 */
	static UserProfile cache_tUserProfile;
	static AuthThirdInfo cache_tAuthThirdInfo;
	static SessionInfo cache_tSessionInfo;

	/**
	 * The prototypes are created on the first call and reused by every later readFrom on any
	 * instance. The cast back to each field type depends on the stream returning an object of the
	 * prototype's class.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tUserProfile) {
			cache_tUserProfile = new UserProfile();
		}
		setTUserProfile((UserProfile) _is.read(cache_tUserProfile, 0, false));
		if (null == cache_tAuthThirdInfo) {
			cache_tAuthThirdInfo = new AuthThirdInfo();
		}
		setTAuthThirdInfo((AuthThirdInfo) _is.read(cache_tAuthThirdInfo, 1, false));
		if (null == cache_tSessionInfo) {
			cache_tSessionInfo = new SessionInfo();
		}
		setTSessionInfo((SessionInfo) _is.read(cache_tSessionInfo, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserProfile, "tUserProfile");
		_ds.display(this.tAuthThirdInfo, "tAuthThirdInfo");
		_ds.display(this.tSessionInfo, "tSessionInfo");
	}

}
