package tv.master.jce.YaoGuo;

/**
 * Follows the same pattern with 14 fields numbered 0 to 13. writeTo and readFrom must keep each
 * field's number identical. A new field also goes into the constructor, equals, writeTo, readFrom
 * and display.
 */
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
	 * Arguments are stored as given. A null prizeName or bullet is kept, and writeTo then leaves
	 * out number 4 or 9.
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

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		LiveDrawBaseInfo other = (LiveDrawBaseInfo) o;
		// All 14 fields take part, in declaration order. The && chain stops at the first operand
		// that is false.
		return (com.duowan.taf.jce.e.a(drawId, other.drawId) && com.duowan.taf.jce.e.a(pid, other.pid) && com.duowan.taf.jce.e.a(roomId, other.roomId) && com.duowan.taf.jce.e.a(lessonId, other.lessonId) && com.duowan.taf.jce.e.a((Object) prizeName, (Object) other.prizeName) && com.duowan.taf.jce.e.a(prizeCount, other.prizeCount) && com.duowan.taf.jce.e.a(drawType, other.drawType) && com.duowan.taf.jce.e.a(userScope, other.userScope) && com.duowan.taf.jce.e.a(duration, other.duration) && com.duowan.taf.jce.e.a((Object) bullet, (Object) other.bullet) && com.duowan.taf.jce.e.a(giftId, other.giftId) && com.duowan.taf.jce.e.a(giftCount, other.giftCount) && com.duowan.taf.jce.e.a(shareType, other.shareType) && com.duowan.taf.jce.e.a(auditState, other.auditState));
	}

	/**
	 * Returns 0 for every instance and prints a stack trace on each call. Instances that compare
	 * equal therefore always share a hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies fields shallowly. Here the fields are only primitives and immutable
	 * strings, so the clone and the original share nothing that can be changed.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			// Does not throw here, because the class implements Cloneable.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不可能
		}
		return o;
	}

	/**
	 * Numbers go to _os in ascending order, 0 to 13. Only prizeName and bullet can be skipped, and
	 * only when they are null. Every int and long field is always passed.
	 */
	public void writeTo(com.duowan.taf.jce.d _os) {
		_os.a(drawId, 0);
		_os.a(pid, 1);
		_os.a(roomId, 2);
		_os.a(lessonId, 3);
		if (null != prizeName) {
			_os.c(prizeName, 4);
		}
		_os.a(prizeCount, 5);
		_os.a(drawType, 6);
		_os.a(userScope, 7);
		_os.a(duration, 8);
		if (null != bullet) {
			_os.c(bullet, 9);
		}
		_os.a(giftId, 10);
		_os.a(giftCount, 11);
		_os.a(shareType, 12);
		_os.a(auditState, 13);
	}

	/**
	 * Uses the same numbers as writeTo. Numeric fields pass their current value along with the
	 * number, while prizeName and bullet pass only the number. The returned value always replaces
	 * the field.
	 */
	public void readFrom(com.duowan.taf.jce.c _is) {
		this.drawId = _is.a(this.drawId, 0, false);
		this.pid = _is.a(this.pid, 1, false);
		this.roomId = _is.a(this.roomId, 2, false);
		this.lessonId = _is.a(this.lessonId, 3, false);
		this.prizeName = _is.a(4, false);
		this.prizeCount = _is.a(this.prizeCount, 5, false);
		this.drawType = _is.a(this.drawType, 6, false);
		this.userScope = _is.a(this.userScope, 7, false);
		this.duration = _is.a(this.duration, 8, false);
		this.bullet = _is.a(9, false);
		this.giftId = _is.a(this.giftId, 10, false);
		this.giftCount = _is.a(this.giftCount, 11, false);
		this.shareType = _is.a(this.shareType, 12, false);
		this.auditState = _is.a(this.auditState, 13, false);
	}

	/**
	 * Adds each field with its name to the given builder, in the same order as writeTo. _level is
	 * passed on unchanged.
	 */
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
		_ds.a(drawId, "drawId");
		_ds.a(pid, "pid");
		_ds.a(roomId, "roomId");
		_ds.a(lessonId, "lessonId");
		_ds.a(prizeName, "prizeName");
		_ds.a(prizeCount, "prizeCount");
		_ds.a(drawType, "drawType");
		_ds.a(userScope, "userScope");
		_ds.a(duration, "duration");
		_ds.a(bullet, "bullet");
		_ds.a(giftId, "giftId");
		_ds.a(giftCount, "giftCount");
		_ds.a(shareType, "shareType");
		_ds.a(auditState, "auditState");
	}

	static int cache_drawType = 0;
	static int cache_shareType = 0;

}
