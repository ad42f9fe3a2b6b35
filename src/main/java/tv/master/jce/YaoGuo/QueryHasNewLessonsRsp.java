package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response holding a single flag, false until set or read.
 */
@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryHasNewLessonsRsp
		extends JceStruct
		implements Cloneable {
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
				e.a(this.hasNewLessons, t.hasNewLessons)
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
	public void writeTo(d _os) {
		// A boolean has no null case, so the flag is written every time under number 0, false
		// included.
		_os.a(hasNewLessons , 0);
	}

	@Override
	public void readFrom(c _is) {
		// Number 0 here must stay the same as in writeTo.
		this.hasNewLessons = (boolean) _is.a(hasNewLessons , 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(hasNewLessons, "hasNewLessons");
	}

}
