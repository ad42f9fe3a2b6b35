/*
 * Carries a response header and a mobileMask string through the JCE tagged format, with header
 * under tag 0 and mobileMask under tag 1. writeTo drops tag 1 when mobileMask is null, and
 * readFrom reads tag 1 as optional, so a missing mask decodes while the header is read as
 * required.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileResp extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances and built on the first readFrom as the template for decoding tag 0.
	 */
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
		// Equal only for exactly this class with a matching header and mobileMask.
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals((Object) this.mobileMask, (Object) t.mobileMask));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		// A null mask leaves tag 1 out of the stream, and readFrom accepts its absence.
		if (this.mobileMask != null)
			_os.write(this.mobileMask, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.read(cache_header, 0, true));

		this.mobileMask = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.mobileMask, "mobileMask");
	}
}
