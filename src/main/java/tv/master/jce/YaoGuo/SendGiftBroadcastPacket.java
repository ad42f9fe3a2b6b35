package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 礼物广播协议
 */
public final class SendGiftBroadcastPacket extends JceStruct implements Cloneable
{

	public String className() {
		return "YaoGuo.SendGiftBroadcastPacket";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SendGiftBroadcastPacket";
	}

	/**
	 * Every String field starts as "" rather than null, so writeTo writes all fifteen fields for a
	 * default-built packet. Only a null given to the full constructor or a setter makes writeTo
	 * skip a field.
	 */
	public SendGiftBroadcastPacket () {
		iGiftId = 0;
		sGiftName = "";
		iGitCount = 0;
		iCombo = 0;
		iCategory = 0;
		lPresenterUid = 0L;
		sPresenterNick = "";
		iPresenterIcon = "";
		lSenderUid = 0L;
		sSenderNick = "";
		iSenderIcon = "";
		sExpand = "";
		lRoomId = 0L;
		iDisplayPosition = 0;
		iId = 0;
	}

	/**
	 * Arguments follow field numbers 0 to 14 in order, the same order as writeTo and readFrom.
	 */
	public SendGiftBroadcastPacket (int iGiftId_, String sGiftName_, int iGitCount_, int iCombo_, int iCategory_, long lPresenterUid_, String sPresenterNick_, String iPresenterIcon_, long lSenderUid_, String sSenderNick_, String iSenderIcon_, String sExpand_, long lRoomId_, int iDisplayPosition_, int iId_) {
		this.iGiftId = iGiftId_;
		this.sGiftName = sGiftName_;
		this.iGitCount = iGitCount_;
		this.iCombo = iCombo_;
		this.iCategory = iCategory_;
		this.lPresenterUid = lPresenterUid_;
		this.sPresenterNick = sPresenterNick_;
		this.iPresenterIcon = iPresenterIcon_;
		this.lSenderUid = lSenderUid_;
		this.sSenderNick = sSenderNick_;
		this.iSenderIcon = iSenderIcon_;
		this.sExpand = sExpand_;
		this.lRoomId = lRoomId_;
		this.iDisplayPosition = iDisplayPosition_;
		this.iId = iId_;
	}

	/**
	 * 礼物ID
	 */
	public int iGiftId;

	public int getIGiftId() {
		return iGiftId;
	}

	public void setIGiftId(int iGiftId) {
		this.iGiftId = iGiftId;
	}

	/**
	 * 礼物名字
	 */
	public String sGiftName;

	public String getSGiftName() {
		return sGiftName;
	}

	public void setSGiftName(String sGiftName) {
		this.sGiftName = sGiftName;
	}

	/**
	 * 礼物总数量
	 */
	public int iGitCount;

	public int getIGitCount() {
		return iGitCount;
	}

	public void setIGitCount(int iGitCount) {
		this.iGitCount = iGitCount;
	}

	/**
	 * 是否连发
	 */
	public int iCombo;

	public int getICombo() {
		return iCombo;
	}

	public void setICombo(int iCombo) {
		this.iCombo = iCombo;
	}

	/**
	 * 礼物分类
	 */
	public int iCategory;

	public int getICategory() {
		return iCategory;
	}

	public void setICategory(int iCategory) {
		this.iCategory = iCategory;
	}

	/**
	 * 收礼人UIN
	 */
	public long lPresenterUid;

	public long getLPresenterUid() {
		return lPresenterUid;
	}

	public void setLPresenterUid(long lPresenterUid) {
		this.lPresenterUid = lPresenterUid;
	}

	/**
	 * 收礼人昵称
	 */
	public String sPresenterNick;

	public String getSPresenterNick() {
		return sPresenterNick;
	}

	public void setSPresenterNick(String sPresenterNick) {
		this.sPresenterNick = sPresenterNick;
	}

	/**
	 * 收礼人头像
	 */
	public String iPresenterIcon;

	public String getIPresenterIcon() {
		return iPresenterIcon;
	}

	public void setIPresenterIcon(String iPresenterIcon) {
		this.iPresenterIcon = iPresenterIcon;
	}

	/**
	 * 送礼人UIN
	 */
	public long lSenderUid;

	public long getLSenderUid() {
		return lSenderUid;
	}

	public void setLSenderUid(long lSenderUid) {
		this.lSenderUid = lSenderUid;
	}

	/**
	 * 送礼人昵称
	 */
	public String sSenderNick;

	public String getSSenderNick() {
		return sSenderNick;
	}

	public void setSSenderNick(String sSenderNick) {
		this.sSenderNick = sSenderNick;
	}

	/**
	 * 送礼人头像
	 */
	public String iSenderIcon;

	public String getISenderIcon() {
		return iSenderIcon;
	}

	public void setISenderIcon(String iSenderIcon) {
		this.iSenderIcon = iSenderIcon;
	}

	/**
	 * 扩展配置
	 */
	public String sExpand;

