/*
 * Carries one video submission for a room as a JCE struct: a user, a long room id, a video URL and
 * an action index. writeTo emits tags 0 to 3 in field order, and readFrom decodes the same tags,
 * so the tag numbers and types must stay paired between them. Here the room id is a long, while
 * the ids in the neighbouring request types are ints.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 提交全息直播视频接口
 *
 */
public final class SubmitMultTrainingVideoReq extends JceStruct implements Cloneable {

	/**
	 * Assigns the four arguments directly; nothing is validated, so a negative actionIndex or a
	 * null videoUrl passes through.
	 */
	public SubmitMultTrainingVideoReq(UserId _tId, long _roomId,
			String _videoUrl, int _actionIndex) {
		this.tId = _tId;
		this.roomId = _roomId;
		this.videoUrl = _videoUrl;
		this.actionIndex = _actionIndex;
	}

	public SubmitMultTrainingVideoReq() {
	}

	public String className() {
		return "YaoGuo.SubmitMultTrainingVideoReq";
	}

	/** 用户ID */
	public UserId tId = null;

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SubmitMultTrainingVideoReq";
	}

	/**
	 * 用户ID
	 */
	public UserId getTId() {
		return tId;
	}

	/**
	 * 用户ID
	 */
	public void setTId(UserId _tId) {
		this.tId = _tId;
	}

	/** 教室ID */
	public long roomId = 0L;

	/**
	 * 教室ID
	 */
	public long getRoomId() {
		return roomId;
	}

	/**
	 * 教室ID
	 */
	public void setRoomId(long _roomId) {
		this.roomId = _roomId;
	}

	/** 视频URL */
	public String videoUrl = "";

	/**
	 * 视频URL
	 */
	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * 视频URL
	 */
	public void setVideoUrl(String _videoUrl) {
		this.videoUrl = _videoUrl;
	}

	/** 动作分解索引 */
	public int actionIndex = 0;

	/**
	 * 动作分解索引
	 */
	public int getActionIndex() {
		return actionIndex;
	}

	/**
	 * 动作分解索引
	 */
	public void setActionIndex(int _actionIndex) {
		this.actionIndex = _actionIndex;
	}

	/**
	 * Null gives false; otherwise all four fields must match through JceUtil.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubmitMultTrainingVideoReq other = (SubmitMultTrainingVideoReq) o;
		return (JceUtil.equals(this.tId, other.tId) 
				&& JceUtil.equals(this.roomId, other.roomId)
				&& JceUtil.equals(this.videoUrl, other.videoUrl) 
				&& JceUtil.equals(this.actionIndex, other.actionIndex));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * tId and videoUrl are written only when non-null. roomId (tag 1) and actionIndex (tag 3) are
	 * always written, so a default request still carries 0L and 0.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.roomId, 1);
		if (null != this.videoUrl) {
			_os.write(this.videoUrl, 2);
		}
		_os.write(this.actionIndex, 3);
	}

	/**
	 * A single static UserId shared by all instances, passed to read as the type for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Every tag is read as optional, mirroring writeTo. The read at tag 1 must stay a long read to
	 * match what writeTo sends.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.roomId = _is.read(this.roomId, 1, false);
		this.videoUrl = _is.readString(2, false);
		this.actionIndex = _is.read(this.actionIndex, 3, false);
	}

	/**
	 * Appends the four fields with their names at the given indent level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.roomId, "roomId");
		_ds.display(this.videoUrl, "videoUrl");
		_ds.display(this.actionIndex, "actionIndex");
	}

}
