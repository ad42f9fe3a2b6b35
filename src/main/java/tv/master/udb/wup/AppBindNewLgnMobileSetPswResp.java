package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.Arrays;

/**
 * Response carrying only header, at number 0.
 */
public class AppBindNewLgnMobileSetPswResp extends JceStruct implements Cloneable
{
	static ResponseHeader cache_header;
	public ResponseHeader header = null;

	public String className() {
		return "wup.AppBindNewLgnMobileSetPswResp";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindNewLgnMobileSetPswResp";
	}

	public AppBindNewLgnMobileSetPswResp()
	{
	}

	public AppBindNewLgnMobileSetPswResp(ResponseHeader header) {
		this.header = header;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindNewLgnMobileSetPswResp t = (AppBindNewLgnMobileSetPswResp)o;
		return (e.a(this.header, t.header));
	}

	public int hashCode() {
		// Depends on header alone, like equals, so two responses with equal headers always hash
		// alike.
		return Arrays.hashCode(new int[] { e.a(this.header)
		});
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
	 * header is written with no null check, and readFrom reads it with true.
	 */
	public void writeTo(d _os) {
		_os.a(this.header, 0);
	}

	public void readFrom(c _is) {
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.b(cache_header, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
	}
}
