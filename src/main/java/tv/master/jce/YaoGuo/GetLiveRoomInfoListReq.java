/*
 * A request for a list of live rooms: a user id plus a start index and a size, sent as Jce tags 0,
 * 1 and 2. The two ints are written every time, even at 0, while a null user id is omitted.
 * readFrom reads all three tags optionally and leaves the int fields at their current values when
 * a tag is absent.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomInfoListReq extends JceStruct implements
		Cloneable {
	/**
	 * A shared template that tells readFrom to decode tag 0 as a UserId.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;
	/**
	 * Both ints default to 0 and go out on every write, so a request where neither is set is sent
	 * with start 0 and size 0.
	 */
	public int iStartIdx = 0;
	public int iSize = 0;

	public String className() {
		return "YaoGuo.GetLiveRoomInfoListReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLiveRoomInfoListReq";
	}

	public GetLiveRoomInfoListReq() {
	}

	public GetLiveRoomInfoListReq(UserId tId, int iStartIdx, int iSize) {
		this.tId = tId;
		this.iStartIdx = iStartIdx;
		this.iSize = iSize;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getIStartIdx() {
		return iStartIdx;
	}

	public void setIStartIdx(int iStartIdx) {
		this.iStartIdx = iStartIdx;
	}

	public int getISize() {
		return iSize;
	}

	public void setISize(int iSize) {
		this.iSize = iSize;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLiveRoomInfoListReq t = (GetLiveRoomInfoListReq) o;
		// All three fields must match for two requests to be equal, so requests that differ only
		// in iStartIdx or iSize are not equal.
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iStartIdx, t.iStartIdx))
				&& (JceUtil.equals(this.iSize, t.iSize));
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
			assert (false);
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iStartIdx, 1);
		_os.write(this.iSize, 2);
	}

	/**
	 * Reads in the same tag order as writeTo, and the int reads fall back to the fields' current
	 * values when their tags are missing.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.tId = ((UserId) _is.read(cache_tId, 0, false));
		this.iStartIdx = _is.read(this.iStartIdx, 1, false);
		this.iSize = _is.read(this.iSize, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iStartIdx, "iStartIdx");
		_ds.display(this.iSize, "iSize");
	}
}
