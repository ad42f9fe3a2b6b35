/*
 * Carries a screenshot notification (a user id, a room id, a stream name and an image URL) and
 * encodes it as JCE tags 0 to 3. The two ids are always written, the two strings only when
 * non-null, and on reading all four tags are optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class ScreenShotEventNotifyReq extends JceStruct implements Cloneable {
	// 用户id
	public long lAUid = 0;
	// 直播房间id
	public long lRoomId = 0;
	// 主播推流sStreamName
	public String sStreamName = "";
	// 截取的截屏截下来的图片的url
	public String sUrl = "";

	public String className() {
		return "YaoGuo.ScreenShotEventNotifyReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.ScreenShotEventNotifyReq";
	}

	public ScreenShotEventNotifyReq() {
	}

	/**
	 * Stores the four values unchanged; no range or null checks are made.
	 */
	public ScreenShotEventNotifyReq(long lAUid, long lRoomId, String sStreamName, String sUrl) {
		this.lAUid = lAUid;
		this.lRoomId = lRoomId;
		this.sStreamName = sStreamName;
		this.sUrl = sUrl;
	}

	public long getLAUid() {
		return lAUid;
	}

	public void setLAUid(long lAUid) {
		this.lAUid = lAUid;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSStreamName() {
		return sStreamName;
	}

	public void setSStreamName(String sStreamName) {
		this.sStreamName = sStreamName;
	}

	public String getSUrl() {
		return sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		ScreenShotEventNotifyReq t = (ScreenShotEventNotifyReq) o;
		// Compares the two ids and then the two strings through JceUtil.equals, returning false at
		// the first difference; a null argument also gives false.
		return (com.duowan.taf.jce.JceUtil.equals(lAUid, t.lAUid)
				&& com.duowan.taf.jce.JceUtil.equals(lRoomId, t.lRoomId)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sStreamName), (Object) (t.sStreamName))
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sUrl), (Object) (t.sUrl)));
	}

	public int hashCode() {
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		_os.write(lAUid, 0);
		_os.write(lRoomId, 1);
		// The null checks mean writeTo never hands a null string to the output stream; the
		// matching tag is simply absent on the wire.
		if (null != sStreamName) {
			_os.write(sStreamName, 2);
		}
		if (null != sUrl) {
			_os.write(sUrl, 3);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// Each numeric read passes the current field value as the fallback for an absent tag, so a
		// reused instance keeps its earlier ids when the stream omits tags 0 or 1.
		this.lAUid = _is.read(lAUid, 0, false);
		this.lRoomId = _is.read(lRoomId, 1, false);
		this.sStreamName = _is.readString(2, false);
		this.sUrl = _is.readString(3, false);
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(lAUid, "lAUid");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sStreamName, "sStreamName");
		_ds.display(sUrl, "sUrl");
	}

}
