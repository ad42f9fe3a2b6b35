package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 提交全息直播视频接口
 *
 */
public final class SubmitMultTrainingVideoReq extends JceStruct implements Cloneable {

	/**
	 * Stores each argument as given. A null _tId or _videoUrl is later left out of the stream.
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
	 * Compares all four fields through e.a. A null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubmitMultTrainingVideoReq other = (SubmitMultTrainingVideoReq) o;
		return (e.a(this.tId, other.tId) 
				&& e.a(this.roomId, other.roomId)
				&& e.a(this.videoUrl, other.videoUrl) 
				&& e.a(this.actionIndex, other.actionIndex));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * Cloneable is implemented, so the catch is not expected to run. If it did, null would be
	 * returned.
	 */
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
	 * Tags 0 to 3 must match readFrom. roomId is written as a long, and tId and videoUrl are
	 * skipped when null.
	 */
	@Override
	public void writeTo(d _os) {
		if (null != this.tId) {
			_os.a(this.tId, 0);
		}
		_os.a(this.roomId, 1);
		if (null != this.videoUrl) {
			_os.c(this.videoUrl, 2);
		}
		_os.a(this.actionIndex, 3);
	}

	/**
	 * Static instance shared by all objects of this class, passed to the reader for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * All tags are optional. roomId and actionIndex pass their current value as the default.
	 */
	@Override
	public void readFrom(c _is) {
		this.tId = (UserId) _is.b(cache_tId, 0, false);
		this.roomId = _is.a(this.roomId, 1, false);
		this.videoUrl = _is.a(2, false);
		this.actionIndex = _is.a(this.actionIndex, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.tId, "tId");
		_ds.a(this.roomId, "roomId");
		_ds.a(this.videoUrl, "videoUrl");
		_ds.a(this.actionIndex, "actionIndex");
	}

}
