/*
 * Carries a push message about a lesson refund or a completed refund: a message type, an id and a
 * name, the teacher's nickname, an item type and count, and a refund reason code. The five int
 * fields and two strings are encoded under Jce tags 0 to 6 in declaration order. readFrom mirrors
 * writeTo tag for tag, so any added field needs a new, unused tag number in both methods.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 课程退款/退款成功推送消息
 */
public final class LessonRefundNotice extends JceStruct implements Cloneable {

	//消息类型
	public int iType = 0;
	//见对应序列id
	public int iID = 0;
	//见对应名称
	public String sName = "";
	//老师昵称
	public String sNick = "";
	//物品类型
	public int iItemType = 0;
	//见类型
	public int iItemCount = 0;
	//退款原因
	public int iRefundReason = 0;

	public String className() {
		return "YaoGuo.LessonRefundNotice";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonRefundNotice";
	}

	public LessonRefundNotice() {
	}

	public LessonRefundNotice(int iType, int iID, String sName, String sNick, int iItemType, int iItemCount, int iRefundReason) {
		this.iType = iType;
		this.iID = iID;
		this.sName = sName;
		this.sNick = sNick;
		this.iItemType = iItemType;
		this.iItemCount = iItemCount;
		this.iRefundReason = iRefundReason;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIID() {
		return iID;
	}

	public void setIID(int iID) {
		this.iID = iID;
	}

	public String getSName() {
		return sName;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public String getSNick() {
		return sNick;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public int getIItemType() {
		return iItemType;
	}

	public void setIItemType(int iItemType) {
		this.iItemType = iItemType;
	}

	public int getIItemCount() {
		return iItemCount;
	}

	public void setIItemCount(int iItemCount) {
		this.iItemCount = iItemCount;
	}

	public int getIRefundReason() {
		return iRefundReason;
	}

	public void setIRefundReason(int iRefundReason) {
		this.iRefundReason = iRefundReason;
	}

	/**
	 * Equal only when all seven fields match, compared in declaration order through
	 * JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonRefundNotice t = (LessonRefundNotice) o;
		return (JceUtil.equals(iType, t.iType) && JceUtil.equals(iID, t.iID) && JceUtil.equals((Object) sName, (Object) t.sName)
				&& JceUtil.equals((Object) sNick, (Object) t.sNick) && JceUtil.equals(iItemType, t.iItemType)
				&& JceUtil.equals(iItemCount, t.iItemCount) && JceUtil.equals(iRefundReason, t.iRefundReason));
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
	 * Object.clone yields a field-by-field copy; the int fields are independent, and the two
	 * strings refer to the same instances.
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
		// iType and iID are always written, as are the three item and reason ints. sName and sNick
		// are written only when non-null, so a notice with a null sName encodes tags 0, 1, 3, 4, 5
		// and 6.
		_os.write(iType, 0);
		_os.write(iID, 1);
		if (null != sName) {
			_os.write(sName, 2);
		}
		if (null != sNick) {
			_os.write(sNick, 3);
		}
		_os.write(iItemType, 4);
		_os.write(iItemCount, 5);
		_os.write(iRefundReason, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// No tag is required. A missing int tag falls back to the current field value, which is
		// passed as the first argument.
		iType = _is.read(iType, 0, false);
		iID = _is.read(iID, 1, false);
		sName = _is.readString(2, false);
		sNick = _is.readString(3, false);
		iItemType = _is.read(iItemType, 4, false);
		iItemCount = _is.read(iItemCount, 5, false);
		iRefundReason = _is.read(iRefundReason, 6, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Writes all seven fields with labels equal to their Java names, in the same order as the
		// encoding.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(iID, "iID");
		_ds.display(sName, "sName");
		_ds.display(sNick, "sNick");
		_ds.display(iItemType, "iItemType");
		_ds.display(iItemCount, "iItemCount");
		_ds.display(iRefundReason, "iRefundReason");
	}

}
