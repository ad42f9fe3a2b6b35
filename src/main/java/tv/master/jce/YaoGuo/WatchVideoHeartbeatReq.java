/*
 * Describes a heartbeat request sent while watching video, made of a user id struct, a term type,
 * a terminal type, a video type, a lesson id, a room id and a pid, packed as JCE tags 0 to 6.
 * writeTo and readFrom walk the fields in the same tag order. readFrom decodes the nested user id
 * by handing the stream the static cache_tId prototype, which the static block creates. Accessors,
 * equals and display expose the same seven fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WatchVideoHeartbeatReq extends JceStruct
		implements Cloneable {

	public UserId tId;
	public int eTermType;
	public int iTerminalType;
	public int iVideoType;
	public int iLessonId;
	public long lRoomId;
	public long lPid;
	/**
	 * Prototype UserId handed to the stream when reading tag 0; it is created once in the static
	 * initializer and shared by every instance.
	 */
	static UserId cache_tId;
	static int cache_eTermType;

	public WatchVideoHeartbeatReq() {
		this.tId = null;
		// eTermType defaults to 2 rather than 0, so a request built with the no-argument
		// constructor sends 2 in tag 1 unless a setter changes it.
		this.eTermType = 2;
		this.iTerminalType = 0;
		this.iVideoType = 0;
		this.iLessonId = 0;
		this.lRoomId = 0;
		this.lPid = 0;
	}

	public String className() {
		return "YaoGuo.WatchVideoHeartbeatReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.WatchVideoHeartbeatReq";
	}

	/**
	 * Applies the same defaults as the no-argument constructor, then replaces each one with its
	 * argument; tId may be passed as null.
	 */
	public WatchVideoHeartbeatReq(UserId userid, int termType, int terminalType, int videoType, int lessonId, long roomId,
			long pid) {
		this.tId = null;
		this.eTermType = 2;
		this.iTerminalType = 0;
		this.iVideoType = 0;
		this.iLessonId = 0;
		this.lRoomId = 0;
		this.lPid = 0;
		this.tId = userid;
		this.eTermType = termType;
		this.iTerminalType = terminalType;
		this.iVideoType = videoType;
		this.iLessonId = lessonId;
		this.lRoomId = roomId;
		this.lPid = pid;
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId userid) {
		tId = userid;
	}

	public int getETermType() {
		return eTermType;
	}

	public void setETermType(int termType) {
		eTermType = termType;
	}

	public int getITerminalType() {
		return iTerminalType;
	}

	public void setITerminalType(int terminalType) {
		iTerminalType = terminalType;
	}

	public int getIVideoType() {
		return iVideoType;
	}

	public void setIVideoType(int videoType) {
		iVideoType = videoType;
	}

	public int getILessonId() {
		return iLessonId;
	}

	public void setILessonId(int lessonId) {
		iLessonId = lessonId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long roomId) {
		lRoomId = roomId;
	}

	public long getLPid() {
		return lPid;
	}

	public void setLPid(long pid) {
		lPid = pid;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		WatchVideoHeartbeatReq other = (WatchVideoHeartbeatReq) obj;
		// Equality requires all seven fields to match, including the nested tId.
		return JceUtil.equals(tId, other.tId)
				&& JceUtil.equals(eTermType, other.eTermType)
				&& JceUtil.equals(iTerminalType, other.iTerminalType)
				&& JceUtil.equals(iVideoType, other.iVideoType)
				&& JceUtil.equals(iLessonId, other.iLessonId)
				&& JceUtil.equals(lRoomId, other.lRoomId)
				&& JceUtil.equals(lPid, other.lPid);
	}

	@Override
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
			// The copy is shallow: the clone holds the same UserId object as the original, so
			// changing that object's contents affects both requests.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// A null tId is skipped, so the output then starts at tag 1; the six primitive fields are
		// always written.
		if (null != tId) {
			jceoutputstream.write(tId, 0);
		}
		jceoutputstream.write(eTermType, 1);
		jceoutputstream.write(iTerminalType, 2);
		jceoutputstream.write(iVideoType, 3);
		jceoutputstream.write(iLessonId, 4);
		jceoutputstream.write(lRoomId, 5);
		jceoutputstream.write(lPid, 6);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		// The value read for tag 0 is cast to UserId, and tags 1 to 6 must follow the same
		// numbering that writeTo uses.
		this.tId = (UserId) jceinputstream.read(cache_tId, 0, false);
		this.eTermType = jceinputstream.read(this.eTermType, 1, false);
		this.iTerminalType = jceinputstream.read(this.iTerminalType, 2, false);
		this.iVideoType = jceinputstream.read(this.iVideoType, 3, false);
		this.iLessonId = jceinputstream.read(this.iLessonId, 4, false);
		this.lRoomId = jceinputstream.read(this.lRoomId, 5, false);
		this.lPid = jceinputstream.read(this.lPid, 6, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplaystream = new JceDisplayer(stringbuilder, level);
		jcedisplaystream.display(tId, "tId");
		jcedisplaystream.display(eTermType, "eTermType");
		jcedisplaystream.display(iTerminalType, "iTerminalType");
		jcedisplaystream.display(iVideoType, "iVideoType");
		jcedisplaystream.display(iLessonId, "iLessonId");
		jcedisplaystream.display(lRoomId, "lRoomId");
		jcedisplaystream.display(lPid, "lPid");
	}

	static {
		cache_tId = new UserId();
		cache_eTermType = 0;
	}
}
