/*
 * Notifies a client that a lesson's status changed. It carries the lesson id and the new status
 * code as Jce tags 0 and 1, and optionally the full LessonInfo under tag 2. writeTo always emits
 * the two ints and adds the nested struct only when it is set. readFrom decodes the same tags,
 * using a static LessonInfo prototype to tell the stream which struct type tag 2 holds.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LessonStatusChangeNotice extends JceStruct implements Cloneable {

	/**
	 * A prototype for decoding tag 2, created once in the static block.
	 */
	static LessonInfo cache_lessonInfo;

	//课程ID
	public int iLessonId = 0;
	//课程状态
	public int iStatus = 0;
	//课程信息
	public LessonInfo lessonInfo = null;

	public String className() {
		return "YaoGuo.LessonStatusChangeNotice";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonStatusChangeNotice";
	}

	public LessonStatusChangeNotice() {
	}

	public LessonStatusChangeNotice(int iLessonId, int iStatus, LessonInfo lessonInfo) {
		this.iLessonId = iLessonId;
		this.iStatus = iStatus;
		this.lessonInfo = lessonInfo;
	}

	public int getILessonId() {
		return iLessonId;
	}

	public void setILessonId(int iLessonId) {
		this.iLessonId = iLessonId;
	}

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public LessonInfo getLessonInfo() {
		return lessonInfo;
	}

	public void setLessonInfo(LessonInfo lessonInfo) {
		this.lessonInfo = lessonInfo;
	}

	/**
	 * Compares the id, the status and the nested LessonInfo, in that order, stopping at the first
	 * mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonStatusChangeNotice t = (LessonStatusChangeNotice) o;
		return (JceUtil.equals(iLessonId, t.iLessonId) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(lessonInfo, t.lessonInfo));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * The clone shares the nested LessonInfo with the original; the two int fields are copied.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A notice with only an id and a status still encodes tags 0 and 1, and tag 2 appears only
		// when lessonInfo is non-null.
		_os.write(iLessonId, 0);
		_os.write(iStatus, 1);
		if (null != lessonInfo) {
			_os.write(lessonInfo, 2);
		}
	}

	static {
		cache_lessonInfo = new LessonInfo();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// All three reads are optional. For iLessonId and iStatus the current value is passed in
		// as the fallback when a tag is absent.
		iLessonId = _is.read(iLessonId, 0, false);
		iStatus = _is.read(iStatus, 1, false);
		lessonInfo = (LessonInfo) _is.read(cache_lessonInfo, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iLessonId, "iLessonId");
		_ds.display(iStatus, "iStatus");
		_ds.display(lessonInfo, "lessonInfo");
	}

}
