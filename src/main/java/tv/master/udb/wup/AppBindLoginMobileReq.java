package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request struct with nine fields numbered 0 to 8. writeTo and readFrom use the same number for
 * each field, so a new field needs an unused number on both sides.
 */
public final class AppBindLoginMobileReq extends JceStruct implements Cloneable
{
	static RequestHeader cache_header;
	public RequestHeader header = null;
	static ProtoInfo cache_protoInfo;
	public ProtoInfo protoInfo = null;
	static DeviceInfo cache_deviceInfo;
	public DeviceInfo deviceInfo = null;
	public long uid = 0L;
	static byte[] cache_otp;
	public byte[] otp = null;
	public String mobile = "";
	public String smscode = "";
	public String sha1Psw = "";
	public String sessionData = "";

	public String className()
	{
		return "wup.AppBindLoginMobileReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindLoginMobileReq";
	}

	public AppBindLoginMobileReq()
	{
	}

	public AppBindLoginMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] otp, String mobile, String smscode, String sha1Psw, String sessionData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.otp = otp;
		this.mobile = mobile;
		this.smscode = smscode;
		this.sha1Psw = sha1Psw;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindLoginMobileReq t = (AppBindLoginMobileReq)o;
		return (e.a(this.header, t.header)) && (e.a(this.protoInfo, t.protoInfo)) && (e.a(this.deviceInfo, t.deviceInfo)) && (e.a(this.uid, t.uid)) && (e.a((Object) this.otp, (Object) t.otp)) && (e.a((Object) this.mobile, (Object) t.mobile)) && (e.a((Object) this.smscode, (Object) t.smscode)) && (e.a((Object) this.sha1Psw, (Object) t.sha1Psw)) && (e.a((Object) this.sessionData, (Object) t.sessionData));
	}

	/**
	 * Always returns 0, so equal instances always share a hash. Every call also prints a stack
	 * trace.
	 */
	public int hashCode()	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null if super.clone throws. The assert only fires when assertions are enabled.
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

	public void writeTo(d _os) {
		_os.a(this.header, 0);
		_os.a(this.protoInfo, 1);
		_os.a(this.deviceInfo, 2);
		_os.a(this.uid, 3);
		// otp is the only field here that is written conditionally. readFrom likewise reads number
		// 4 with false, while every other read passes true.
		if (this.otp != null) {
			_os.a(this.otp, 4);
		}
		_os.c(this.mobile, 5);
		_os.c(this.smscode, 6);
		_os.c(this.sha1Psw, 7);
		_os.c(this.sessionData, 8);
	}

	public void readFrom(c _is) {
		// The cache_ instances are static: each is built on the first readFrom and then reused by
		// every instance of this class.
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.b(cache_header, 0, true));

		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo)_is.b(cache_protoInfo, 1, true));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.b(cache_deviceInfo, 2, true));

		this.uid = _is.a(this.uid, 3, true);

		if (cache_otp == null) {
			// A one-element array, created once and passed on every later read of number 4.
			cache_otp = new byte[] { 0 };
		}
		this.otp = ((byte[])_is.a(cache_otp, 4, false));

		this.mobile = _is.a(5, true);

		this.smscode = _is.a(6, true);

		this.sha1Psw = _is.a(7, true);

		this.sessionData = _is.a(8, true);
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.protoInfo, "protoInfo");
		_ds.a(this.deviceInfo, "deviceInfo");
		_ds.a(this.uid, "uid");
		_ds.a(this.otp, "otp");
		_ds.a(this.mobile, "mobile");
		_ds.a(this.smscode, "smscode");
		_ds.a(this.sha1Psw, "sha1Psw");
		_ds.a(this.sessionData, "sessionData");
	}
}
