/*
 * Request pairing a UserId with a long timestamp, serialized with Jce at tags 0 and 1. writeTo
 * skips the id when it is null but always writes the timestamp, even when it is 0; readFrom reads
 * both back as optional fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryHasNewLessonsReq
		extends JceStruct
		implements Cloneable {
	public UserId tId = null;
	// Primitive field, so it is never null and writeTo always emits it; a fresh object holds 0.
	public long lastTimestamp = 0;

	// Shared template that tells the stream which struct type to build for tag 0.
	static UserId	cache_tId = new UserId();


	public String className() {
		return "YaoGuo.QueryHasNewLessonsReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryHasNewLessonsReq";
	}

	public QueryHasNewLessonsReq() {
	}

	public QueryHasNewLessonsReq(UserId tId , long lastTimestamp) {
		this.tId = tId;
		this.lastTimestamp = lastTimestamp;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLastTimestamp() {
		return this.lastTimestamp;
	}

	public void setLastTimestamp(long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryHasNewLessonsReq t = (QueryHasNewLessonsReq) o;
		return (
				JceUtil.equals(this.tId, t.tId) && 
						JceUtil.equals(this.lastTimestamp, t.lastTimestamp)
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
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write((JceStruct) tId, 0);
		}
		// Written unconditionally, unlike tId: a request with a timestamp of 0 still carries tag
		// 1.
		_os.write(lastTimestamp , 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		// The current field value is passed in as the fallback when tag 1 is absent; on a freshly
		// built object that fallback is 0.
		this.lastTimestamp = _is.read(lastTimestamp , 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lastTimestamp, "lastTimestamp");
	}

}
