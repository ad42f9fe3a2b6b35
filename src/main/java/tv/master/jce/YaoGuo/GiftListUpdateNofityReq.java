package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Carries a single field, iType, under number 0 in both writeTo and readFrom.
 */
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

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GiftListUpdateNofityReq t = (GiftListUpdateNofityReq) o;
		return (e.a(this.iType, t.iType));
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

	public void writeTo(d _os) {
		_os.a(this.iType, 0);
	}

	public void readFrom(c _is) {
		// The current iType is passed into the read along with its number, as every int field in
		// these structs does.
		this.iType = ((int) _is.a(this.iType, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.iType, "iType");
	}
}
