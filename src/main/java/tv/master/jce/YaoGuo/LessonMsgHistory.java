/*
 * Holds one chat message from a lesson's history (sender id, nickname, avatar, video play
 * position, send time and text) and converts it to and from the Jce tagged encoding. writeTo and
 * readFrom use the same tags 0 to 5, in field order, so changing a tag in one of them means
 * changing it in the other and in every peer that reads or writes this struct. display writes the
 * same six fields, in the same order, into a StringBuilder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 消息历史
 */
public final class LessonMsgHistory extends JceStruct implements Cloneable {

	//用户id
	public long uid = 0L;
	//昵称
	public String nick = "";
	//头像
	public String avatar = "";
	//视频播放位置
	public int videoTime = 0;
	//发送时间
	public String sendTime = "";
	//内容
	public String content = "";

	/**
	 * Returns the module-qualified struct name, the module "YaoGuo" followed by the class name,
	 * without the Java package.
	 */
	public String className() {
		return "YaoGuo.LessonMsgHistory";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonMsgHistory";
	}

	public LessonMsgHistory() {
	}

	public LessonMsgHistory(long uid, String nick, String avatar, int videoTime, String sendTime, String content) {
		this.uid = uid;
		this.nick = nick;
		this.avatar = avatar;
		this.videoTime = videoTime;
		this.sendTime = sendTime;
		this.content = content;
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

	public int getVideoTime() {
		return videoTime;
	}

	public void setVideoTime(int videoTime) {
		this.videoTime = videoTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Two messages are equal only when all six fields match; the fields are compared in
	 * declaration order and the comparison stops at the first difference.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonMsgHistory t = (LessonMsgHistory) o;
		return (JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) nick, (Object) t.nick) && JceUtil.equals((Object) avatar, (Object) t.avatar)
				&& JceUtil.equals(videoTime, t.videoTime) && JceUtil.equals((Object) sendTime, (Object) t.sendTime)
				&& JceUtil.equals((Object) content, (Object) t.content));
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
	 * Object.clone copies each field one to one, so the copy refers to the same String instances
	 * as the original.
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
		// The two numeric fields are always written. Each String is written only when it is
		// non-null, so a null nick just leaves tag 1 out of the encoding.
		_os.write(uid, 0);
		if (null != nick) {
			_os.write(nick, 1);
		}
		if (null != avatar) {
			_os.write(avatar, 2);
		}
		_os.write(videoTime, 3);
		if (null != sendTime) {
			_os.write(sendTime, 4);
		}
		if (null != content) {
			_os.write(content, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every read passes isRequire false, so a missing tag does not fail the decode. For uid
		// and videoTime the current field value is passed in as the fallback for an absent tag.
		uid = _is.read(uid, 0, false);
		nick = _is.readString(1, false);
		avatar = _is.readString(2, false);
		videoTime = _is.read(videoTime, 3, false);
		sendTime = _is.readString(4, false);
		content = _is.readString(5, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// The field labels match the Java field names, and the fields are written at the
		// indentation level given by _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(nick, "nick");
		_ds.display(avatar, "avatar");
		_ds.display(videoTime, "videoTime");
		_ds.display(sendTime, "sendTime");
		_ds.display(content, "content");
	}

}
