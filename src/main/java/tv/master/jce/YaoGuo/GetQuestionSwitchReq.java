package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 获取问答开关状态req
 */
public final class GetQuestionSwitchReq extends JceStruct  implements Cloneable{

	/**
	 * 用户id
	 */
	public UserId tId = null;
	/**
	 * 课程id
	 */
	public int lessonId = 0;

	public GetQuestionSwitchReq() {
	}

	/**
	 * Stores both values as given. A null tId is left out by writeTo, while lessonId is always
	 * written.
	 */
	public GetQuestionSwitchReq(UserId tId, int lessonId) {
		this.tId = tId;
		this.lessonId = lessonId;
	}

	public String className() {
		return "YaoGuo.GetQuestionSwitchReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetQuestionSwitchReq";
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

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetQuestionSwitchReq t = (GetQuestionSwitchReq) o;
		return (e.a(this.tId, t.tId) && e.a(this.lessonId, t.lessonId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	@Override
    public void writeTo(d _os) {
		// Numbers 0 and 1 pair with the ones in readFrom. Change them only together.
		if (null != tId) {
			_os.a(tId, 0);
		}
		_os.a(lessonId, 1);
	}

	/**
	 * One static UserId is passed to readFrom for field 0 on every call.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(c _is) {
		tId = (UserId) _is.b(cache_tId, 0, false);
		lessonId = _is.a(lessonId, 1, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(tId, "tId");
		_ds.a(lessonId, "lessonId");
	}

}
