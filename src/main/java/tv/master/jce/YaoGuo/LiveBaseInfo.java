/*
 * Holds the base description of one live broadcast as a serialisable JCE struct of 27 public
 * fields: ids, nickname and avatar, room, game names and logos, counts, start time, stream
 * addresses, bit rate, screen type, language and frame rate. writeTo encodes each field under a
 * fixed tag from 0 to 26, and readFrom decodes the same tags back into the same fields, so the two
 * methods must keep an identical tag-to-field pairing. display prints the fields in that same
 * order for debug text. The static cache maps are handed to the input stream when the two map
 * fields are decoded. Getters and setters read and assign the public fields directly.
 */
package tv.master.jce.YaoGuo;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field starts at 0, an empty string or null, so a default-constructed instance encodes
 * every tag except 20 and 21, whose null maps writeTo leaves out.
 */
public final class LiveBaseInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {

	/**
	 * 直播视频ID
	 */
	public long lLiveId = 0L;

	/**
	 * 主播的用户ID
	 */
	public long lAUid = 0L;

	/**
	 * 主播性别
	 */
	public int eGender = 0;

	/**
	 * 主播的昵称
	 */
	public java.lang.String sNick = "";

	/**
	 * 主播的头像URL
	 */
	public java.lang.String sAvatarUrl = "";

	/**
	 * 主播的房间ID
	 */
	public long lRoomId = 0L;

	/**
	 * 房间名称
	 */
	public java.lang.String sRoomName = "";

	/**
	 * 游戏ID
	 */
	public int iGameId = 0;

	/**
	 * 游戏名称
	 */
	public java.lang.String sGameName = "";

	/**
	 * 游戏简称
	 */
	public java.lang.String sGameShortName = "";

	/**
	 * 游戏分类
	 */
	public int iGameType = 0;

	/**
	 * 观众人数
	 */
	public int iAttendeeCount = 0;

	/**
	 * 直播开始时间
	 */
	public int iStartTime = 0;

	/**
	 * 直播类型
	 */
	public int iLiveType = 0;

	/**
	 * 视频采集地址
	 */
	public java.lang.String sVideoCaptureUrl = "";

	/**
	 * 预约人数
	 */
	public int iSubscribeCount = 0;

	/**
	 * 直播使用的码率
	 */
	public int iBitRate = 0;

	/**
	 * 私有服务器地址
	 */
	public java.lang.String sPrivateHost = "";

	/**
	 * 直播的屏幕类型
	 */
	public int iScreenType = 0;

	/**
	 * 直播频道的语言信息
	 */
	public java.lang.String sLang = "";

	/**
	 * 直播视频game name列表
	 */
	public Map<java.lang.String, java.lang.String> mGameName = null;

	/**
	 * 直播视频game logo列表
	 */
	public Map<java.lang.String, java.lang.String> mGameLogo = null;

	/**
	 * 直播视频对应的游戏logo
	 */
	public java.lang.String sGameLogo = "";

	/**
	 * 直播的视频流名称
	 */
	public java.lang.String sStreamName = "";

	/**
	 * 第二个视频采集地址
	 */
	public java.lang.String sVideoCaptureUrl2 = "";

	/**
	 * Encoded under tag 25 and, like every other int here, written even when it is 0.
	 */
	public int iTopAttendee = 0;

	/**
	 * 主播的帧率
	 */
	public int iFPS = 0;

	/**
	 * Gives the type name with the YaoGuo module prefix, while fullClassName gives the Java
	 * package path instead.
	 */
	public String className() {
		return "YaoGuo.LiveBaseInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LiveBaseInfo";
	}

	public LiveBaseInfo() {
	}

	/**
	 * Assigns every field in tag order. Strings and maps are stored exactly as passed, so a null
	 * argument leaves that field null and writeTo then omits its tag, and a passed map stays
	 * shared with the caller, so later edits by the caller show up in what gets encoded.
	 */
	public LiveBaseInfo(long lLiveId, long lAUid, int eGender, String sNick, String sAvatarUrl, long lRoomId, String sRoomName, int iGameId, String sGameName, String sGameShortName, int iGameType, int iAttendeeCount, int iStartTime, int iLiveType, String sVideoCaptureUrl, int iSubscribeCount, int iBitRate, String sPrivateHost, int iScreenType, String sLang, Map<String, String> mGameName, Map<String, String> mGameLogo, String sGameLogo, String sStreamName, String sVideoCaptureUrl2, int iTopAttendee, int iFPS) {
		this.lLiveId = lLiveId;
		this.lAUid = lAUid;
		this.eGender = eGender;
		this.sNick = sNick;
		this.sAvatarUrl = sAvatarUrl;
		this.lRoomId = lRoomId;
		this.sRoomName = sRoomName;
		this.iGameId = iGameId;
		this.sGameName = sGameName;
		this.sGameShortName = sGameShortName;
		this.iGameType = iGameType;
		this.iAttendeeCount = iAttendeeCount;
		this.iStartTime = iStartTime;
		this.iLiveType = iLiveType;
		this.sVideoCaptureUrl = sVideoCaptureUrl;
		this.iSubscribeCount = iSubscribeCount;
		this.iBitRate = iBitRate;
		this.sPrivateHost = sPrivateHost;
		this.iScreenType = iScreenType;
		this.sLang = sLang;
		this.mGameName = mGameName;
		this.mGameLogo = mGameLogo;
		this.sGameLogo = sGameLogo;
		this.sStreamName = sStreamName;
		this.sVideoCaptureUrl2 = sVideoCaptureUrl2;
		this.iTopAttendee = iTopAttendee;
		this.iFPS = iFPS;
	}

