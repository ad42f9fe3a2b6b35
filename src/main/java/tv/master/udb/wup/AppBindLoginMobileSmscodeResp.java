/*
 * Moves a response header (tag 0) and a sessionData string (tag 1) through the JCE tagged format.
 * The header is read as required. sessionData is optional: writeTo skips it when null, so a
 * response without session data still decodes.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileSmscodeResp extends JceStruct implements Cloneable
{
	/**
	 * Shared template for decoding tag 0, created on the first readFrom and reused by every
	 * instance afterwards.
	 */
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
		// Equal only for exactly this class with matching header and sessionData.
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals((Object) this.sessionData, (Object) t.sessionData));
	}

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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		// A null sessionData leaves tag 1 out entirely; readFrom reads tag 1 with the required
		// flag off to match.
		if (this.sessionData != null)
			_os.write(this.sessionData, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.read(cache_header, 0, true));

		this.sessionData = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.sessionData, "sessionData");
	}
}
