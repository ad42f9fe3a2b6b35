/*
 * Request carrying a single UserId, written at Jce tag 0 only when it is not null and read back
 * from tag 0 as an optional field using a shared UserId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryMUserInfoReq
		extends JceStruct
		implements Cloneable {
	public UserId tId = null;

	// Template that tells the stream which struct type to build for tag 0; shared by every
	// instance.
	static UserId	cache_tId = new UserId();


	public String className() {
		return "YaoGuo.QueryMUserInfoReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryMUserInfoReq";
	}

	public QueryMUserInfoReq() {
	}

	public QueryMUserInfoReq(UserId tId) {
		this.tId = tId;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryMUserInfoReq t = (QueryMUserInfoReq) o;
		return (
				JceUtil.equals(this.tId, t.tId)
		);
	}

	/**
	 * This method should be defined in each beans
	 */
	@Override
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try{
			// Shallow copy: the clone refers to the same UserId object as this instance.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// With tId null nothing is written, so the serialized request is empty.
		if (null != this.tId) {
			_os.write((JceStruct) tId, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 must match writeTo; since the field is optional, an empty stream does not make the
		// read fail.
		this.tId = (UserId) _is.read(cache_tId, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

}
