/*
 * Holds a UserId and two ints, iType and iID, and encodes them as Jce tags 0, 1 and 2; readFrom
 * expects the same tag numbers that writeTo uses.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteLessonEventReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteLessonEventReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteLessonEventReq";
	}

	public DeleteLessonEventReq() {
	}

	public DeleteLessonEventReq(UserId tId, int iType, int iID) {
		this.tId = tId;
		this.iType = iType;
		this.iID = iID;
	}

	/**
	 * Compares field by field through JceUtil.equals, so two requests are equal when tId, iType
	 * and iID all match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteLessonEventReq other = (DeleteLessonEventReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(iType, other.iType) && JceUtil.equals(iID, other.iID);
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

	public int iType;

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int iID;

	public int getIID() {
		return iID;
	}

	public void setIID(int iID) {
		this.iID = iID;
	}

	/**
	 * tId is written only when non-null; iType and iID are written even when they are 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iType, 1);
		_os.write(iID, 2);
	}

	/**
	 * One static instance, shared across the class, given to read as the type template for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Every tag is optional; a missing int tag keeps the field's current value, so reading an
	 * empty stream into a new object leaves iType and iID at 0.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.iType = _is.read(this.iType, 1, false);
		this.iID = _is.read(this.iID, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iType, "iType");
		_ds.display(iID, "iID");
	}

}