	public long getLLiveId() {
		return lLiveId;
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	public long getLAUid() {
		return lAUid;
	}

	public void setLAUid(long lAUid) {
		this.lAUid = lAUid;
	}

	public int getEGender() {
		return eGender;
	}

	public void setEGender(int eGender) {
		this.eGender = eGender;
	}

	public String getSNick() {
		return sNick;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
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

	public String getSGameShortName() {
		return sGameShortName;
	}

	public void setSGameShortName(String sGameShortName) {
		this.sGameShortName = sGameShortName;
	}

	public int getIGameType() {
		return iGameType;
	}

	public void setIGameType(int iGameType) {
		this.iGameType = iGameType;
	}

	public int getIAttendeeCount() {
		return iAttendeeCount;
	}

	public void setIAttendeeCount(int iAttendeeCount) {
		this.iAttendeeCount = iAttendeeCount;
	}

	public int getIStartTime() {
		return iStartTime;
	}

	public void setIStartTime(int iStartTime) {
		this.iStartTime = iStartTime;
	}

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}

	public String getSVideoCaptureUrl() {
		return sVideoCaptureUrl;
	}

	public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
		this.sVideoCaptureUrl = sVideoCaptureUrl;
	}

	public int getISubscribeCount() {
		return iSubscribeCount;
	}

	public void setISubscribeCount(int iSubscribeCount) {
		this.iSubscribeCount = iSubscribeCount;
	}

	public int getIBitRate() {
		return iBitRate;
	}

	public void setIBitRate(int iBitRate) {
		this.iBitRate = iBitRate;
	}

	public String getSPrivateHost() {
		return sPrivateHost;
	}

	public void setSPrivateHost(String sPrivateHost) {
		this.sPrivateHost = sPrivateHost;
	}

	public int getIScreenType() {
		return iScreenType;
	}

	public void setIScreenType(int iScreenType) {
		this.iScreenType = iScreenType;
	}

	public String getSLang() {
		return sLang;
	}

	public void setSLang(String sLang) {
		this.sLang = sLang;
	}

	/**
	 * Hands back the stored map itself, so changes made through it alter what writeTo sends and
	 * what equals compares.
	 */
	public Map<String, String> getMGameName() {
		return mGameName;
	}

	public void setMGameName(Map<String, String> mGameName) {
		this.mGameName = mGameName;
	}

	public Map<String, String> getMGameLogo() {
		return mGameLogo;
	}

	public void setMGameLogo(Map<String, String> mGameLogo) {
		this.mGameLogo = mGameLogo;
	}

	public String getSGameLogo() {
		return sGameLogo;
	}

	public void setSGameLogo(String sGameLogo) {
		this.sGameLogo = sGameLogo;
	}

	public String getSStreamName() {
		return sStreamName;
	}

	public void setSStreamName(String sStreamName) {
		this.sStreamName = sStreamName;
	}

	public String getSVideoCaptureUrl2() {
		return sVideoCaptureUrl2;
	}

	public void setSVideoCaptureUrl2(String sVideoCaptureUrl2) {
		this.sVideoCaptureUrl2 = sVideoCaptureUrl2;
	}

	public int getITopAttendee() {
		return iTopAttendee;
	}

	public void setITopAttendee(int iTopAttendee) {
		this.iTopAttendee = iTopAttendee;
	}

	public int getIFPS() {
		return iFPS;
	}

	public void setIFPS(int iFPS) {
		this.iFPS = iFPS;
	}

