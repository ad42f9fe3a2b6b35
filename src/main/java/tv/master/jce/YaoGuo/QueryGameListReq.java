/*
 * Request carrying a UserId and a language short name, serialized with Jce. writeTo writes the id
 * at tag 0 and the name at tag 1, skipping either when null, and readFrom reads both tags back as
 * optional fields. Because sLangShortName starts as "zh-cn", a request built with the no-argument
 * constructor sends that name unless a setter changes it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryGameListReq
		extends JceStruct
		implements Cloneable {
	public UserId tId = null;
	// Only the no-argument constructor keeps this default; the two-argument constructor overwrites
	// it, and passing null there causes writeTo to omit tag 1.
	public String sLangShortName = "zh-cn";

	// Type template for reading tag 0; shared by every instance and never assigned to a field.
	static UserId	cache_tId = new UserId();


	public String className() {
		return "YaoGuo.QueryGameListReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryGameListReq";
	}

	public QueryGameListReq() {
	}

	public QueryGameListReq(UserId tId , String sLangShortName) {
		this.tId = tId;
		this.sLangShortName = sLangShortName;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String getSLangShortName() {
		return this.sLangShortName;
	}

	public void setSLangShortName(String sLangShortName) {
		this.sLangShortName = sLangShortName;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryGameListReq t = (QueryGameListReq) o;
		return (
				JceUtil.equals(this.tId, t.tId) && 
						JceUtil.equals((Object) this.sLangShortName, (Object) t.sLangShortName)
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
		if (null != this.tId) {
			_os.write((JceStruct) tId, 0);
		}
		// A null name is skipped, so an explicit null and an absent name look the same on the
		// wire.
		if (null != this.sLangShortName) {
			_os.write(sLangShortName, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		// Tag 1 here must match the tag writeTo uses for the name, or the peer's value is read
		// into the wrong field.
		this.sLangShortName = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sLangShortName, "sLangShortName");
	}

}
