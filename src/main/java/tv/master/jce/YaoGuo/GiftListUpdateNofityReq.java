/*
 * Wraps a single int, iType, as a Jce struct that carries it under tag 0; writeTo and readFrom
 * must keep that tag in agreement with the peer.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftListUpdateNofityReq extends JceStruct implements Cloneable {
	public int iType = 0;

	public String className() {
		return "YaoGuo.GiftListUpdateNofityReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GiftListUpdateNofityReq";
	}

	public GiftListUpdateNofityReq() {
	}

	public GiftListUpdateNofityReq(int iType) {
		this.iType = iType;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	/**
	 * Two requests are equal when iType matches; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftListUpdateNofityReq t = (GiftListUpdateNofityReq) o;
		return (JceUtil.equals(this.iType, t.iType));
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
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Always writes iType, because an int field is never skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iType, 0);
	}

	/**
	 * The tag is optional, so if tag 0 is absent the current iType is kept, which is 0 for a new
	 * instance.
	 */
	public void readFrom(JceInputStream _is) {
		this.iType = _is.read(this.iType, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
	}
}
