package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response struct with header at number 0 and mobileMask at number 1.
 */
public final class AppBindLoginMobileResp extends JceStruct implements Cloneable
{
	static ResponseHeader cache_header;
	public ResponseHeader header = null;
	public String mobileMask = "";

	public String className() {
		return "wup.AppBindLoginMobileResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindLoginMobileResp";
	}

	public AppBindLoginMobileResp()
	{
	}

	public AppBindLoginMobileResp(ResponseHeader header, String mobileMask) {
		this.header = header;
		this.mobileMask = mobileMask;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindLoginMobileResp t = (AppBindLoginMobileResp)o;
		return (e.a(this.header, t.header)) && (e.a((Object) this.mobileMask, (Object) t.mobileMask));
	}

	/**
	 * Always returns 0 and prints a stack trace on each call, so equal instances still hash alike.
	 */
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
		_os.a(this.header, 0);
		// A null mobileMask is skipped here. readFrom reads number 1 with false, unlike header,
		// which is read with true.
		if (this.mobileMask != null)
			_os.c(this.mobileMask, 1);
	}

	public void readFrom(c _is)
	{
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.b(cache_header, 0, true));

		this.mobileMask = _is.a(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.mobileMask, "mobileMask");
	}
}
