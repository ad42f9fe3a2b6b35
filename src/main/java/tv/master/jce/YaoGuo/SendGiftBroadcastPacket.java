/*
 * Describes one gift broadcast: the gift, its count and category, the receiving and sending users
 * with nicknames and icons, the room and a broadcast row id, each bound to a fixed JCE tag from 0
 * to 14. writeTo encodes the fields in tag order, readFrom decodes the same tags back into the
 * fields, and display renders them in that order for logs. Numeric fields are always written,
 * while string fields are written only when non-null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
	 * Strings default to the empty string rather than null, so a freshly built packet still writes
	 * every one of its 15 tags; numbers default to zero.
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
	 * Arguments follow tag order 0 to 14, and iPresenterIcon_ and iSenderIcon_ take String;
	 * swapping two arguments of the same type still compiles.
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
		// Compares all 15 fields in tag order and stops at the first mismatch; a newly added field
		// must also be added here to keep equality complete.
		return (JceUtil.equals(iGiftId, t.iGiftId) && JceUtil.equals(sGiftName, t.sGiftName) && JceUtil.equals(iGitCount, t.iGitCount) && JceUtil.equals(iCombo, t.iCombo) && JceUtil.equals(iCategory, t.iCategory) && JceUtil.equals(lPresenterUid, t.lPresenterUid) && JceUtil.equals(sPresenterNick, t.sPresenterNick) && JceUtil.equals(iPresenterIcon, t.iPresenterIcon) && JceUtil.equals(lSenderUid, t.lSenderUid) && JceUtil.equals(sSenderNick, t.sSenderNick) && JceUtil.equals(iSenderIcon, t.iSenderIcon) && JceUtil.equals(sExpand, t.sExpand) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(iDisplayPosition, t.iDisplayPosition) && JceUtil.equals(iId, t.iId));
	}

	public int hashCode() {
		try {
			// Thrown and caught at once only to print a stack trace; every instance then hashes to
			// 0, which keeps the hashes of equal packets equal.
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			// Relies on the class implementing Cloneable, which is why the catch arm is marked as
			// unreachable.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossble
		}
		return o;
	}

	/**
	 * Example: a default packet writes tags 0 to 14; after setSExpand(null) it writes 14 tags,
	 * skipping 11, and a reader then sees sExpand as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iGiftId, 0);
		// Each string field is guarded by a null check, so only non-null strings produce tags 1,
		// 6, 7, 9, 10 and 11.
		if (null != sGiftName) {
			_os.write(sGiftName, 1);
		}
		_os.write(iGitCount, 2);
		_os.write(iCombo, 3);
		_os.write(iCategory, 4);
		_os.write(lPresenterUid, 5);
		if (null != sPresenterNick) {
			_os.write(sPresenterNick, 6);
		}
		if (null != iPresenterIcon) {
			_os.write(iPresenterIcon, 7);
		}
		_os.write(lSenderUid, 8);
		if (null != sSenderNick) {
			_os.write(sSenderNick, 9);
		}
		if (null != iSenderIcon) {
			_os.write(iSenderIcon, 10);
		}
		if (null != sExpand) {
			_os.write(sExpand, 11);
		}
		// Tags 12 to 14 are written unconditionally, including zeros.
		_os.write(lRoomId, 12);
		_os.write(iDisplayPosition, 13);
		_os.write(iId, 14);
	}


	public void readFrom(JceInputStream _is) {
		// Every tag is optional; for numbers the current field value is passed as the default, so
		// an absent tag keeps what the object already held.
		this.iGiftId = _is.read(this.iGiftId, 0, false);
		// readString takes no default argument, so the field is overwritten with whatever the
		// stream returns for this tag, even when the tag is missing.
		this.sGiftName = _is.readString(1, false);
		this.iGitCount = _is.read(this.iGitCount, 2, false);
		this.iCombo = _is.read(this.iCombo, 3, false);
		this.iCategory = _is.read(this.iCategory, 4, false);
		this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
		this.sPresenterNick = _is.readString(6, false);
		this.iPresenterIcon = _is.readString(7, false);
		this.lSenderUid = _is.read(this.lSenderUid, 8, false);
		this.sSenderNick = _is.readString(9, false);
		this.iSenderIcon = _is.readString(10, false);
		this.sExpand = _is.readString(11, false);
		this.lRoomId = _is.read(this.lRoomId, 12, false);
		this.iDisplayPosition = _is.read(this.iDisplayPosition, 13, false);
		this.iId = _is.read(this.iId, 14, false);
	}

	/**
	 * Field labels match the Java names and the order matches the tags, so the output lines up
	 * with the encoded layout.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iGiftId, "iGiftId");
		_ds.display(sGiftName, "sGiftName");
		_ds.display(iGitCount, "iGitCount");
		_ds.display(iCombo, "iCombo");
		_ds.display(iCategory, "iCategory");
		_ds.display(lPresenterUid, "lPresenterUid");
		_ds.display(sPresenterNick, "sPresenterNick");
		_ds.display(iPresenterIcon, "iPresenterIcon");
		_ds.display(lSenderUid, "lSenderUid");
		_ds.display(sSenderNick, "sSenderNick");
		_ds.display(iSenderIcon, "iSenderIcon");
		_ds.display(sExpand, "sExpand");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(iDisplayPosition, "iDisplayPosition");
		_ds.display(iId, "iId");
	}

}
