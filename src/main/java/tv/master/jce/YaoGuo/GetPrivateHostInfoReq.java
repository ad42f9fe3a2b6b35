/*
 * Holds a request body asking for a private host's info: a user identity and a room number,
 * carried in the JCE tagged binary format. writeTo writes the user at tag 0 and the room number at
 * tag 1. readFrom reads the same two tags back and treats both as optional. display prints both
 * fields for debugging. The tag numbers in writeTo and readFrom must stay paired, or the other
 * side will read values into the wrong fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取私密主播信息请求包体
 */
public final class GetPrivateHostInfoReq extends JceStruct  implements Cloneable{

	/**
	 * 用户id
	 */
	public UserId tId = null;
	/**
	 * 房间号
	 */
	public long lRoomId = 0;

	public GetPrivateHostInfoReq() {
	}

	public GetPrivateHostInfoReq(UserId tId, long lRoomId) {
		this.tId = tId;
		this.lRoomId = lRoomId;
	}

	public String className() {
		return "YaoGuo.GetPrivateHostInfoReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetPrivateHostInfoReq";
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetPrivateHostInfoReq t = (GetPrivateHostInfoReq) o;
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lRoomId, t.lRoomId));
	}

	public int hashCode() {
		// Prints a stack trace on every call and then returns 0, so every instance of this class
		// gets the same hash code.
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
		// A null user is left out of the stream entirely. The room number is a primitive and is
		// always written, so a default instance still encodes room 0 at tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lRoomId, 1);
	}

	/**
	 * Static template shared by every instance of this class; the reader uses it to learn which
	 * struct type to decode at tag 0.
	 */
	static UserId cache_tId = new UserId();

	@Override
    public void readFrom(JceInputStream _is) {
		// The false flag makes each tag optional. For the room number, the current field value is
		// passed in as the value to fall back on.
		tId = (UserId) _is.read(cache_tId, 0, false);
		lRoomId = _is.read(lRoomId, 1, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lRoomId, "lRoomId");
	}

}
