/*
 * Holds a request body for props item info: a user, a resource md5, a source type, a template
 * type, a room number and a language. All six are carried as JCE fields tagged 0 to 5. writeTo
 * leaves out object fields that are null but always writes the three numeric fields. readFrom
 * reads every tag back as optional, in the same order, and display lists all six for debugging.
 * Adding a field means giving it a new tag in both writeTo and readFrom, and keeping the existing
 * tags unchanged.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取商品信息请求包体
 */
public final class GetPropsItemReq extends JceStruct  implements Cloneable{

	/**
	 * 用户id
	 */
	public UserId tUserId = null;
	/**
	 * 资源文件md5
	 */
	public String sMd5 = "";
	/**
	 * 请求来源类型
	 */
	public int iFromType = 0;
	/**
	 * 模板类型
	 */
	public int iTemplateType = 0;
	/**
	 * 房间号
	 */
	public long lRoomId = 0;
	/**
	 * 语言类型
	 */
	public String sLanguage = "";

	public GetPropsItemReq() {
	}

	public GetPropsItemReq(UserId tUserId, String sMd5, int iFromType, int iTemplateType, long lRoomId, String sLanguage) {
		this.tUserId = tUserId;
		this.sMd5 = sMd5;
		this.iFromType = iFromType;
		this.iTemplateType = iTemplateType;
		this.lRoomId = lRoomId;
		this.sLanguage = sLanguage;
	}

	public String className() {
		return "YaoGuo.GetPropsItemReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetPropsItemReq";
	}

	public UserId getTUserId() {
		return tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public String getSMd5() {
		return sMd5;
	}

	public void setSMd5(String sMd5) {
		this.sMd5 = sMd5;
	}

	public int getIFromType() {
		return iFromType;
	}

	public void setIFromType(int iFromType) {
		this.iFromType = iFromType;
	}

	public int getITemplateType() {
		return iTemplateType;
	}

	public void setITemplateType(int iTemplateType) {
		this.iTemplateType = iTemplateType;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSLanguage() {
		return sLanguage;
	}

	public void setSLanguage(String sLanguage) {
		this.sLanguage = sLanguage;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetPropsItemReq t = (GetPropsItemReq) o;
		// Equality needs all six fields to match through JceUtil.equals, so two requests that
		// differ only in language are not equal.
		return (JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.sMd5, t.sMd5) && JceUtil.equals(this.iFromType, t.iFromType) && JceUtil.equals(this.iTemplateType, t.iTemplateType) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.sLanguage, t.sLanguage));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances share one hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	@Override
    public void writeTo(JceOutputStream _os) {
		// The user, md5 and language are written only when non-null, so a null value is skipped
		// rather than encoded. The strings default to empty, which is written.
		if (null != tUserId) {
			_os.write(tUserId, 0);
		}
		if (null != sMd5) {
			_os.write(sMd5, 1);
		}
		// The source type, template type and room number are primitives and are always written,
		// even when they are 0.
		_os.write(iFromType, 2);
		_os.write(iTemplateType, 3);
		_os.write(lRoomId, 4);
		if (null != sLanguage) {
			_os.write(sLanguage, 5);
		}
	}

	/**
	 * Static template, shared by every instance, that tells the reader to decode tag 0 as a user
	 * struct.
	 */
	static UserId cache_tUserId = new UserId();

	@Override
    public void readFrom(JceInputStream _is) {
		tUserId = (UserId) _is.read(cache_tUserId, 0, false);
		// Strings are read by tag alone, with no current value passed in, unlike the numeric
		// fields below.
		sMd5 = _is.readString(1, false);
		// For each numeric tag, the current field value is passed in as the fallback, and false
		// marks the tag as optional.
		iFromType = _is.read(iFromType, 2, false);
		iTemplateType = _is.read(iTemplateType, 3, false);
		lRoomId = _is.read(lRoomId, 4, false);
		sLanguage = _is.readString(5, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(sMd5, "sMd5");
		_ds.display(iFromType, "iFromType");
		_ds.display(iTemplateType, "iTemplateType");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sLanguage, "sLanguage");
	}

}
