/*
 * A request that carries only a user id. It is written under Jce tag 0 when non-null and read back
 * optionally from the same tag, and equals, display and both stream methods all deal with this one
 * field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

public final class GetLivePageTagsReq extends JceStruct implements Cloneable {
	/**
	 * A static template, shared by every instance, that tells readFrom to decode tag 0 as a
	 * UserId.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;

	public String className() {
		return "YaoGuo.GetLivePageTagsReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLivePageTagsReq";
	}

	public GetLivePageTagsReq() {
	}

	public GetLivePageTagsReq(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLivePageTagsReq t = (GetLivePageTagsReq) o;
		return JceUtil.equals(this.tId, t.tId);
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
	 * When tId is null nothing is written, which leaves an empty struct body.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.tId = ((UserId) _is.read(cache_tId, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
	}
}
