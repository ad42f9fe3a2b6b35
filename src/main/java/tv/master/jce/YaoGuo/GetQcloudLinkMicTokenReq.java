/*
 * Holds a request body for a link-mic token: a user identity at tag 0 and an SDK application id at
 * tag 1, in the JCE tagged format. writeTo skips the user when it is null and always writes the
 * app id. readFrom reads both as optional, using a shared static user template. display prints
 * both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * qcloud连麦token请求包
 */
public final class GetQcloudLinkMicTokenReq extends JceStruct  implements Cloneable{

	/**
	 * 用户id
	 */
	public UserId tId = null;
	/**
	 * SDK应用id
	 */
	public int iDwSdkAppid = 0;

	public GetQcloudLinkMicTokenReq() {
	}

	public GetQcloudLinkMicTokenReq(UserId tId, int iDwSdkAppid) {
		this.tId = tId;
		this.iDwSdkAppid = iDwSdkAppid;
	}

	public String className() {
		return "YaoGuo.GetQcloudLinkMicTokenReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetQcloudLinkMicTokenReq";
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIDwSdkAppid() {
		return iDwSdkAppid;
	}

	public void setIDwSdkAppid(int iDwSdkAppid) {
		this.iDwSdkAppid = iDwSdkAppid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetQcloudLinkMicTokenReq t = (GetQcloudLinkMicTokenReq) o;
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iDwSdkAppid, t.iDwSdkAppid));
	}

	/**
	 * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	@Override
    public void writeTo(JceOutputStream _os) {
		// The user is written only when set. The app id is a primitive and is always written, so a
		// default request encodes 0 at tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iDwSdkAppid, 1);
	}

	/**
	 * Static template shared by every instance; it tells the reader that tag 0 decodes to a user
	 * struct.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(JceInputStream _is) {
		tId = (UserId) _is.read(cache_tId, 0, false);
		// The current app id is passed in as the fallback for an absent tag, and false marks the
		// tag optional.
		iDwSdkAppid = _is.read(iDwSdkAppid, 1, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iDwSdkAppid, "iDwSdkAppid");
	}

}
