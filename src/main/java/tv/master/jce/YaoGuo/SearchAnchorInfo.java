/*
 * Describes one anchor in a search result: identity and nickname, subscriber count, live state,
 * the last or current room, its category, audience count, live and screen types, a host, a masked
 * nickname and the last live time. Its fifteen fields map one-to-one to JCE tags 0 to 14 in
 * declaration order, and writeTo, readFrom and display all walk them in that same order. Numeric
 * and boolean fields are always written, strings only when non-null, and every tag is read with
 * the required flag off.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class SearchAnchorInfo extends JceStruct implements Cloneable {
	// 主播uid
	public long lAUid = 0;
	// 主播昵称
	public String sNick = "";
	// 订阅数
	public long lSubscribe = 0;
	// 主播是否正在直播
	public boolean bLive = false;
	// 主播最后一次直播,如果直播,则是当前正在直播的房间号
	public long lRoomId = 0;
	// 主播最后一次直播,如果直播,则是当前正在直播的房间名
	public String sRoomName = "";
	// 主播头像
	public String sAvatarUrl = "";
	// 房间标签
	public int iGameId = 0;
	// 房间标签：中文名
	public String sGameName = "";
	// 房间：试听人数
	public long lAttendeeCount = 0;
	// 直播类型
	public int iLiveType = 0;
	// 屏幕方向
	public int iScreenType = 0;
	// 私有化host
	public String sPrivateHost = "";
	// 脱敏后的昵称
	public String sDealedNick = "";
	// 上次直播时间
	public long lLastLiveTime = 0;

	public String className() {
		return "YaoGuo.SearchAnchorInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SearchAnchorInfo";
	}

	public SearchAnchorInfo() {
	}

	/**
	 * Takes the fifteen values in tag order and assigns them as given; nothing here checks that
	 * bLive, lRoomId and sRoomName agree with each other, or that iGameId matches sGameName.
	 */
	public SearchAnchorInfo(long lAUid, String sNick, long lSubscribe, boolean bLive, long lRoomId, String sRoomName,
			String sAvatarUrl, int iGameId, String sGameName, long lAttendeeCount, int iLiveType, int iScreenType,
			String sPrivateHost, String sDealedNick, long lLastLiveTime) {
		this.lAUid = lAUid;
		this.sNick = sNick;
		this.lSubscribe = lSubscribe;
		this.bLive = bLive;
		this.lRoomId = lRoomId;
		this.sRoomName = sRoomName;
		this.sAvatarUrl = sAvatarUrl;
		this.iGameId = iGameId;
		this.sGameName = sGameName;
		this.lAttendeeCount = lAttendeeCount;
		this.iLiveType = iLiveType;
		this.iScreenType = iScreenType;
		this.sPrivateHost = sPrivateHost;
		this.sDealedNick = sDealedNick;
		this.lLastLiveTime = lLastLiveTime;
	}

	public long getLAUid() {
		return lAUid;
	}

	public void setLAUid(long lAUid) {
		this.lAUid = lAUid;
	}

	public String getSNick() {
		return sNick;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public long getLSubscribe() {
		return lSubscribe;
	}

	public void setLSubscribe(long lSubscribe) {
		this.lSubscribe = lSubscribe;
	}

	public boolean getBLive() {
		return bLive;
	}

	public void setBLive(boolean bLive) {
		this.bLive = bLive;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSRoomName() {
		return sRoomName;
	}

	public void setSRoomName(String sRoomName) {
		this.sRoomName = sRoomName;
	}

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public int getIGameId() {
		return iGameId;
	}

	public void setIGameId(int iGameId) {
		this.iGameId = iGameId;
	}

	public String getSGameName() {
		return sGameName;
	}

	public void setSGameName(String sGameName) {
		this.sGameName = sGameName;
	}

	public long getLAttendeeCount() {
		return lAttendeeCount;
	}

	public void setLAttendeeCount(long lAttendeeCount) {
		this.lAttendeeCount = lAttendeeCount;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public int getIScreenType() {
		return iScreenType;
	}

	public void setIScreenType(int iScreenType) {
		this.iScreenType = iScreenType;
	}

	public String getSPrivateHost() {
		return sPrivateHost;
	}

	public void setSPrivateHost(String sPrivateHost) {
		this.sPrivateHost = sPrivateHost;
	}

	public String getSDealedNick() {
		return sDealedNick;
	}

	public void setSDealedNick(String sDealedNick) {
		this.sDealedNick = sDealedNick;
	}

	public long getLLastLiveTime() {
		return lLastLiveTime;
	}

	public void setLLastLiveTime(long lLastLiveTime) {
		this.lLastLiveTime = lLastLiveTime;
	}

	/**
	 * Checks all fifteen fields through JceUtil.equals in tag order and returns false at the first
	 * difference, so two results for the same anchor and room differ if, for example, only
	 * lAttendeeCount has changed.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		SearchAnchorInfo t = (SearchAnchorInfo) o;
		return (com.duowan.taf.jce.JceUtil.equals(lAUid, t.lAUid)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sNick), (Object) (t.sNick))
				&& com.duowan.taf.jce.JceUtil.equals(lSubscribe, t.lSubscribe)
				&& com.duowan.taf.jce.JceUtil.equals(bLive, t.bLive)
				&& com.duowan.taf.jce.JceUtil.equals(lRoomId, t.lRoomId)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sRoomName), (Object) (t.sRoomName))
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sAvatarUrl), (Object) (t.sAvatarUrl))
				&& com.duowan.taf.jce.JceUtil.equals(iGameId, t.iGameId)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sGameName), (Object) (t.sGameName))
				&& com.duowan.taf.jce.JceUtil.equals(lAttendeeCount, t.lAttendeeCount)
				&& com.duowan.taf.jce.JceUtil.equals(iLiveType, t.iLiveType)
				&& com.duowan.taf.jce.JceUtil.equals(iScreenType, t.iScreenType)
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sPrivateHost), (Object) (t.sPrivateHost))
				&& com.duowan.taf.jce.JceUtil.equals((Object) (sDealedNick), (Object) (t.sDealedNick))
				&& com.duowan.taf.jce.JceUtil.equals(lLastLiveTime, t.lLastLiveTime));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to the superclass clone and returns its result as Object; this method copies no
	 * field itself, so callers cast the result.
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

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		_os.write(lAUid, 0);
		// Strings at tags 1, 5, 6, 8, 12 and 13 are guarded against null; every other tag, namely
		// 0, 2, 3, 4, 7, 9, 10, 11 and 14, is written unconditionally and so is always present in
		// the output.
		if (null != sNick) {
			_os.write(sNick, 1);
		}
		_os.write(lSubscribe, 2);
		// The boolean goes out under tag 3 like the numeric fields, with no null case to skip
		// because it is a primitive.
		_os.write(bLive, 3);
		_os.write(lRoomId, 4);
		if (null != sRoomName) {
			_os.write(sRoomName, 5);
		}
		if (null != sAvatarUrl) {
			_os.write(sAvatarUrl, 6);
		}
		_os.write(iGameId, 7);
		if (null != sGameName) {
			_os.write(sGameName, 8);
		}
		_os.write(lAttendeeCount, 9);
		_os.write(iLiveType, 10);
		_os.write(iScreenType, 11);
		if (null != sPrivateHost) {
			_os.write(sPrivateHost, 12);
		}
		if (null != sDealedNick) {
			_os.write(sDealedNick, 13);
		}
		// Tag 14 is written last; a new field would take the next unused tag, 15, and would need
		// the same number in writeTo, readFrom and display.
		_os.write(lLastLiveTime, 14);
	}

	/**
	 * Reads every tag with the required flag off; numeric and boolean reads pass the current field
	 * value as the fallback, so a sender that omits tag 14 leaves lLastLiveTime at 0 on a freshly
	 * constructed instance.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.lAUid = _is.read(lAUid, 0, false);
		this.sNick = _is.readString(1, false);
		this.lSubscribe = _is.read(lSubscribe, 2, false);
		this.bLive = _is.read(bLive, 3, false);
		this.lRoomId = _is.read(lRoomId, 4, false);
		this.sRoomName = _is.readString(5, false);
		this.sAvatarUrl = _is.readString(6, false);
		this.iGameId = _is.read(iGameId, 7, false);
		this.sGameName = _is.readString(8, false);
		this.lAttendeeCount = _is.read(lAttendeeCount, 9, false);
		this.iLiveType = _is.read(iLiveType, 10, false);
		this.iScreenType = _is.read(iScreenType, 11, false);
		this.sPrivateHost = _is.readString(12, false);
		this.sDealedNick = _is.readString(13, false);
		this.lLastLiveTime = _is.read(lLastLiveTime, 14, false);
	}

	/**
	 * Renders all fifteen fields with their names through JceDisplayer at the given indent level,
	 * in the same tag order as writeTo.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(lAUid, "lAUid");
		_ds.display(sNick, "sNick");
		_ds.display(lSubscribe, "lSubscribe");
		_ds.display(bLive, "bLive");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sRoomName, "sRoomName");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(iGameId, "iGameId");
		_ds.display(sGameName, "sGameName");
		_ds.display(lAttendeeCount, "lAttendeeCount");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iScreenType, "iScreenType");
		_ds.display(sPrivateHost, "sPrivateHost");
		_ds.display(sDealedNick, "sDealedNick");
		_ds.display(lLastLiveTime, "lLastLiveTime");
	}

}
