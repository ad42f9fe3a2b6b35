/*
 * Holds a UserId and an int series id and encodes them as Jce tags 0 and 1; readFrom decodes the
 * same tags that writeTo emits, and display lists them in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteSeriesReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteSeriesReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteSeriesReq";
	}

	public DeleteSeriesReq() {
	}

	public DeleteSeriesReq(UserId tId, int iSeriesID) {
		this.tId = tId;
		this.iSeriesID = iSeriesID;
	}

	/**
	 * Equal when tId and iSeriesID both match under JceUtil.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteSeriesReq other = (DeleteSeriesReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(iSeriesID, other.iSeriesID);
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

	public int iSeriesID;

	public int getISeriesID() {
		return iSeriesID;
	}

	public void setISeriesID(int iSeriesID) {
		this.iSeriesID = iSeriesID;
	}

	/**
	 * tId is skipped when null; iSeriesID is written for every value.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iSeriesID, 1);
	}

	/**
	 * Shared static template given to read for decoding tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Both tags are optional; if tag 1 is missing, iSeriesID keeps the value it had before the
	 * call.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.iSeriesID = _is.read(this.iSeriesID, 1, false);
	}

	/**
	 * Appends tId and iSeriesID, each labelled with its name, at indentation level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iSeriesID, "iSeriesID");
	}

}
