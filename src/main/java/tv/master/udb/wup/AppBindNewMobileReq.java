package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Same layout as AppBindNewLgnMobileSetPswReq without sha1Psw, so sessionData is numbered 6 here
 * and 7 there. Keep each pair of writeTo and readFrom in step separately.
 */
public final class AppBindNewMobileReq extends JceStruct implements Cloneable
{
	static RequestHeader cache_header;
	public RequestHeader header = null;
	static ProtoInfo cache_protoInfo;
	public ProtoInfo protoInfo = null;
	static DeviceInfo cache_deviceInfo;
	public DeviceInfo deviceInfo = null;
	public long uid = 0L;
	public String newmobile = "";
	public String smscode = "";
	public String sessionData = "";

	public String className()
	{
		return "wup.AppBindNewMobileReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindNewMobileReq";
	}

	public AppBindNewMobileReq()
	{
	}

	public AppBindNewMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newmobile, String smscode, String sessionData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.newmobile = newmobile;
		this.smscode = smscode;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindNewMobileReq t = (AppBindNewMobileReq)o;
		return (e.a(this.header, t.header)) && (e.a(this.protoInfo, t.protoInfo)) && (e.a(this.deviceInfo, t.deviceInfo)) && (e.a(this.uid, t.uid)) && (e.a((Object) this.newmobile, (Object) t.newmobile)) && (e.a((Object) this.smscode, (Object) t.smscode)) && (e.a((Object) this.sessionData, (Object) t.sessionData));
	}

	/**
	 * Always returns 0 and prints a stack trace on each call, unlike AppBindNewLgnMobileSetPswReq,
	 * which hashes its fields.
	 */
	public int hashCode()	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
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
		// protoInfo and deviceInfo are the only optional fields: each is skipped when null and
		// read back with false.
		if (this.protoInfo != null)
			_os.a(this.protoInfo, 1);
		if (this.deviceInfo != null) {
			_os.a(this.deviceInfo, 2);
		}
		_os.a(this.uid, 3);
		_os.c(this.newmobile, 4);
		_os.c(this.smscode, 5);
		_os.c(this.sessionData, 6);
	}

	public void readFrom(c _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.b(cache_header, 0, true));

		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo)_is.b(cache_protoInfo, 1, false));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.b(cache_deviceInfo, 2, false));

		// The current uid is passed in, which is 0 on a freshly built instance.
		this.uid = _is.a(this.uid, 3, true);

		this.newmobile = _is.a(4, true);

		this.smscode = _is.a(5, true);

		this.sessionData = _is.a(6, true);
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.protoInfo, "protoInfo");
		_ds.a(this.deviceInfo, "deviceInfo");
		_ds.a(this.uid, "uid");
		_ds.a(this.newmobile, "newmobile");
		_ds.a(this.smscode, "smscode");
		_ds.a(this.sessionData, "sessionData");
	}
}
