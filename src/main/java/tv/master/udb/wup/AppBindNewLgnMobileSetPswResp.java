/*
 * Wraps a single response header and moves it through the JCE tagged format under tag 0, which
 * readFrom requires. equals and hashCode both depend on the header alone. The static cache_header
 * template is created on the first readFrom and shared by every instance.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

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
		return (JceUtil.equals(this.header, t.header));
	}

	/**
	 * With one element, Arrays.hashCode yields 31*1 + h, that is 31 plus the header's JceUtil
	 * hash.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.header)
		});
	}

	/**
	 * Shallow copy: the clone shares the header object with this instance.
	 */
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
	}

	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new ResponseHeader();
		}
		this.header = ((ResponseHeader)_is.read(cache_header, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
	}
}
