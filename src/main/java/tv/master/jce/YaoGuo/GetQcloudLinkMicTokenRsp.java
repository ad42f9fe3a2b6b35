/*
 * Holds the reply body for the link-mic token request: a single token string at tag 0. writeTo
 * writes it when it is non-null, and readFrom reads it back as an optional string. display shows
 * it for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * qcloud连麦token请求返回包
 */
public final class GetQcloudLinkMicTokenRsp extends JceStruct  implements Cloneable{

	/**
	 * 连麦token
	 */
	public String sToken = "";

	public GetQcloudLinkMicTokenRsp() {
	}

	public GetQcloudLinkMicTokenRsp(String sToken) {
		this.sToken = sToken;
	}

	public String className() {
		return "YaoGuo.GetQcloudLinkMicTokenRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetQcloudLinkMicTokenRsp";
	}

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetQcloudLinkMicTokenRsp t = (GetQcloudLinkMicTokenRsp) o;
		return (JceUtil.equals(this.sToken, t.sToken));
	}

	/**
	 * Each call prints a stack trace and returns 0, so every instance has the same hash code.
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
		// A null token produces an empty body. The empty-string default is non-null and is still
		// written at tag 0.
		if (null != sToken) {
			_os.write(sToken, 0);
		}
	}

	@Override
    public void readFrom(JceInputStream _is) {
		// The token is read by tag alone and marked optional; unlike the numeric reads, no current
		// value is passed in.
		sToken = _is.readString(0, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sToken, "sToken");
	}

}
