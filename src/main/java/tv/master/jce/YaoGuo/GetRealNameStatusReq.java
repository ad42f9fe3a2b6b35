/*
 * Holds a request body that queries real-name verification status: a user, a force-from-UDB flag,
 * a version, a schema and a wup data string, at tags 0 to 4 in the JCE format. writeTo always
 * writes the boolean and skips any null object field. readFrom reads all five tags as optional, in
 * the same order. display prints all five for debugging. Tags in writeTo and readFrom must stay
 * aligned.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 实名认证:查询认证状态
 */
public final class GetRealNameStatusReq extends JceStruct  implements Cloneable{

	/**
	 * 用户id
	 */
	public UserId tId = null;
	/**
	 * 是否强制从UDB获取
	 */
	public boolean forceUdb = true;
	/**
	 * 版本号
	 */
	public String version = "";
	/**
	 * schema
	 */
	public String schema = "";
	/**
	 * wup数据
	 */
	public String wupData = "";

	/**
	 * The no-argument constructor keeps the field defaults, so forceUdb starts as true and the
	 * three strings start empty.
	 */
	public GetRealNameStatusReq() {
	}

	public GetRealNameStatusReq(UserId tId, boolean forceUdb, String version, String schema, String wupData) {
		this.tId = tId;
		this.forceUdb = forceUdb;
		this.version = version;
		this.schema = schema;
		this.wupData = wupData;
	}

	public String className() {
		return "YaoGuo.GetRealNameStatusReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetRealNameStatusReq";
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public boolean getForceUdb() {
		return forceUdb;
	}

	public void setForceUdb(boolean forceUdb) {
		this.forceUdb = forceUdb;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getWupData() {
		return wupData;
	}

	public void setWupData(String wupData) {
		this.wupData = wupData;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetRealNameStatusReq t = (GetRealNameStatusReq) o;
		// All five fields must match through JceUtil.equals; a difference in the flag alone makes
		// two requests unequal.
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.forceUdb, t.forceUdb) && JceUtil.equals(this.version, t.version) && JceUtil.equals(this.schema, t.schema) && JceUtil.equals(this.wupData, t.wupData));
	}

	/**
	 * Prints a stack trace and returns 0 each time, so every instance shares one hash code.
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
		// The user is written only when set. The flag after it is a primitive and is always
		// written, so its default of true is sent explicitly.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(forceUdb, 1);
		// The version, schema and wup data are each skipped when null. Their empty-string defaults
		// are still written.
		if (null != version) {
			_os.write(version, 2);
		}
		if (null != schema) {
			_os.write(schema, 3);
		}
		if (null != wupData) {
			_os.write(wupData, 4);
		}
	}

	/**
	 * Static template shared by every instance; it tells the reader to decode tag 0 as a user
	 * struct.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(JceInputStream _is) {
		tId = (UserId) _is.read(cache_tId, 0, false);
		// The current flag value, true by default, is passed in as the fallback when tag 1 is
		// absent.
		forceUdb = _is.read(forceUdb, 1, false);
		version = _is.readString(2, false);
		schema = _is.readString(3, false);
		wupData = _is.readString(4, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(forceUdb, "forceUdb");
		_ds.display(version, "version");
		_ds.display(schema, "schema");
		_ds.display(wupData, "wupData");
	}

}
