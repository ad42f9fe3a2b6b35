/*
 * Holds the reply for a live page and converts it to and from the Jce tagged binary format. The
 * reply is a lesson record plus presenter text, an avatar string, subscription and pay flags, and
 * a series status. writeTo emits the fields under tags 0 through 6 in declaration order, and
 * readFrom reads those same tags back, so the tag numbers in the two methods must stay paired.
 * Every read is optional, so a stream that lacks a tag still decodes. display renders the same
 * fields by name into a StringBuilder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

public final class GetLivePageInfoRsp extends JceStruct implements Cloneable {
	/**
	 * Shared by every instance and used only as the template that tells readFrom to decode tag 0
	 * as a LessonInfo.
	 */
	static LessonInfo cache_tInfo = new LessonInfo();
	public LessonInfo tInfo = null;
	public String sPresenterBrief = "";
	public String sPresenterDetail = "";
	/**
	 * Defaults to true, so a reply built with the no-argument constructor and never set reports
	 * the flag as true until tag 3 is decoded or the setter is called.
	 */
	public boolean bSubscribeFlag = true;
	public int iPayFlag = 0;
	public String sAvatar = "";
	public int iSeriesStatus = 0;

	public String className() {
		return "YaoGuo.GetLivePageInfoRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLivePageInfoRsp";
	}

	public GetLivePageInfoRsp() {
	}

	public GetLivePageInfoRsp(LessonInfo tInfo, String sPresenterBrief,
			String sPresenterDetail, boolean bSubscribeFlag, int iPayFlag,
			String sAvatar, int iSeriesStatus) {
		this.tInfo = tInfo;
		this.sPresenterBrief = sPresenterBrief;
		this.sPresenterDetail = sPresenterDetail;
		this.bSubscribeFlag = bSubscribeFlag;
		this.iPayFlag = iPayFlag;
		this.sAvatar = sAvatar;
		this.iSeriesStatus = iSeriesStatus;
	}

	public LessonInfo getTInfo() {
		return tInfo;
	}

	public void setTInfo(LessonInfo tInfo) {
		this.tInfo = tInfo;
	}

	public String getSPresenterBrief() {
		return sPresenterBrief;
	}

	public void setSPresenterBrief(String sPresenterBrief) {
		this.sPresenterBrief = sPresenterBrief;
	}

	public String getSPresenterDetail() {
		return sPresenterDetail;
	}

	public void setSPresenterDetail(String sPresenterDetail) {
		this.sPresenterDetail = sPresenterDetail;
	}

	public boolean getBSubscribeFlag() {
		return bSubscribeFlag;
	}

	public void setBSubscribeFlag(boolean bSubscribeFlag) {
		this.bSubscribeFlag = bSubscribeFlag;
	}

	public int getIPayFlag() {
		return iPayFlag;
	}

	public void setIPayFlag(int iPayFlag) {
		this.iPayFlag = iPayFlag;
	}

	public String getSAvatar() {
		return sAvatar;
	}

	public void setSAvatar(String sAvatar) {
		this.sAvatar = sAvatar;
	}

	public int getISeriesStatus() {
		return iSeriesStatus;
	}

	public void setISeriesStatus(int iSeriesStatus) {
		this.iSeriesStatus = iSeriesStatus;
	}

	/**
	 * Two replies are equal only when all seven fields match pairwise through JceUtil.equals, and
	 * that includes the nested LessonInfo.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLivePageInfoRsp t = (GetLivePageInfoRsp) o;
		return (JceUtil.equals(this.tInfo, t.tInfo))
				&& (JceUtil.equals((Object) this.sPresenterBrief, (Object) t.sPresenterBrief))
				&& (JceUtil.equals((Object) this.sPresenterDetail, (Object) t.sPresenterDetail))
				&& (JceUtil.equals(this.bSubscribeFlag, t.bSubscribeFlag))
				&& (JceUtil.equals(this.iPayFlag, t.iPayFlag))
				&& (JceUtil.equals((Object) this.sAvatar, (Object) t.sAvatar))
				&& (JceUtil.equals(this.iSeriesStatus, t.iSeriesStatus));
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
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Null object and string fields at tags 0, 1, 2 and 5 are skipped rather than written. The
	 * boolean and the two ints at tags 3, 4 and 6 are written every time, even when they hold
	 * false or 0.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.tInfo != null) {
			_os.write(this.tInfo, 0);
		}
		if (this.sPresenterBrief != null) {
			_os.write(this.sPresenterBrief, 1);
		}
		if (this.sPresenterDetail != null) {
			_os.write(this.sPresenterDetail, 2);
		}
		_os.write(this.bSubscribeFlag, 3);
		_os.write(this.iPayFlag, 4);
		if (this.sAvatar != null) {
			_os.write(this.sAvatar, 5);
		}
		_os.write(this.iSeriesStatus, 6);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// Each read passes false for the required flag, so a missing tag does not fail the decode.
		// The primitive reads pass the current field value as the default; for example, on a fresh
		// object bSubscribeFlag stays true when tag 3 is absent.
		this.tInfo = ((LessonInfo) _is.read(cache_tInfo, 0, false));
		this.sPresenterBrief = _is.readString(1, false);
		this.sPresenterDetail = _is.readString(2, false);
		this.bSubscribeFlag = _is.read(this.bSubscribeFlag, 3, false);
		this.iPayFlag = _is.read(this.iPayFlag, 4, false);
		this.sAvatar = _is.readString(5, false);
		this.iSeriesStatus = _is.read(this.iSeriesStatus, 6, false);
	}

	/**
	 * Labels each value with its field name, in the same order as the tags in writeTo.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tInfo, "tInfo");
		_ds.display(this.sPresenterBrief, "sPresenterBrief");
		_ds.display(this.sPresenterDetail, "sPresenterDetail");
		_ds.display(this.bSubscribeFlag, "bSubscribeFlag");
		_ds.display(this.iPayFlag, "iPayFlag");
		_ds.display(this.sAvatar, "sAvatar");
		_ds.display(this.iSeriesStatus, "iSeriesStatus");
	}
}
