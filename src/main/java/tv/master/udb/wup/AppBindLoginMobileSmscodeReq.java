/*
 * Serializes a request made of request, protocol and device headers, a uid, an otp string and a
 * mobile number to and from the JCE tagged format under tags 0 to 5. Unlike AppBindLoginMobileReq,
 * which sends otp as bytes, here otp is a string. Every tag is written without a null check and
 * read as required. The static cache_ templates are shared across instances and created lazily by
 * readFrom.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindLoginMobileSmscodeReq extends JceStruct implements Cloneable
{
	static RequestHeader cache_header;
	public RequestHeader header = null;
	static ProtoInfo cache_protoInfo;
	public ProtoInfo protoInfo = null;
	static DeviceInfo cache_deviceInfo;
	public DeviceInfo deviceInfo = null;
	public long uid = 0L;
	public String otp = "";
	public String mobile = "";

	public String className()
	{
		return "wup.AppBindLoginMobileSmscodeReq";
	}

	public String fullClassName() {
		return "tv.master.udb.wup.AppBindLoginMobileSmscodeReq";
	}

	public AppBindLoginMobileSmscodeReq()
	{
	}

	/**
	 * Assigns the arguments directly, so the header, protoInfo and deviceInfo objects remain
	 * shared with the caller.
	 */
	public AppBindLoginMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp, String mobile) {
		this.header = header;
		this.protoInfo = protoInfo;
		this.deviceInfo = deviceInfo;
		this.uid = uid;
		this.otp = otp;
		this.mobile = mobile;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if ((o == null) || (getClass() != o.getClass())) return false;
		AppBindLoginMobileSmscodeReq t = (AppBindLoginMobileSmscodeReq)o;
		// Requires the exact same class and matching values in all six fields.
		return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.protoInfo, t.protoInfo)) && (JceUtil.equals(this.deviceInfo, t.deviceInfo)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals((Object) this.otp, (Object) t.otp)) && (JceUtil.equals((Object) this.mobile, (Object) t.mobile));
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
	 * Shallow copy through Object.clone: the nested header objects are shared, and the strings are
	 * immutable.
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

	/**
	 * Writes all six fields without null checks, matching readFrom, which reads each of tags 0 to
	 * 5 as required.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.header, 0);
		_os.write(this.protoInfo, 1);
		_os.write(this.deviceInfo, 2);
		_os.write(this.uid, 3);
		_os.write(this.otp, 4);
		_os.write(this.mobile, 5);
	}

	public void readFrom(JceInputStream _is) {
		// header, protoInfo and deviceInfo are all required here, unlike the optional tags 1 and 2
		// in AppBindNewMobileReq.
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

		// The current uid is used only as the hint that tag 3 holds a long.
		this.uid = _is.read(this.uid, 3, true);

		this.otp = _is.readString(4, true);

		this.mobile = _is.readString(5, true);
	}

	/**
	 * Labels each field in tag order at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.header, "header");
		_ds.display(this.protoInfo, "protoInfo");
		_ds.display(this.deviceInfo, "deviceInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.otp, "otp");
		_ds.display(this.mobile, "mobile");
	}
}
