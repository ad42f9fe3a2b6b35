/*
 * A request that carries a user id and a version number, serialized as Jce tag 0 for the user and
 * tag 1 for the version. writeTo and readFrom must agree on these two tags. Both fields are
 * optional on read, and a null user id is left out of the output.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

public final class GetLivePageTagLessonsReq extends JceStruct implements
		Cloneable {
	/**
	 * A static template, shared by all instances, that tells readFrom to decode tag 0 as a UserId.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId = null;
	public int version = 0;

	public String className() {
		return "YaoGuo.GetLivePageTagLessonsReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLivePageTagLessonsReq";
	}

	public GetLivePageTagLessonsReq() {
	}

	public GetLivePageTagLessonsReq(UserId tId, int version) {
		this.tId = tId;
		this.version = version;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLivePageTagLessonsReq t = (GetLivePageTagLessonsReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.version, t.version));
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

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		// version is a primitive, so it is written even when it is 0, and a receiver always finds
		// tag 1 present.
		_os.write(this.version, 1);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.tId = ((UserId) _is.read(cache_tId, 0, false));
		// The current version is passed as the fallback, so a fresh object keeps 0 when tag 1 is
		// missing.
		this.version = _is.read(this.version, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.version, "version");
	}
}