	public String getSExpand() {
		return sExpand;
	}

	public void setSExpand(String sExpand) {
		this.sExpand = sExpand;
	}

	/**
	 * 房间号
	 */
	public long lRoomId;

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	/**
	 * Display Position
	 */
	public int iDisplayPosition;

	public int getIDisplayPosition() {
		return iDisplayPosition;
	}

	public void setIDisplayPosition(int iDisplayPosition) {
		this.iDisplayPosition = iDisplayPosition;
	}

	/**
	 * 广播唯一行ID
	 */
	public int iId;

	public int getIId() {
		return iId;
	}

	public void setIId(int iId) {
		this.iId = iId;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;

		SendGiftBroadcastPacket t = (SendGiftBroadcastPacket) o;
		return (e.a(iGiftId, t.iGiftId) && e.a(sGiftName, t.sGiftName) && e.a(iGitCount, t.iGitCount) && e.a(iCombo, t.iCombo) && e.a(iCategory, t.iCategory) && e.a(lPresenterUid, t.lPresenterUid) && e.a(sPresenterNick, t.sPresenterNick) && e.a(iPresenterIcon, t.iPresenterIcon) && e.a(lSenderUid, t.lSenderUid) && e.a(sSenderNick, t.sSenderNick) && e.a(iSenderIcon, t.iSenderIcon) && e.a(sExpand, t.sExpand) && e.a(lRoomId, t.lRoomId) && e.a(iDisplayPosition, t.iDisplayPosition) && e.a(iId, t.iId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies field by field, so the String fields are shared with the
			// original. Strings are immutable, so the copies stay independent.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossble
		}
		return o;
	}

	/**
	 * Field numbers 0 to 14 pair one to one with readFrom. Renumbering or reordering on one side
	 * only puts values into the wrong fields when read back.
	 */
	public void writeTo(d _os) {
		_os.a(iGiftId, 0);
		// Only String fields are guarded against null. The numeric fields are primitives and are
		// written on every call.
		if (null != sGiftName) {
			_os.c(sGiftName, 1);
		}
		_os.a(iGitCount, 2);
		_os.a(iCombo, 3);
		_os.a(iCategory, 4);
		_os.a(lPresenterUid, 5);
		if (null != sPresenterNick) {
			_os.c(sPresenterNick, 6);
		}
		if (null != iPresenterIcon) {
			_os.c(iPresenterIcon, 7);
		}
		_os.a(lSenderUid, 8);
		if (null != sSenderNick) {
			_os.c(sSenderNick, 9);
		}
		if (null != iSenderIcon) {
			_os.c(iSenderIcon, 10);
		}
		if (null != sExpand) {
			_os.c(sExpand, 11);
		}
		_os.a(lRoomId, 12);
		_os.a(iDisplayPosition, 13);
		_os.a(iId, 14);
	}


	public void readFrom(c _is) {
		// Each numeric read passes in the field's present value and casts the result back to its
		// declared type. lPresenterUid, lSenderUid and lRoomId are long; casting them to int would
		// lose values above 2147483647.
		this.iGiftId = (int)_is.a(this.iGiftId, 0, false);
		// String fields are read by number alone, without a present value.
		this.sGiftName = _is.a(1, false);
		this.iGitCount = (int)_is.a(this.iGitCount, 2, false);
		this.iCombo = (int)_is.a(this.iCombo, 3, false);
		this.iCategory = (int)_is.a(this.iCategory, 4, false);
		this.lPresenterUid = (long)_is.a(this.lPresenterUid, 5, false);
		this.sPresenterNick = _is.a(6, false);
		this.iPresenterIcon = _is.a(7, false);
		this.lSenderUid = (long)_is.a(this.lSenderUid, 8, false);
		this.sSenderNick = _is.a(9, false);
		this.iSenderIcon = _is.a(10, false);
		this.sExpand = _is.a(11, false);
		this.lRoomId = (long)_is.a(this.lRoomId, 12, false);
		this.iDisplayPosition = (int)_is.a(this.iDisplayPosition, 13, false);
		this.iId = (int)_is.a(this.iId, 14, false);
	}

	/**
	 * Fields are listed in the same order as their numbers, 0 to 14.
	 */
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(iGiftId, "iGiftId");
		_ds.a(sGiftName, "sGiftName");
		_ds.a(iGitCount, "iGitCount");
		_ds.a(iCombo, "iCombo");
		_ds.a(iCategory, "iCategory");
		_ds.a(lPresenterUid, "lPresenterUid");
		_ds.a(sPresenterNick, "sPresenterNick");
		_ds.a(iPresenterIcon, "iPresenterIcon");
		_ds.a(lSenderUid, "lSenderUid");
		_ds.a(sSenderNick, "sSenderNick");
		_ds.a(iSenderIcon, "iSenderIcon");
		_ds.a(sExpand, "sExpand");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(iDisplayPosition, "iDisplayPosition");
		_ds.a(iId, "iId");
	}

}
