/*
 * Carries a user identity plus live, user and room ids as one JCE struct. writeTo emits tId under
 * tag 0 only when it is non-null, then the three long ids under tags 1 to 3. readFrom decodes the
 * same tags, using a static UserId prototype shared by all instances for tag 0. display, equals
 * and clone cover the same four fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ManualForbidLiveReq extends JceStruct implements Cloneable {


	public UserId tId = null;


	public long lLiveId = 0L;


	public long lUid = 0L;


	public long lRoomId = 0L;

	/**
	 * The struct name reported by this type, separate from the Java path that fullClassName
	 * returns.
	 */
	public String className() {
		return "Master.ManualForbidLiveReq";
	}

	public String fullClassName() {
		return "tv.master.jce.ManualForbidLiveReq";
	}

	public ManualForbidLiveReq() {
		setTId(this.tId);
		setLLiveId(this.lLiveId);
		setLUid(this.lUid);
		setLRoomId(this.lRoomId);
	}

	public ManualForbidLiveReq(UserId tId, long lLiveId, long lUid, long lRoomId) {
		setTId(tId);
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
		ManualForbidLiveReq t = (ManualForbidLiveReq) o;
		return (JceUtil.equals(this.tId, t.tId))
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

	/**
	 * Copies field by field; the clone shares the same UserId object as the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lLiveId, 1);
		_os.write(this.lUid, 2);
		_os.write(this.lRoomId, 3);
	}

	/**
	 * Created on the first readFrom, then reused by every instance as the type template for
	 * decoding tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		setTId((UserId) _is.read(cache_tId, 0, false));
		// Long reads pass the current value as the fallback, so a missing tag keeps 0 on a fresh
		// object.
		setLLiveId(_is.read(this.lLiveId, 1, false));
		setLUid(_is.read(this.lUid, 2, false));
		setLRoomId(_is.read(this.lRoomId, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lLiveId, "lLiveId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
	}


}
