/*
 * Describes one subscribed room as a JCE struct of sixteen fields: ids, names, a snapshot URL,
 * counts, live state, a description, an avatar, game info and a push flag. writeTo emits them
 * under tags 0 to 15 in declaration order, and readFrom reads the same tags back. Each field's tag
 * and type must therefore be identical in both methods. Every field is a primitive or a string, so
 * no static template is needed for decoding.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * The public fields are also the storage behind the getters and setters, so callers may use either
 * with the same effect.
 */
public final class SubscribeRoomInfo extends JceStruct implements Cloneable {

	/**
	 * Takes all sixteen values in tag order and stores them unchecked; null strings are kept and
	 * become absent tags on write.
	 */
	public SubscribeRoomInfo(long _lRoomId, String _sRoomName, long _lPid,
			String _sNick, String _sVideoCaptureUrl, int _iSubscribedCount,
			String _sPrivateHost, int _iAttendeeCount, int _iIsLiving,
			int _iLastLiveTimeDiff, String _sDescription, String _sAvatar,
			int _iLastGameId, long _lTopicId, int _iPushFlag, String _sGameName) {
		this.lRoomId = _lRoomId;
		this.sRoomName = _sRoomName;
		this.lPid = _lPid;
		this.sNick = _sNick;
		this.sVideoCaptureUrl = _sVideoCaptureUrl;
		this.iSubscribedCount = _iSubscribedCount;
		this.sPrivateHost = _sPrivateHost;
		this.iAttendeeCount = _iAttendeeCount;
		this.iIsLiving = _iIsLiving;
		this.iLastLiveTimeDiff = _iLastLiveTimeDiff;
		this.sDescription = _sDescription;
		this.sAvatar = _sAvatar;
		this.iLastGameId = _iLastGameId;
		this.lTopicId = _lTopicId;
		this.iPushFlag = _iPushFlag;
		this.sGameName = _sGameName;
	}

	public SubscribeRoomInfo() {
	}

	/**
	 * Returns the module-prefixed name, while fullClassName returns the Java package path.
	 */
	public String className() {
		return "YaoGuo.SubscribeRoomInfo";
	}

