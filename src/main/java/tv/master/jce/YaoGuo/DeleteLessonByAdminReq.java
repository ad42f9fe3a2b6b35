/*
 * Holds a UserId, a string sMD5, an int lesson id and a long lCurTime, and moves them to and from
 * the Jce binary format under tags 0 to 3. writeTo, readFrom and display walk the fields in the
 * same tag order, so all three must change together when a field is added.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteLessonByAdminReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteLessonByAdminReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteLessonByAdminReq";
	}

	public DeleteLessonByAdminReq() {
	}

	/**
	 * Stores the arguments as given; passing null for tId or sMD5 makes writeTo leave that tag
	 * out.
	 */
	public DeleteLessonByAdminReq(UserId tId, String sMD5, int iLessonID, long lCurTime) {
		this.tId = tId;
		this.sMD5 = sMD5;
		this.iLessonID = iLessonID;
		this.lCurTime = lCurTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteLessonByAdminReq other = (DeleteLessonByAdminReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals((Object) sMD5, (Object) other.sMD5) && JceUtil.equals(iLessonID, other.iLessonID) && JceUtil.equals(lCurTime, other.lCurTime);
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
	 * Starts as an empty string, so tag 1 is written unless a caller sets it to null.
	 */
	public String sMD5 = "";

	public String getSMD5() {
		return sMD5;
	}

	public void setSMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	public int iLessonID;

	public int getILessonID() {
		return iLessonID;
	}

	public void setILessonID(int iLessonID) {
		this.iLessonID = iLessonID;
	}

	public long lCurTime;

	public long getLCurTime() {
		return lCurTime;
	}

	public void setLCurTime(long lCurTime) {
		this.lCurTime = lCurTime;
	}

	/**
	 * Each field goes out under a fixed tag number that the reading side matches on; a null tId or
	 * sMD5 is skipped, while the two primitives are always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != sMD5) {
			_os.write(sMD5, 1);
		}
		_os.write(iLessonID, 2);
		_os.write(lCurTime, 3);
	}

	/**
	 * Shared by every instance and handed to read as the UserId template for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Tags are read as optional, and the current field value is passed as the fallback, so a
	 * stream without tag 2 leaves iLessonID at its previous value, 0 on a new object.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.sMD5 = _is.readString(1, false);
		this.iLessonID = _is.read(this.iLessonID, 2, false);
		this.lCurTime = _is.read(this.lCurTime, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sMD5, "sMD5");
		_ds.display(iLessonID, "iLessonID");
		_ds.display(lCurTime, "lCurTime");
	}

}
