/*
 * Carries a uid, a newmobile number, an smscode and sessionData, with request, protocol and device
 * headers, through the JCE tagged format under tags 0 to 6. It matches
 * AppBindNewLgnMobileSetPswReq without the sha1Psw field, so sessionData moves down to tag 6.
 * protoInfo and deviceInfo are optional in both directions. Every other tag is written
 * unconditionally and read as required.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindNewMobileReq extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances; readFrom creates it once and uses it as the type template for tag
	 * 0.
	 */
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

	/**
	 * Stores the arguments by reference, so the caller's header objects are shared with this
	 * request.
	 */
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
		// Equal only for exactly this class when all seven fields match through JceUtil.equals.
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.protoInfo, t.protoInfo)) && (JceUtil.equals(this.deviceInfo, t.deviceInfo)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals((Object) this.newmobile, (Object) t.newmobile)) && (JceUtil.equals((Object) this.smscode, (Object) t.smscode)) && (JceUtil.equals((Object) this.sessionData, (Object) t.sessionData));
	}

	public int hashCode()	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone gives a shallow copy that shares the three header objects.
	 */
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		// Null protoInfo or deviceInfo leaves tag 1 or 2 out, and readFrom accepts either being
		// absent.
		if (this.protoInfo != null)
			_os.write(this.protoInfo, 1);
		if (this.deviceInfo != null) {
			_os.write(this.deviceInfo, 2);
		}
		_os.write(this.uid, 3);
		// Tags 4 to 6 must stay in step with readFrom; sessionData sits at 6 here, not 7 as in
		// AppBindNewLgnMobileSetPswReq.
		_os.write(this.newmobile, 4);
		_os.write(this.smscode, 5);
		_os.write(this.sessionData, 6);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.read(cache_header, 0, true));

		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		// Read with the required flag off, matching the null check in writeTo.
		this.protoInfo = ((ProtoInfo)_is.read(cache_protoInfo, 1, false));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.read(cache_deviceInfo, 2, false));

		// The current uid serves only as the long type hint for tag 3.
		this.uid = _is.read(this.uid, 3, true);

		this.newmobile = _is.readString(4, true);

		this.smscode = _is.readString(5, true);

		this.sessionData = _is.readString(6, true);
	}

	/**
	 * Appends the seven fields with their labels at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.newmobile, "newmobile");
		_ds.display(this.smscode, "smscode");
		_ds.display(this.sessionData, "sessionData");
	}
}