	/** 房间id */
	public long lRoomId = 0L;

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SubscribeRoomInfo";
	}

	/**
	 * 房间id
	 */
	public long getLRoomId() {
		return lRoomId;
	}

	/**
	 * 房间id
	 */
	public void setLRoomId(long _lRoomId) {
		this.lRoomId = _lRoomId;
	}

	/** 房间名 */
	public String sRoomName = "";

	/**
	 * 房间名
	 */
	public String getSRoomName() {
		return sRoomName;
	}

	/**
	 * 房间名
	 */
	public void setSRoomName(String _sRoomName) {
		this.sRoomName = _sRoomName;
	}

	/** 对方id */
	public long lPid = 0L;

	/**
	 * 对方id
	 */
	public long getLPid() {
		return lPid;
	}

	/**
	 * 对方id
	 */
	public void setLPid(long _lPid) {
		this.lPid = _lPid;
	}

	/** 对方Nick */
	public String sNick = "";

	/**
	 * 对方Nick
	 */
	public String getSNick() {
		return sNick;
	}

	/**
	 * 对方Nick
	 */
	public void setSNick(String _sNick) {
		this.sNick = _sNick;
	}

	/** 视频快照 */
	public String sVideoCaptureUrl = "";

	/**
	 * 视频快照
	 */
	public String getSVideoCaptureUrl() {
		return sVideoCaptureUrl;
	}

	/**
	 * 视频快照
	 */
	public void setSVideoCaptureUrl(String _sVideoCaptureUrl) {
		this.sVideoCaptureUrl = _sVideoCaptureUrl;
	}

	/** 订阅人数 */
	public int iSubscribedCount = 0;

	/**
	 * 订阅人数
	 */
	public int getISubscribedCount() {
		return iSubscribedCount;
	}

	/**
	 * 订阅人数
	 */
	public void setISubscribedCount(int _iSubscribedCount) {
		this.iSubscribedCount = _iSubscribedCount;
	}

	/** 用户组 */
	public String sPrivateHost = "";

	/**
	 * 用户组
	 */
	public String getSPrivateHost() {
		return sPrivateHost;
	}

	/**
	 * 用户组
	 */
	public void setSPrivateHost(String _sPrivateHost) {
		this.sPrivateHost = _sPrivateHost;
	}

	/** 在线人数 */
	public int iAttendeeCount = 0;

	/**
	 * 在线人数
	 */
	public int getIAttendeeCount() {
		return iAttendeeCount;
	}

	/**
	 * 在线人数
	 */
	public void setIAttendeeCount(int _iAttendeeCount) {
		this.iAttendeeCount = _iAttendeeCount;
	}

	/** 直播标识 */
	public int iIsLiving = 0;

	/**
	 * 直播标识
	 */
	public int getIIsLiving() {
		return iIsLiving;
	}

	/**
	 * 直播标识
	 */
	public void setIIsLiving(int _iIsLiving) {
		this.iIsLiving = _iIsLiving;
	}

	/** 最后直播结束时间 距离当前时间差 */
	public int iLastLiveTimeDiff = 0;

	/**
	 * 最后直播结束时间 距离当前时间差
	 */
	public int getILastLiveTimeDiff() {
		return iLastLiveTimeDiff;
	}

	/**
	 * 最后直播结束时间 距离当前时间差
	 */
	public void setILastLiveTimeDiff(int _iLastLiveTimeDiff) {
		this.iLastLiveTimeDiff = _iLastLiveTimeDiff;
	}

	/** 简介 */
	public String sDescription = "";

	/**
	 * 简介
	 */
	public String getSDescription() {
		return sDescription;
	}

	/**
	 * 简介
	 */
	public void setSDescription(String _sDescription) {
		this.sDescription = _sDescription;
	}

	/** 头像 */
	public String sAvatar = "";

	/**
	 * 头像
	 */
	public String getSAvatar() {
		return sAvatar;
	}

	/**
	 * 头像
	 */
	public void setSAvatar(String _sAvatar) {
		this.sAvatar = _sAvatar;
	}

	/** 当前游戏ID */
	public int iLastGameId = 0;

	/**
	 * 当前游戏ID
	 */
	public int getILastGameId() {
		return iLastGameId;
	}

	/**
	 * 当前游戏ID
	 */
	public void setILastGameId(int _iLastGameId) {
		this.iLastGameId = _iLastGameId;
	}

	/** topicId */
	public long lTopicId = 0L;

	/**
	 * topicId
	 */
	public long getLTopicId() {
		return lTopicId;
	}

	/**
	 * topicId
	 */
	public void setLTopicId(long _lTopicId) {
		this.lTopicId = _lTopicId;
	}

	/** 推送标识 */
	public int iPushFlag = 0;

	/**
	 * 推送标识
	 */
	public int getIPushFlag() {
		return iPushFlag;
	}

	/**
	 * 推送标识
	 */
	public void setIPushFlag(int _iPushFlag) {
		this.iPushFlag = _iPushFlag;
	}

	/** 当前游戏名 */
	public String sGameName = "";

	/**
	 * 当前游戏名
	 */
	public String getSGameName() {
		return sGameName;
	}

	/**
	 * 当前游戏名
	 */
	public void setSGameName(String _sGameName) {
		this.sGameName = _sGameName;
	}

	/**
	 * A null argument gives false; otherwise all sixteen fields must match, compared in tag order
	 * and stopping at the first difference.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubscribeRoomInfo other = (SubscribeRoomInfo) o;
		return (JceUtil.equals(this.lRoomId, other.lRoomId)
				&& JceUtil.equals(this.sRoomName, other.sRoomName)
				&& JceUtil.equals(this.lPid, other.lPid)
				&& JceUtil.equals(this.sNick, other.sNick)
				&& JceUtil.equals(this.sVideoCaptureUrl, other.sVideoCaptureUrl)
				&& JceUtil.equals(this.iSubscribedCount, other.iSubscribedCount)
				&& JceUtil.equals(this.sPrivateHost, other.sPrivateHost)
				&& JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount)
				&& JceUtil.equals(this.iIsLiving, other.iIsLiving)
				&& JceUtil.equals(this.iLastLiveTimeDiff, other.iLastLiveTimeDiff)
				&& JceUtil.equals(this.sDescription, other.sDescription)
				&& JceUtil.equals(this.sAvatar, other.sAvatar)
				&& JceUtil.equals(this.iLastGameId, other.iLastGameId)
				&& JceUtil.equals(this.lTopicId, other.lTopicId)
				&& JceUtil.equals(this.iPushFlag, other.iPushFlag) && JceUtil.equals(
				this.sGameName, other.sGameName));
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
	 * Relies on super.clone. The class implements Cloneable, so the catch is not expected to run;
	 * if it did with assertions off, the method would return null.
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
	 * Writes tags 0 to 15 in order. The seven string fields are guarded by null checks, and the
	 * nine numeric fields are always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lRoomId, 0);
		// A null sRoomName leaves tag 1 out of the stream entirely, rather than writing an empty
		// string.
		if (null != this.sRoomName) {
			_os.write(this.sRoomName, 1);
		}
		// lPid is written as a long at tag 2, matching the long read in readFrom.
		_os.write(this.lPid, 2);
		if (null != this.sNick) {
			_os.write(this.sNick, 3);
		}
		if (null != this.sVideoCaptureUrl) {
			_os.write(this.sVideoCaptureUrl, 4);
		}
		// Counts are written even when zero, so a default instance still sends tag 5 with value 0.
		_os.write(this.iSubscribedCount, 5);
		if (null != this.sPrivateHost) {
			_os.write(this.sPrivateHost, 6);
		}
		// Tags 7, 8 and 9 are three consecutive ints, each written unconditionally.
		_os.write(this.iAttendeeCount, 7);
		_os.write(this.iIsLiving, 8);
		_os.write(this.iLastLiveTimeDiff, 9);
		if (null != this.sDescription) {
			_os.write(this.sDescription, 10);
		}
		if (null != this.sAvatar) {
			_os.write(this.sAvatar, 11);
		}
		// Tags 12 to 14 are int, long and int in turn; lTopicId at tag 13 must be read back as a
		// long.
		_os.write(this.iLastGameId, 12);
		_os.write(this.lTopicId, 13);
		_os.write(this.iPushFlag, 14);
		// sGameName carries the last tag; when it is null, the last field written is tag 14.
		if (null != this.sGameName) {
			_os.write(this.sGameName, 15);
		}
	}

	/**
	 * Reads each of the sixteen tags as optional, in the order they were written. Numeric reads
	 * are given the current field value along with the tag, and string reads go through
	 * readString.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.lRoomId = _is.read(this.lRoomId, 0, false);
		this.sRoomName = _is.readString(1, false);
		this.lPid = _is.read(this.lPid, 2, false);
		this.sNick = _is.readString(3, false);
		this.sVideoCaptureUrl = _is.readString(4, false);
		this.iSubscribedCount = _is
				.read(this.iSubscribedCount, 5, false);
		this.sPrivateHost = _is.readString(6, false);
		this.iAttendeeCount = _is.read(this.iAttendeeCount, 7, false);
		// iIsLiving at tag 8 is read as a plain int; this struct puts no range on it.
		this.iIsLiving = _is.read(this.iIsLiving, 8, false);
		this.iLastLiveTimeDiff = _is.read(this.iLastLiveTimeDiff, 9, false);
		this.sDescription = _is.readString(10, false);
		this.sAvatar = _is.readString(11, false);
		this.iLastGameId = _is.read(this.iLastGameId, 12, false);
		this.lTopicId = _is.read(this.lTopicId, 13, false);
		this.iPushFlag = _is.read(this.iPushFlag, 14, false);
		// Tag 15 is the last read, matching the last write in writeTo.
		this.sGameName = _is.readString(15, false);
	}

	/**
	 * Appends all sixteen fields by name in tag order, indented by _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.sRoomName, "sRoomName");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.sNick, "sNick");
		_ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
		_ds.display(this.iSubscribedCount, "iSubscribedCount");
		_ds.display(this.sPrivateHost, "sPrivateHost");
		_ds.display(this.iAttendeeCount, "iAttendeeCount");
		_ds.display(this.iIsLiving, "iIsLiving");
		_ds.display(this.iLastLiveTimeDiff, "iLastLiveTimeDiff");
		_ds.display(this.sDescription, "sDescription");
		_ds.display(this.sAvatar, "sAvatar");
		_ds.display(this.iLastGameId, "iLastGameId");
		_ds.display(this.lTopicId, "lTopicId");
		_ds.display(this.iPushFlag, "iPushFlag");
		_ds.display(this.sGameName, "sGameName");
	}

}
