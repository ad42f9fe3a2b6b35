/*
 * Holds a request body asking for the Q&A switch state: a user identity at tag 0 and a lesson id
 * at tag 1. writeTo writes the user only when it is set and always writes the lesson id. readFrom
 * decodes both as optional, using a static user template. display prints both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId));
	}

	/**
	 * On every call a stack trace is printed and 0 is returned, so all instances hash alike.
	 */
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
    public void writeTo(JceOutputStream _os) {
		// A null user is left out. The lesson id is an int and is always written, so lesson 0 is
		// still sent explicitly.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lessonId, 1);
	}

	/**
	 * Static template shared by every instance; the reader uses it to build the user struct at tag
	 * 0.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(JceInputStream _is) {
		tId = (UserId) _is.read(cache_tId, 0, false);
		// The current lesson id serves as the fallback if tag 1 is absent, and false marks the tag
		// optional.
		lessonId = _is.read(lessonId, 1, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lessonId, "lessonId");
	}

}