	/**
	 * Compares all 27 fields pairwise through JceUtil.equals, casting the string fields to Object
	 * so the object overload handles them, including a null on either side. A null argument
	 * returns false before any field is looked at.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		LiveBaseInfo other = (LiveBaseInfo) o;
		return (com.duowan.taf.jce.JceUtil.equals(lLiveId, other.lLiveId) && com.duowan.taf.jce.JceUtil.equals(lAUid, other.lAUid) && com.duowan.taf.jce.JceUtil.equals(eGender, other.eGender) && com.duowan.taf.jce.JceUtil.equals((Object) sNick, (Object) other.sNick) && com.duowan.taf.jce.JceUtil.equals((Object) sAvatarUrl, (Object) other.sAvatarUrl) && com.duowan.taf.jce.JceUtil.equals(lRoomId, other.lRoomId) && com.duowan.taf.jce.JceUtil.equals((Object) sRoomName, (Object) other.sRoomName) && com.duowan.taf.jce.JceUtil.equals(iGameId, other.iGameId) && com.duowan.taf.jce.JceUtil.equals((Object) sGameName, (Object) other.sGameName) && com.duowan.taf.jce.JceUtil.equals((Object) sGameShortName, (Object) other.sGameShortName) && com.duowan.taf.jce.JceUtil.equals(iGameType, other.iGameType) && com.duowan.taf.jce.JceUtil.equals(iAttendeeCount, other.iAttendeeCount) && com.duowan.taf.jce.JceUtil.equals(iStartTime, other.iStartTime) && com.duowan.taf.jce.JceUtil.equals(iLiveType, other.iLiveType) && com.duowan.taf.jce.JceUtil.equals((Object) sVideoCaptureUrl, (Object) other.sVideoCaptureUrl) && com.duowan.taf.jce.JceUtil.equals(iSubscribeCount, other.iSubscribeCount) && com.duowan.taf.jce.JceUtil.equals(iBitRate, other.iBitRate) && com.duowan.taf.jce.JceUtil.equals((Object) sPrivateHost, (Object) other.sPrivateHost) && com.duowan.taf.jce.JceUtil.equals(iScreenType, other.iScreenType) && com.duowan.taf.jce.JceUtil.equals((Object) sLang, (Object) other.sLang) && com.duowan.taf.jce.JceUtil.equals(mGameName, other.mGameName) && com.duowan.taf.jce.JceUtil.equals(mGameLogo, other.mGameLogo) && com.duowan.taf.jce.JceUtil.equals((Object) sGameLogo, (Object) other.sGameLogo) && com.duowan.taf.jce.JceUtil.equals((Object) sStreamName, (Object) other.sStreamName) && com.duowan.taf.jce.JceUtil.equals((Object) sVideoCaptureUrl2, (Object) other.sVideoCaptureUrl2) && com.duowan.taf.jce.JceUtil.equals(iTopAttendee, other.iTopAttendee) && com.duowan.taf.jce.JceUtil.equals(iFPS, other.iFPS));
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
	 * The class implements Cloneable, so super.clone() is not expected to throw here. If it ever
	 * did, the assertion only fires with assertions enabled, and otherwise the method returns
	 * null.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能
		}
		return o;
	}

	/**
	 * Longs and ints are written unconditionally, while strings and maps are written only when
	 * non-null, so a null field just drops its tag from the output. For example, with sLang null
	 * the stream goes from tag 18 straight to tag 20. Tags run from 0 to 26 and must match
	 * readFrom; renumbering one would make peers using the old numbers decode the wrong field.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		_os.write(lLiveId, 0);
		_os.write(lAUid, 1);
		_os.write(eGender, 2);
		if (null != sNick) {
			_os.write(sNick, 3);
		}
		if (null != sAvatarUrl) {
			_os.write(sAvatarUrl, 4);
		}
		_os.write(lRoomId, 5);
		if (null != sRoomName) {
			_os.write(sRoomName, 6);
		}
		_os.write(iGameId, 7);
		if (null != sGameName) {
			_os.write(sGameName, 8);
		}
		if (null != sGameShortName) {
			_os.write(sGameShortName, 9);
		}
		_os.write(iGameType, 10);
		_os.write(iAttendeeCount, 11);
		_os.write(iStartTime, 12);
		_os.write(iLiveType, 13);
		if (null != sVideoCaptureUrl) {
			_os.write(sVideoCaptureUrl, 14);
		}
		_os.write(iSubscribeCount, 15);
		_os.write(iBitRate, 16);
		if (null != sPrivateHost) {
			_os.write(sPrivateHost, 17);
		}
		_os.write(iScreenType, 18);
		if (null != sLang) {
			_os.write(sLang, 19);
		}
		if (null != mGameName) {
			_os.write(mGameName, 20);
		}
		if (null != mGameLogo) {
			_os.write(mGameLogo, 21);
		}
		if (null != sGameLogo) {
			_os.write(sGameLogo, 22);
		}
		if (null != sStreamName) {
			_os.write(sStreamName, 23);
		}
		if (null != sVideoCaptureUrl2) {
			_os.write(sVideoCaptureUrl2, 24);
		}
		_os.write(iTopAttendee, 25);
		_os.write(iFPS, 26);
	}

	static int cache_eGender = 0;
	/**
	 * Both maps are static prototypes given to the stream's read for tags 20 and 21. Each holds
	 * one String-to-String entry so the decoder has key and value objects of the right type to go
	 * by. They are shared by every instance, so code must not modify them.
	 */
	static Map<String, String> cache_mGameName = new HashMap<String, String>();
	static Map<String, String> cache_mGameLogo = new HashMap<String, String>();

