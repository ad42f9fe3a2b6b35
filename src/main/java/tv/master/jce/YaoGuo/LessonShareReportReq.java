/*
 * A request reporting that a lesson or a lesson series was shared. It carries the user identity as
 * a nested UserId struct under tag 0, and a lesson id and a series id under tags 1 and 2. The
 * field comments say which id applies: lessonId for a single lesson, seriesId for a series. Both
 * ids are always encoded, and the user struct is encoded only when it is set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 课程分享请求
 */
public final class LessonShareReportReq extends JceStruct implements Cloneable {

	/**
	 * A prototype UserId that readFrom passes to the stream so it decodes tag 0 as that struct
	 * type; it is created in the static block.
	 */
	static UserId cache_tId;

	//用户信息
	public UserId tId = null;
	//课程 id, 课程有效
	public int lessonId = 0;
	//系列课程 id, 系列课有效
	public int seriesId = 0;

	public String className() {
		return "YaoGuo.LessonShareReportReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonShareReportReq";
	}

	public LessonShareReportReq() {
	}

	public LessonShareReportReq(UserId tId, int lessonId, int seriesId) {
		this.tId = tId;
		this.lessonId = lessonId;
		this.seriesId = seriesId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public int getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	/**
	 * Equal only when the user structs match and both ids match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonShareReportReq t = (LessonShareReportReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lessonId, t.lessonId) && JceUtil.equals(seriesId, t.seriesId));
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
	 * The clone shares the same UserId object with the original; only the two ints are independent
	 * copies.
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
		// A request built without a user leaves tag 0 out entirely; the ids at tags 1 and 2 are
		// still written, even when 0.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lessonId, 1);
		_os.write(seriesId, 2);
	}

	static {
		cache_tId = new UserId();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Nothing is required, so input holding only tags 1 and 2 still decodes.
		tId = (UserId) _is.read(cache_tId, 0, false);
		lessonId = _is.read(lessonId, 1, false);
		seriesId = _is.read(seriesId, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lessonId, "lessonId");
		_ds.display(seriesId, "seriesId");
	}

}
