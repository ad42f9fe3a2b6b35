/*
 * Reply holding a single boolean flag, always written at Jce tag 0 and read back from that tag as
 * an optional field. As a primitive it is never null, so writeTo has no null check.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryHasNewLessonsRsp
		extends JceStruct
		implements Cloneable {
	// Defaults to false, so a reply built with the no-argument constructor reports false until
	// set.
	public boolean hasNewLessons = false;


	public String className() {
		return "YaoGuo.QueryHasNewLessonsRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryHasNewLessonsRsp";
	}

	public QueryHasNewLessonsRsp() {
	}

	public QueryHasNewLessonsRsp(boolean hasNewLessons) {
		this.hasNewLessons = hasNewLessons;
	}

	public boolean getHasNewLessons() {
		return this.hasNewLessons;
	}

	public void setHasNewLessons(boolean hasNewLessons) {
		this.hasNewLessons = hasNewLessons;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryHasNewLessonsRsp t = (QueryHasNewLessonsRsp) o;
		return (
				JceUtil.equals(this.hasNewLessons, t.hasNewLessons)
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
			// Shallow copy; with only a primitive field, the clone shares no mutable state with
			// this instance.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Written even when false, so the peer always receives tag 0.
		_os.write(hasNewLessons , 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current value acts as the fallback when tag 0 is missing, which for a new object is
		// false.
		this.hasNewLessons = _is.read(hasNewLessons , 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(hasNewLessons, "hasNewLessons");
	}

}
