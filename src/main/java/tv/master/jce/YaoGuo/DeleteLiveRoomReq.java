/*
 * Holds a UserId and a long room id and encodes them as Jce tags 0 and 1, with readFrom decoding
 * the same tags that writeTo emits.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteLiveRoomReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteLiveRoomReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteLiveRoomReq";
	}

	public DeleteLiveRoomReq() {
	}

	public DeleteLiveRoomReq(UserId tId, long lRoomId) {
		this.tId = tId;
		this.lRoomId = lRoomId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteLiveRoomReq other = (DeleteLiveRoomReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(lRoomId, other.lRoomId);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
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

	public UserId tId;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * Kept as a long; the stream's long overloads write and read it.
	 */
	public long lRoomId;

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	/**
	 * tId is skipped when null; lRoomId is written for every value, including 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lRoomId, 1);
	}

	/**
	 * Static UserId template handed to read for tag 0, shared by all instances.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Tags are optional; a stream lacking tag 1 leaves lRoomId at the value it held before, 0 on a
	 * freshly built object.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.lRoomId = _is.read(this.lRoomId, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lRoomId, "lRoomId");
	}

}
