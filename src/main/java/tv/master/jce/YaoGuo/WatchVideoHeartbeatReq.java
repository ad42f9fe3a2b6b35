package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
	 * One instance, built once in the static block, handed to every readFrom on this class.
	 */
	static UserId cache_tId;
	static int cache_eTermType;

	public WatchVideoHeartbeatReq() {
		// tId starts null, so writeTo omits number 0 until tId is set.
		this.tId = null;
		// eTermType starts at 2 in both constructors, unlike the other numeric fields, which start
		// at 0.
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
		return e.a(tId, other.tId)
				&& e.a(eTermType, other.eTermType)
				&& e.a(iTerminalType, other.iTerminalType)
				&& e.a(iVideoType, other.iVideoType)
				&& e.a(iLessonId, other.iLessonId)
				&& e.a(lRoomId, other.lRoomId)
				&& e.a(lPid, other.lPid);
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
			// The copy holds the same UserId object as the original, so changes inside tId show in
			// both.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(d jceoutputstream) {
		// Numbers 0 to 6 follow declaration order and must match those used in readFrom.
		if (null != tId) {
			jceoutputstream.a(tId, 0);
		}
		jceoutputstream.a(eTermType, 1);
		jceoutputstream.a(iTerminalType, 2);
		jceoutputstream.a(iVideoType, 3);
		jceoutputstream.a(iLessonId, 4);
		jceoutputstream.a(lRoomId, 5);
		jceoutputstream.a(lPid, 6);
	}

	@Override
	public void readFrom(c jceinputstream) {
		// Number 0 is read with the shared cache_tId passed in, not the current tId. The result is
		// cast to UserId.
		this.tId = (UserId) jceinputstream.b(cache_tId, 0, false);
		this.eTermType = jceinputstream.a(this.eTermType, 1, false);
		this.iTerminalType = jceinputstream.a(this.iTerminalType, 2, false);
		this.iVideoType = jceinputstream.a(this.iVideoType, 3, false);
		this.iLessonId = jceinputstream.a(this.iLessonId, 4, false);
		this.lRoomId = jceinputstream.a(this.lRoomId, 5, false);
		this.lPid = jceinputstream.a(this.lPid, 6, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		b jcedisplaystream = new b(stringbuilder, level);
		jcedisplaystream.a(tId, "tId");
		jcedisplaystream.a(eTermType, "eTermType");
		jcedisplaystream.a(iTerminalType, "iTerminalType");
		jcedisplaystream.a(iVideoType, "iVideoType");
		jcedisplaystream.a(iLessonId, "iLessonId");
		jcedisplaystream.a(lRoomId, "lRoomId");
		jcedisplaystream.a(lPid, "lPid");
	}

	static {
		cache_tId = new UserId();
		cache_eTermType = 0;
	}
}
