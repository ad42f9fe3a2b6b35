package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.Arrays;

/**
 * Unlike its sibling structs, this class is not final. Its hashCode also combines all eight fields
 * rather than returning a constant.
 */
public class AppBindNewLgnMobileSetPswReq extends JceStruct implements Cloneable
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
	public String sha1Psw = "";
	public String sessionData = "";

	public String className()
	{
		return "wup.AppBindNewLgnMobileSetPswReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindNewLgnMobileSetPswReq";
	}

	public AppBindNewLgnMobileSetPswReq()
	{
	}

	public AppBindNewLgnMobileSetPswReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String newmobile, String smscode, String sha1Psw, String sessionData) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.newmobile = newmobile;
		this.smscode = smscode;
		this.sha1Psw = sha1Psw;
		this.sessionData = sessionData;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindNewLgnMobileSetPswReq t = (AppBindNewLgnMobileSetPswReq)o;
		return (e.a(this.header, t.header)) && (e.a(this.protoInfo, t.protoInfo)) && (e.a(this.deviceInfo, t.deviceInfo)) && (e.a(this.uid, t.uid)) && (e.a((Object) this.newmobile, (Object) t.newmobile)) && (e.a((Object) this.smscode, (Object) t.smscode)) && (e.a((Object) this.sha1Psw, (Object) t.sha1Psw)) && (e.a((Object) this.sessionData, (Object) t.sessionData));
	}

	public int hashCode()	{
		// The array follows the field declaration order. Reordering it changes the hash values but
		// not which instances are equal.
		return Arrays.hashCode(new int[] { e.a(this.header), e.a(this.protoInfo), e.a(this.deviceInfo), e.a(this.uid), e.a(this.newmobile), e.a(this.smscode), e.a(this.sha1Psw), e.a(this.sessionData)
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

	public void writeTo(d _os) {
		_os.a(this.header, 0);
		// Only protoInfo and deviceInfo may be null: each is skipped when null and read with
		// false. header, uid and the four strings are always written and read with true.
		if (this.protoInfo != null)
			_os.a(this.protoInfo, 1);
		if (this.deviceInfo != null) {
			_os.a(this.deviceInfo, 2);
		}
		_os.a(this.uid, 3);
		// Here newmobile takes number 4, so every string after it sits one number lower than in
		// AppBindLoginMobileReq.
		_os.c(this.newmobile, 4);
		_os.c(this.smscode, 5);
		_os.c(this.sha1Psw, 6);
		_os.c(this.sessionData, 7);
	}

	public void readFrom(c _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.b(cache_header, 0, true));

		// The cache_ instances are built on the first readFrom and then shared by every instance
		// of this class.
		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo)_is.b(cache_protoInfo, 1, false));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.b(cache_deviceInfo, 2, false));

		this.uid = _is.a(this.uid, 3, true);

		this.newmobile = _is.a(4, true);

		this.smscode = _is.a(5, true);

		this.sha1Psw = _is.a(6, true);

		this.sessionData = _is.a(7, true);
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.header, "header");
		_ds.a(this.protoInfo, "protoInfo");
		_ds.a(this.deviceInfo, "deviceInfo");
		_ds.a(this.uid, "uid");
		_ds.a(this.newmobile, "newmobile");
		_ds.a(this.smscode, "smscode");
		_ds.a(this.sha1Psw, "sha1Psw");
		_ds.a(this.sessionData, "sessionData");
	}
}
