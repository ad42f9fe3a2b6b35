package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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

	/**
	 * Stores both values as given. iDwSdkAppid is an int, so writeTo always writes it, even as 0.
	 * Only a null tId is left out.
	 */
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
		return (e.a(this.tId, t.tId) && e.a(this.iDwSdkAppid, t.iDwSdkAppid));
	}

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
    public void writeTo(d _os) {
		// tId uses number 0 and iDwSdkAppid number 1, the same as in readFrom. Change both sides
		// together.
		if (null != tId) {
			_os.a(tId, 0);
		}
		_os.a(iDwSdkAppid, 1);
	}

	/**
	 * One static UserId is passed to each readFrom call for field 0, whichever object is reading.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(c _is) {
		tId = (UserId) _is.b(cache_tId, 0, false);
		iDwSdkAppid = _is.a(iDwSdkAppid, 1, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(tId, "tId");
		_ds.a(iDwSdkAppid, "iDwSdkAppid");
	}

}
