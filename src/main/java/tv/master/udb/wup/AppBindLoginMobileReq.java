/*
 * Holds the fields of a request that carries a uid, an otp byte array, a mobile number, an
 * smscode, a sha1Psw string and sessionData, together with request, protocol and device headers,
 * and moves them through the JCE tagged binary format. writeTo emits each field under tags 0 to 8,
 * and readFrom reads them back under the same tags, so the two must change together. readFrom
 * requires every tag except 4, and writeTo leaves tag 4 out when otp is null. The static cache_
 * fields are shared by all instances and are created lazily on the first readFrom.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileReq extends JceStruct implements Cloneable
{
	/**
	 * Shared by every instance and created on the first readFrom; it serves as the type template
	 * when tag 0 is decoded.
	 */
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

	/**
	 * Stores each argument by reference without copying, so the otp array and the header objects
	 * stay shared with the caller.
	 */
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

	/**
	 * Two requests are equal only when they are of exactly this class and all nine fields match
	 * through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindLoginMobileReq t = (AppBindLoginMobileReq)o;
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.protoInfo, t.protoInfo)) && (JceUtil.equals(this.deviceInfo, t.deviceInfo)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals((Object) this.otp, (Object) t.otp)) && (JceUtil.equals((Object) this.mobile, (Object) t.mobile)) && (JceUtil.equals((Object) this.smscode, (Object) t.smscode)) && (JceUtil.equals((Object) this.sha1Psw, (Object) t.sha1Psw)) && (JceUtil.equals((Object) this.sessionData, (Object) t.sessionData));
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
	 * Object.clone makes a shallow copy, so the copy shares header, protoInfo, deviceInfo and the
	 * otp array with this instance.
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
		_os.write(this.protoInfo, 1);
		_os.write(this.deviceInfo, 2);
		_os.write(this.uid, 3);
		// Tag 4 is skipped when otp is null, which matches readFrom reading tag 4 with the
		// required flag off.
		if (this.otp != null) {
			_os.write(this.otp, 4);
		}
		_os.write(this.mobile, 5);
		_os.write(this.smscode, 6);
		_os.write(this.sha1Psw, 7);
		_os.write(this.sessionData, 8);
	}

	public void readFrom(JceInputStream _is) {
		// The header template is built only when still null; tag 0 is then read with the required
		// flag set.
		if (cache_header == null) {
			cache_header = new RequestHeader();
		}
		this.header = ((RequestHeader)_is.read(cache_header, 0, true));

		if (cache_protoInfo == null) {
			cache_protoInfo = new ProtoInfo();
		}
		this.protoInfo = ((ProtoInfo)_is.read(cache_protoInfo, 1, true));

		if (cache_deviceInfo == null) {
			cache_deviceInfo = new DeviceInfo();
		}
		this.deviceInfo = ((DeviceInfo)_is.read(cache_deviceInfo, 2, true));

		// The current uid is passed only as the hint that tag 3 holds a long; the result comes
		// from the stream.
		this.uid = _is.read(this.uid, 3, true);

		if (cache_otp == null) {
			// A one-byte array serves only as the template that tells the stream tag 4 holds
			// bytes.
			cache_otp = new byte[] { 0 };
		}
		// Read with the required flag cleared, since writeTo omits tag 4 for a null otp.
		this.otp = _is.read(cache_otp, 4, false);

		this.mobile = _is.readString(5, true);

		this.smscode = _is.readString(6, true);

		this.sha1Psw = _is.readString(7, true);

		this.sessionData = _is.readString(8, true);
	}

	/**
	 * Appends each field under its own label at indent level _level, in the same order as the
	 * tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.otp, "otp");
		_ds.display(this.mobile, "mobile");
		_ds.display(this.smscode, "smscode");
		_ds.display(this.sha1Psw, "sha1Psw");
		_ds.display(this.sessionData, "sessionData");
	}
}
