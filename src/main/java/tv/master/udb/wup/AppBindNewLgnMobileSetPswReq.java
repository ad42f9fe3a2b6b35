/*
 * Carries a uid, a newmobile number, an smscode, a sha1Psw string and sessionData, with request,
 * protocol and device headers, through the JCE tagged format under tags 0 to 7. protoInfo and
 * deviceInfo are optional on both sides: writeTo skips them when null, and readFrom reads them
 * with the required flag off. The other six tags are written unconditionally and read as required.
 * hashCode combines the same eight fields that equals compares, so equal instances hash alike.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AppBindNewLgnMobileSetPswReq extends JceStruct implements Cloneable
{
	/**
	 * Shared type template for tag 0, created lazily by readFrom.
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

	/**
	 * Keeps the given header objects by reference rather than copying them.
	 */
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

	/**
	 * Comparing getClass rather than using instanceof means a subclass instance never equals a
	 * base instance, even with identical fields.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindNewLgnMobileSetPswReq t = (AppBindNewLgnMobileSetPswReq)o;
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.protoInfo, t.protoInfo)) && (JceUtil.equals(this.deviceInfo, t.deviceInfo)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals((Object) this.newmobile, (Object) t.newmobile)) && (JceUtil.equals((Object) this.smscode, (Object) t.smscode)) && (JceUtil.equals((Object) this.sha1Psw, (Object) t.sha1Psw)) && (JceUtil.equals((Object) this.sessionData, (Object) t.sessionData));
	}

	/**
	 * Each field's JceUtil hash goes into an int array, and Arrays.hashCode folds them in order,
	 * starting at 1 and computing 31*h + x for each element; for two entries a and b that gives
	 * 31*(31+a)+b. Reordering the entries therefore changes every hash.
	 */
	public int hashCode()	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.header), JceUtil.hashCode(this.protoInfo), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.newmobile), JceUtil.hashCode(this.smscode), JceUtil.hashCode(this.sha1Psw), JceUtil.hashCode(this.sessionData)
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		// protoInfo and deviceInfo are written only when set; readFrom reads tags 1 and 2 as
		// optional to match.
		if (this.protoInfo != null)
			_os.write(this.protoInfo, 1);
		if (this.deviceInfo != null) {
			_os.write(this.deviceInfo, 2);
		}
		_os.write(this.uid, 3);
		// Tags 4 to 7 follow straight after uid, and readFrom must use the same numbers, since the
		// tag, not the position, identifies a field on the wire.
		_os.write(this.newmobile, 4);
		_os.write(this.smscode, 5);
		_os.write(this.sha1Psw, 6);
		_os.write(this.sessionData, 7);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.read(cache_header, 0, true));

		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		// The required flag is off, so decoding continues to tag 2 when tag 1 is absent.
		this.protoInfo = ((ProtoInfo)_is.read(cache_protoInfo, 1, false));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.read(cache_deviceInfo, 2, false));

		// The current uid only tells the stream that tag 3 is a long.
		this.uid = _is.read(this.uid, 3, true);

		this.newmobile = _is.readString(4, true);

		this.smscode = _is.readString(5, true);

		this.sha1Psw = _is.readString(6, true);

		this.sessionData = _is.readString(7, true);
	}

	/**
	 * Lists the eight fields in tag order at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.newmobile, "newmobile");
		_ds.display(this.smscode, "smscode");
		_ds.display(this.sha1Psw, "sha1Psw");
		_ds.display(this.sessionData, "sessionData");
	}
}
