package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response with header at number 0 and sessionData at number 1. sessionData has the same name and
 * String type as the sessionData field in AppBindLoginMobileReq and AppBindNewMobileReq.
 */
public final class AppBindLoginMobileSmscodeResp extends JceStruct implements Cloneable
{
	static ResponseHeader cache_header;
	public ResponseHeader header = null;
	public String sessionData = "";

	public String className()
	{
		return "wup.AppBindLoginMobileSmscodeResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindLoginMobileSmscodeResp";
	}

	public AppBindLoginMobileSmscodeResp()
	{
	}

	public AppBindLoginMobileSmscodeResp(ResponseHeader header, String sessionData) {
		this.header = header;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindLoginMobileSmscodeResp t = (AppBindLoginMobileSmscodeResp)o;
		return (e.a(this.header, t.header)) && (e.a((Object) this.sessionData, (Object) t.sessionData));
	}

	/**
	 * Always returns 0 and prints a stack trace on each call.
	 */
	public int hashCode()	{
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
		// A null sessionData is left out here. readFrom reads number 1 with false, while header
		// uses true.
		if (this.sessionData != null)
			_os.c(this.sessionData, 1);
	}

	public void readFrom(c _is)
	{
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.b(cache_header, 0, true));

		this.sessionData = _is.a(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.sessionData, "sessionData");
	}
}
