/*
 * Uses the same layout as the forbid-live request with an extra int operation type: tId at tag 0,
 * iOperType at 1, then the live, user and room ids at tags 2 to 4. writeTo skips tId when it is
 * null. readFrom reads the tags back in the same order, using a static UserId prototype shared
 * across instances. display, equals and clone cover all five fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ManualOperLiveReq extends JceStruct implements Cloneable {


	public UserId tId = null;


	public int iOperType = 0;


	public long lLiveId = 0L;


	public long lUid = 0L;


	public long lRoomId = 0L;

	public String className() {
		return "YaoGuo.ManualOperLiveReq";
	}

	public String fullClassName() {
		return "tv.master.jce.ManualOperLiveReq";
	}

	/**
	 * Setters receive the initializers, giving a null tId, operation type 0 and all three ids 0.
	 */
	public ManualOperLiveReq() {
		setTId(this.tId);
		setIOperType(this.iOperType);
		setLLiveId(this.lLiveId);
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
	}

	public ManualOperLiveReq(UserId tId, int iOperType, long lLiveId, long lUid, long lRoomId) {
		setTId(tId);
		setIOperType(iOperType);
		setLLiveId(lLiveId);
		setLUid(lUid);
		setLRoomId(lRoomId);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIOperType() {
		return this.iOperType;
	}

	public void setIOperType(int iOperType) {
		this.iOperType = iOperType;
	}

	public long getLLiveId() {
		return this.lLiveId;
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ManualOperLiveReq t = (ManualOperLiveReq) o;
		return (JceUtil.equals(this.tId, t.tId))
				&& (JceUtil.equals(this.iOperType, t.iOperType))
				&& (JceUtil.equals(this.lLiveId, t.lLiveId))
				&& (JceUtil.equals(this.lUid, t.lUid))
				&& (JceUtil.equals(this.lRoomId, t.lRoomId));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * The tag numbers here are one higher than in the forbid-live request because iOperType takes
	 * tag 1; readFrom must use the same numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iOperType, 1);
		_os.write(this.lLiveId, 2);
		_os.write(this.lUid, 3);
		_os.write(this.lRoomId, 4);
	}

	static UserId cache_tId;

	/**
	 * The shared UserId prototype is built lazily on first use. Each primitive read keeps the
	 * current value when its tag is absent; for example, a stream holding only tags 1 and 2 leaves
	 * lUid and lRoomId at 0 on a new object.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		setIOperType(_is.read(this.iOperType, 1, false));
		setLLiveId(_is.read(this.lLiveId, 2, false));
		setLUid(_is.read(this.lUid, 3, false));
		setLRoomId(_is.read(this.lRoomId, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iOperType, "iOperType");
		_ds.display(this.lLiveId, "lLiveId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
	}


}
