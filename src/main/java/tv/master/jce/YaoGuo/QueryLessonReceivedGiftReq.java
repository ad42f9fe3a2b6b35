package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request naming a user, pid, roomId and lessonId; the three numbers start at 0.
 */
@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryLessonReceivedGiftReq
		extends JceStruct
		implements Cloneable {
	public UserId tId = null;
	public long pid = 0;
	public long roomId = 0;
	// lessonId is an int while pid and roomId are long. The casts in readFrom follow these types
	// and must change with them.
	public int lessonId = 0;

	static UserId	cache_tId = new UserId();


	public String className() {
		return "YaoGuo.QueryLessonReceivedGiftReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryLessonReceivedGiftReq";
	}

	public QueryLessonReceivedGiftReq() {
	}

	public QueryLessonReceivedGiftReq(UserId tId , long pid , long roomId , int lessonId) {
		this.tId = tId;
		this.pid = pid;
		this.roomId = roomId;
		this.lessonId = lessonId;
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getPid() {
		return this.pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public long getRoomId() {
		return this.roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getLessonId() {
		return this.lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryLessonReceivedGiftReq t = (QueryLessonReceivedGiftReq) o;
		return (
				e.a(this.tId, t.tId) && 
						e.a(this.pid, t.pid) && 
						e.a(this.roomId, t.roomId) && 
						e.a(this.lessonId, t.lessonId)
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
		if (null != this.tId) {
			_os.a((JceStruct) tId, 0);
		}
		// The numeric fields are always written, 0 included, under numbers 1 to 3 in declaration
		// order; only tId can be skipped.
		_os.a(pid , 1);
		_os.a(roomId , 2);
		_os.a(lessonId , 3);
	}

	@Override
	public void readFrom(c _is) {
		// Numbers 0 to 3 must match writeTo field for field.
		this.tId = (UserId) _is.b(cache_tId, 0, false);
		this.pid = (long) _is.a(pid , 1, false);
		this.roomId = (long) _is.a(roomId , 2, false);
		this.lessonId = (int) _is.a(lessonId , 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(tId, "tId");
		_ds.a(pid, "pid");
		_ds.a(roomId, "roomId");
		_ds.a(lessonId, "lessonId");
	}

}
