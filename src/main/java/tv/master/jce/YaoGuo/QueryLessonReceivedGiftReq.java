/*
 * Request naming a user, a pid, a room id and a lesson id, serialized with Jce at tags 0 to 3 in
 * that order. writeTo skips the UserId when it is null but always writes the three numbers, and
 * readFrom reads all four tags back as optional fields. equals compares all four fields through
 * JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryLessonReceivedGiftReq
		extends JceStruct
		implements Cloneable {
	public UserId tId = null;
	// The three numeric fields below are primitives that start at 0 and are always written, even
	// when still 0.
	public long pid = 0;
	public long roomId = 0;
	public int lessonId = 0;

	// Shared template telling the stream which struct to build when reading tag 0.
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
				JceUtil.equals(this.tId, t.tId) && 
						JceUtil.equals(this.pid, t.pid) && 
						JceUtil.equals(this.roomId, t.roomId) && 
						JceUtil.equals(this.lessonId, t.lessonId)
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
			// Shallow copy: the clone shares this instance's UserId object, while the numeric
			// fields are copied by value.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Example: with tId null, pid 5, roomId 7 and lessonId 3, the stream gets only tags 1, 2
		// and 3, carrying 5, 7 and 3.
		if (null != this.tId) {
			_os.write((JceStruct) tId, 0);
		}
		_os.write(pid , 1);
		_os.write(roomId , 2);
		_os.write(lessonId , 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		// Each numeric read passes the current field value as the fallback when its tag is
		// missing, so on a new object an absent tag leaves 0. Tags 1 to 3 must match writeTo or
		// values are read into the wrong fields.
		this.pid = _is.read(pid , 1, false);
		this.roomId = _is.read(roomId , 2, false);
		this.lessonId = _is.read(lessonId , 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(pid, "pid");
		_ds.display(roomId, "roomId");
		_ds.display(lessonId, "lessonId");
	}

}
