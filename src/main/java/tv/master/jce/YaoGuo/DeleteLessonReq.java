/*
 * Holds a UserId and an int lesson id and encodes them as Jce tags 0 and 1; writeTo, readFrom and
 * display each handle the two fields in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteLessonReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteLessonReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteLessonReq";
	}

	public DeleteLessonReq() {
	}

	public DeleteLessonReq(UserId tId, int iLessonId) {
		this.tId = tId;
		this.iLessonId = iLessonId;
	}

	/**
	 * Equal when both tId and iLessonId match under JceUtil.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteLessonReq other = (DeleteLessonReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(iLessonId, other.iLessonId);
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

	public int iLessonId;

	public int getILessonId() {
		return iLessonId;
	}

	public void setILessonId(int iLessonId) {
		this.iLessonId = iLessonId;
	}

	/**
	 * Omits tag 0 when tId is null; tag 1 is always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iLessonId, 1);
	}

	/**
	 * Static template passed to read for decoding tag 0, shared by all instances.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Both tags are optional; without tag 1, iLessonId keeps its current value, which is passed as
	 * the read fallback.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.iLessonId = _is.read(this.iLessonId, 1, false);
	}

	/**
	 * Appends each field with its name at indentation level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iLessonId, "iLessonId");
	}

}
