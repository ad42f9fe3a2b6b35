/*
 * Holds a UserId, a string sMD5, an int series id, a long lCurTime and an int
 * iRefundSubLessonCount, and encodes them as Jce tags 0 to 4. writeTo, readFrom and display walk
 * the five fields in the same tag order, so a new field needs the next free tag in all three.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteSeriesByAdminReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteSeriesByAdminReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteSeriesByAdminReq";
	}

	public DeleteSeriesByAdminReq() {
	}

	/**
	 * Arguments are stored as given; a null tId or sMD5 causes writeTo to leave out tag 0 or tag
	 * 1.
	 */
	public DeleteSeriesByAdminReq(UserId tId, String sMD5, int iSeriesID, long lCurTime, int iRefundSubLessonCount) {
		this.tId = tId;
		this.sMD5 = sMD5;
		this.iSeriesID = iSeriesID;
		this.lCurTime = lCurTime;
		this.iRefundSubLessonCount = iRefundSubLessonCount;
	}

	/**
	 * True when all five fields match under JceUtil.equals; sMD5 is cast to Object so that the
	 * Object overload compares the strings.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteSeriesByAdminReq other = (DeleteSeriesByAdminReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals((Object) sMD5, (Object) other.sMD5) && JceUtil.equals(iSeriesID, other.iSeriesID) && JceUtil.equals(lCurTime, other.lCurTime) && JceUtil.equals(iRefundSubLessonCount, other.iRefundSubLessonCount);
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
	 * Defaults to the empty string, so a new object still writes tag 1.
	 */
	public String sMD5 = "";

	public String getSMD5() {
		return sMD5;
	}

	public void setSMD5(String sMD5) {
		this.sMD5 = sMD5;
	}

	public int iSeriesID;

	public int getISeriesID() {
		return iSeriesID;
	}

	public void setISeriesID(int iSeriesID) {
		this.iSeriesID = iSeriesID;
	}

	public long lCurTime;

	public long getLCurTime() {
		return lCurTime;
	}

	public void setLCurTime(long lCurTime) {
		this.lCurTime = lCurTime;
	}

	public int iRefundSubLessonCount;

	public int getIRefundSubLessonCount() {
		return iRefundSubLessonCount;
	}

	public void setIRefundSubLessonCount(int iRefundSubLessonCount) {
		this.iRefundSubLessonCount = iRefundSubLessonCount;
	}

	/**
	 * Reference fields are written only when non-null, while the three primitives are always
	 * written, so tags 2, 3 and 4 appear even when their values are 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != sMD5) {
			_os.write(sMD5, 1);
		}
		_os.write(iSeriesID, 2);
		_os.write(lCurTime, 3);
		_os.write(iRefundSubLessonCount, 4);
	}

	/**
	 * Static UserId template passed to read when decoding tag 0, shared by every instance.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * All five tags are optional; for the primitives the current value is the fallback, so reading
	 * a stream without tag 4 into an object whose iRefundSubLessonCount is 3 leaves it at 3.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.sMD5 = _is.readString(1, false);
		this.iSeriesID = _is.read(this.iSeriesID, 2, false);
		this.lCurTime = _is.read(this.lCurTime, 3, false);
		this.iRefundSubLessonCount = _is.read(this.iRefundSubLessonCount, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sMD5, "sMD5");
		_ds.display(iSeriesID, "iSeriesID");
		_ds.display(lCurTime, "lCurTime");
		_ds.display(iRefundSubLessonCount, "iRefundSubLessonCount");
	}

}