	static {
		// The single empty-key entry added here is the only content of the prototype; the decoded
		// map that readFrom stores is whatever the stream returns, not this instance.
		cache_mGameName.put("", "");
	}

	static {
		cache_mGameLogo.put("", "");
	}

	/**
	 * Decodes tags 0 to 26 with required set to false, so an absent tag is not an error. For each
	 * long and int, the field's current value goes in as the default. A stream without tag 26
	 * therefore leaves iFPS as it was, which is 0 on a new instance. Because of this, readFrom on
	 * a reused object can keep stale numbers from an earlier decode.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.lLiveId = _is.read(this.lLiveId, 0, false);
		this.lAUid = _is.read(this.lAUid, 1, false);
		this.eGender = _is.read(this.eGender, 2, false);
		this.sNick = _is.readString(3, false);
		this.sAvatarUrl = _is.readString(4, false);
		this.lRoomId = _is.read(this.lRoomId, 5, false);
		this.sRoomName = _is.readString(6, false);
		this.iGameId = _is.read(this.iGameId, 7, false);
		this.sGameName = _is.readString(8, false);
		this.sGameShortName = _is.readString(9, false);
		this.iGameType = _is.read(this.iGameType, 10, false);
		this.iAttendeeCount = _is.read(this.iAttendeeCount, 11, false);
		this.iStartTime = _is.read(this.iStartTime, 12, false);
		this.iLiveType = _is.read(this.iLiveType, 13, false);
		this.sVideoCaptureUrl = _is.readString(14, false);
		this.iSubscribeCount = _is.read(this.iSubscribeCount, 15, false);
		this.iBitRate = _is.read(this.iBitRate, 16, false);
		this.sPrivateHost = _is.readString(17, false);
		this.iScreenType = _is.read(this.iScreenType, 18, false);
		this.sLang = _is.readString(19, false);
		// The unchecked cast trusts the stream to return a String-to-String map. The result
		// replaces the field reference, so a map set earlier is dropped rather than merged.
		this.mGameName = (Map<String, String>) _is.read((Object) cache_mGameName, 20, false);
		this.mGameLogo = (Map<String, String>) _is.read((Object) cache_mGameLogo, 21, false);
		this.sGameLogo = _is.readString(22, false);
		this.sStreamName = _is.readString(23, false);
		this.sVideoCaptureUrl2 = _is.readString(24, false);
		this.iTopAttendee = _is.read(this.iTopAttendee, 25, false);
		this.iFPS = _is.read(this.iFPS, 26, false);
	}

	/**
	 * Appends each of the 27 fields under its own name through one JceDisplayer at nesting depth
	 * _level, in tag order, so debug output lines up with the wire layout.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(lLiveId, "lLiveId");
		_ds.display(lAUid, "lAUid");
		_ds.display(eGender, "eGender");
		_ds.display(sNick, "sNick");
		_ds.display(sAvatarUrl, "sAvatarUrl");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sRoomName, "sRoomName");
		_ds.display(iGameId, "iGameId");
		_ds.display(sGameName, "sGameName");
		_ds.display(sGameShortName, "sGameShortName");
		_ds.display(iGameType, "iGameType");
		_ds.display(iAttendeeCount, "iAttendeeCount");
		_ds.display(iStartTime, "iStartTime");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(sVideoCaptureUrl, "sVideoCaptureUrl");
		_ds.display(iSubscribeCount, "iSubscribeCount");
		_ds.display(iBitRate, "iBitRate");
		_ds.display(sPrivateHost, "sPrivateHost");
		_ds.display(iScreenType, "iScreenType");
		_ds.display(sLang, "sLang");
		_ds.display(mGameName, "mGameName");
		_ds.display(mGameLogo, "mGameLogo");
		_ds.display(sGameLogo, "sGameLogo");
		_ds.display(sStreamName, "sStreamName");
		_ds.display(sVideoCaptureUrl2, "sVideoCaptureUrl2");
		_ds.display(iTopAttendee, "iTopAttendee");
		_ds.display(iFPS, "iFPS");
	}

}
