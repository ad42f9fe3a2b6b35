/*
 * Holds the reply body for the real-name status query: one int status at tag 0. writeTo always
 * writes it, readFrom reads it as optional with the current value as fallback, and display prints
 * it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 实名认证:认证状态的回包
 */
public final class GetRealNameStatusRsp extends JceStruct  implements Cloneable{

	static int cache_status = 0;

	/**
	 * 实名认证状态
	 */
	public int status = 0;

	public GetRealNameStatusRsp() {
	}

	public GetRealNameStatusRsp(int status) {
		this.status = status;
	}

	public String className() {
		return "YaoGuo.GetRealNameStatusRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetRealNameStatusRsp";
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetRealNameStatusRsp t = (GetRealNameStatusRsp) o;
		return (JceUtil.equals(this.status, t.status));
	}

	/**
	 * Every call prints a stack trace and returns 0, giving all instances the same hash.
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
		// The status is a primitive and is written unconditionally, so a default reply encodes
		// status 0 at tag 0.
		_os.write(status, 0);
	}

	@Override
    public void readFrom(JceInputStream _is) {
		// If tag 0 is absent, the status keeps the value it had before the read, because that
		// value is passed in as the fallback.
		status = _is.read(status, 0, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(status, "status");
	}

}
