/*
 * Holds the settings of one live-room prize draw as a serialisable JCE struct of 14 public fields:
 * draw, anchor and room ids, lesson id, prize name and count, draw type, user scope, duration,
 * bullet text, gift id and count, share type and audit state. writeTo encodes them under tags 0 to
 * 13, and readFrom reads the same tags back, so both must keep the same tag-to-field pairing.
 * display prints the fields in that order. Getters and setters read and assign the fields
 * directly.
 */
package tv.master.jce.YaoGuo;

public final class LiveDrawBaseInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {

	/**
	 * 抽奖ID
	 */
	public long drawId = 0L;

	/**
	 * 主播ID
	 */
	public long pid = 0L;

	/**
	 * 房间ID
	 */
	public long roomId = 0L;

	/**
	 * 课程ID
	 */
	public int lessonId = 0;

	/**
	 * 奖品名称
	 */
	public java.lang.String prizeName = "";

	/**
	 * 奖品数量
	 */
	public int prizeCount = 0;

	/**
	 * 抽奖类型
	 */
	public int drawType = 0;

	/**
	 * 参与用户限制
	 */
	public int userScope = 0;

	/**
	 * 持续时间
	 */
	public int duration = 0;

	/**
	 * 弹幕内容
	 */
	public java.lang.String bullet = "";

	/**
	 * 赠送的礼物ID
	 */
	public int giftId = 0;

	/**
	 * 赠送的礼物数量
	 */
	public int giftCount = 0;

	/**
	 * 分享类型
	 */
	public int shareType = 0;

	/**
	 * 审核状态
	 */
	public int auditState = 0;

	public String className() {
		return "YaoGuo.LiveDrawBaseInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LiveDrawBaseInfo";
	}

	public LiveDrawBaseInfo() {
	}

	/**
	 * Assigns all 14 fields in tag order. A null prizeName or bullet is kept as null, and writeTo
	 * then leaves tag 4 or 9 out of the stream.
	 */
	public LiveDrawBaseInfo(long drawId, long pid, long roomId, int lessonId, String prizeName, int prizeCount, int drawType, int userScope, int duration, String bullet, int giftId, int giftCount, int shareType, int auditState) {
		this.drawId = drawId;
		this.pid = pid;
		this.roomId = roomId;
		this.lessonId = lessonId;
		this.prizeName = prizeName;
		this.prizeCount = prizeCount;
		this.drawType = drawType;
		this.userScope = userScope;
		this.duration = duration;
		this.bullet = bullet;
		this.giftId = giftId;
		this.giftCount = giftCount;
		this.shareType = shareType;
		this.auditState = auditState;
	}

	public long getDrawId() {
		return drawId;
	}

	public void setDrawId(long drawId) {
		this.drawId = drawId;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public int getPrizeCount() {
		return prizeCount;
	}

	public void setPrizeCount(int prizeCount) {
		this.prizeCount = prizeCount;
	}

	public int getDrawType() {
		return drawType;
	}

	public void setDrawType(int drawType) {
		this.drawType = drawType;
	}

	public int getUserScope() {
		return userScope;
	}

	public void setUserScope(int userScope) {
		this.userScope = userScope;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getBullet() {
		return bullet;
	}

	public void setBullet(String bullet) {
		this.bullet = bullet;
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public int getAuditState() {
		return auditState;
	}

	public void setAuditState(int auditState) {
		this.auditState = auditState;
	}

	/**
	 * Compares all 14 fields pairwise through JceUtil.equals; the two strings are cast to Object
	 * so a null on either side is handled by the object overload. A null argument returns false
	 * immediately.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		LiveDrawBaseInfo other = (LiveDrawBaseInfo) o;
		return (com.duowan.taf.jce.JceUtil.equals(drawId, other.drawId) && com.duowan.taf.jce.JceUtil.equals(pid, other.pid) && com.duowan.taf.jce.JceUtil.equals(roomId, other.roomId) && com.duowan.taf.jce.JceUtil.equals(lessonId, other.lessonId) && com.duowan.taf.jce.JceUtil.equals((Object) prizeName, (Object) other.prizeName) && com.duowan.taf.jce.JceUtil.equals(prizeCount, other.prizeCount) && com.duowan.taf.jce.JceUtil.equals(drawType, other.drawType) && com.duowan.taf.jce.JceUtil.equals(userScope, other.userScope) && com.duowan.taf.jce.JceUtil.equals(duration, other.duration) && com.duowan.taf.jce.JceUtil.equals((Object) bullet, (Object) other.bullet) && com.duowan.taf.jce.JceUtil.equals(giftId, other.giftId) && com.duowan.taf.jce.JceUtil.equals(giftCount, other.giftCount) && com.duowan.taf.jce.JceUtil.equals(shareType, other.shareType) && com.duowan.taf.jce.JceUtil.equals(auditState, other.auditState));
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
	 * Since the class implements Cloneable, super.clone() is not expected to throw. If it did and
	 * assertions were off, the method would return null.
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
	 * Only prizeName and bullet are conditional; each long and int is written even when 0. For
	 * example, a default instance with bullet set to null writes tags 0 to 8 and 10 to 13. The tag
	 * numbers must match readFrom exactly.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		_os.write(drawId, 0);
		_os.write(pid, 1);
		_os.write(roomId, 2);
		_os.write(lessonId, 3);
		if (null != prizeName) {
			_os.write(prizeName, 4);
		}
		_os.write(prizeCount, 5);
		_os.write(drawType, 6);
		_os.write(userScope, 7);
		_os.write(duration, 8);
		if (null != bullet) {
			_os.write(bullet, 9);
		}
		_os.write(giftId, 10);
		_os.write(giftCount, 11);
		_os.write(shareType, 12);
		_os.write(auditState, 13);
	}

	/**
	 * Reads tags 0 to 13 as optional, passing each number's current value as its default. A stream
	 * that stops after tag 12 therefore leaves auditState unchanged, which is 0 on a new instance
	 * but stale on a reused one.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.drawId = _is.read(this.drawId, 0, false);
		this.pid = _is.read(this.pid, 1, false);
		this.roomId = _is.read(this.roomId, 2, false);
		this.lessonId = _is.read(this.lessonId, 3, false);
		this.prizeName = _is.readString(4, false);
		this.prizeCount = _is.read(this.prizeCount, 5, false);
		this.drawType = _is.read(this.drawType, 6, false);
		this.userScope = _is.read(this.userScope, 7, false);
		this.duration = _is.read(this.duration, 8, false);
		this.bullet = _is.readString(9, false);
		this.giftId = _is.read(this.giftId, 10, false);
		this.giftCount = _is.read(this.giftCount, 11, false);
		this.shareType = _is.read(this.shareType, 12, false);
		this.auditState = _is.read(this.auditState, 13, false);
	}

	/**
	 * Writes each field under its name through a JceDisplayer at nesting depth _level, in the same
	 * order as the tags, so debug output follows the encoded layout.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(drawId, "drawId");
		_ds.display(pid, "pid");
		_ds.display(roomId, "roomId");
		_ds.display(lessonId, "lessonId");
		_ds.display(prizeName, "prizeName");
		_ds.display(prizeCount, "prizeCount");
		_ds.display(drawType, "drawType");
		_ds.display(userScope, "userScope");
		_ds.display(duration, "duration");
		_ds.display(bullet, "bullet");
		_ds.display(giftId, "giftId");
		_ds.display(giftCount, "giftCount");
		_ds.display(shareType, "shareType");
		_ds.display(auditState, "auditState");
	}

	static int cache_drawType = 0;
	static int cache_shareType = 0;

}
