/*
 * Describes a question raised in a lesson: the asking user's id, nickname and avatar, the lesson
 * id, the question text, a gift count, a status and the question's own id. writeTo encodes the
 * eight fields under Jce tags 0 to 7 in declaration order, and readFrom decodes them with the same
 * tags. The two methods must therefore keep identical numbering to stay compatible with each other
 * and with the other side of the connection.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 课堂提问的信息定义
 */
public final class LessonQuestion extends JceStruct implements Cloneable {

	//用户id
	public long uid = 0L;
	//昵称
	public String nick = "";
	//头像
	public String avatar = "";
	//课堂id
	public int lessonId = 0;
	//提问
	public String question = "";
	//礼物个数
	public int giftCnt = 0;
	//状态
	public int status = 0;
	//提问唯一标识
	public int id = 0;

	public String className() {
		return "YaoGuo.LessonQuestion";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonQuestion";
	}

	public LessonQuestion() {
	}

	public LessonQuestion(long uid, String nick, String avatar, int lessonId, String question, int giftCnt, int status, int id) {
		this.uid = uid;
		this.nick = nick;
		this.avatar = avatar;
		this.lessonId = lessonId;
		this.question = question;
		this.giftCnt = giftCnt;
		this.status = status;
		this.id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public int getGiftCnt() {
		return giftCnt;
	}

	public void setGiftCnt(int giftCnt) {
		this.giftCnt = giftCnt;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Equality requires all eight fields to match, including giftCnt and status. So the same
	 * question with a different gift count is a different value.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonQuestion t = (LessonQuestion) o;
		return (JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) nick, (Object) t.nick) && JceUtil.equals((Object) avatar, (Object) t.avatar)
				&& JceUtil.equals(lessonId, t.lessonId) && JceUtil.equals((Object) question, (Object) t.question)
				&& JceUtil.equals(giftCnt, t.giftCnt) && JceUtil.equals(status, t.status) && JceUtil.equals(id, t.id));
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
	 * The result is a field-by-field copy made by Object.clone; String fields are shared with the
	 * original, not duplicated.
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
		// Only nick, avatar and question are skipped when null; the five int and long fields are
		// always written. For example, a question whose avatar is null encodes tags 0, 1, 3, 4, 5,
		// 6 and 7.
		_os.write(uid, 0);
		if (null != nick) {
			_os.write(nick, 1);
		}
		if (null != avatar) {
			_os.write(avatar, 2);
		}
		_os.write(lessonId, 3);
		if (null != question) {
			_os.write(question, 4);
		}
		_os.write(giftCnt, 5);
		_os.write(status, 6);
		_os.write(id, 7);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in the same order they are written, and none is required, so input that
		// lacks, say, tag 5 still decodes. For the numeric fields the current value is passed in
		// as the fallback when a tag is absent.
		uid = _is.read(uid, 0, false);
		nick = _is.readString(1, false);
		avatar = _is.readString(2, false);
		lessonId = _is.read(lessonId, 3, false);
		question = _is.readString(4, false);
		giftCnt = _is.read(giftCnt, 5, false);
		status = _is.read(status, 6, false);
		id = _is.read(id, 7, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// The labels follow the Java field names in declaration order, matching the tag order used
		// by writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(nick, "nick");
		_ds.display(avatar, "avatar");
		_ds.display(lessonId, "lessonId");
		_ds.display(question, "question");
		_ds.display(giftCnt, "giftCnt");
		_ds.display(status, "status");
		_ds.display(id, "id");
	}

}
