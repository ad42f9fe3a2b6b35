/*
 * Holds the reply body for the private host info request: one nested host-info struct at tag 0.
 * writeTo writes that struct only when it is set. readFrom decodes it as optional, using a shared
 * static template to know its type. display renders it for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取私密主播信息返回包体
 */
public final class GetPrivateHostInfoRsp extends JceStruct  implements Cloneable{

	/**
	 * 主播信息
	 */
	public PrivateHostInfo tInfo = null;

	public GetPrivateHostInfoRsp() {
	}

	public GetPrivateHostInfoRsp(PrivateHostInfo tInfo) {
		this.tInfo = tInfo;
	}

	public String className() {
		return "YaoGuo.GetPrivateHostInfoRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetPrivateHostInfoRsp";
	}

	public PrivateHostInfo getTInfo() {
		return tInfo;
	}

	public void setTInfo(PrivateHostInfo tInfo) {
		this.tInfo = tInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetPrivateHostInfoRsp t = (GetPrivateHostInfoRsp) o;
		return (JceUtil.equals(this.tInfo, t.tInfo));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances hash to the same value.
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
		// super.clone copies fields one by one, so the clone and the original share the same tInfo
		// object.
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
		// When tInfo is null nothing is written, and the encoded body is empty.
		if (null != tInfo) {
			_os.write(tInfo, 0);
		}
	}

	/**
	 * Static type template shared by every instance; readFrom passes it in so the stream knows
	 * which struct to build at tag 0.
	 */
	static PrivateHostInfo cache_tInfo = new PrivateHostInfo();

	@Override
    public void readFrom(JceInputStream _is) {
		tInfo = (PrivateHostInfo) _is.read(cache_tInfo, 0, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tInfo, "tInfo");
	}

}
