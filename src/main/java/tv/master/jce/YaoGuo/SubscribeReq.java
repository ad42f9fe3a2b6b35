/*
 * Carries a subscription request as a JCE struct: a user, a topic key struct, a topic id, a pid
 * and the subscriber's nickname. Two fields are nested structs, so the class keeps one static
 * template per struct type for readFrom to decode them. writeTo emits tags 0 to 4, and readFrom
 * reads the same tags in the same order. The tag numbers and types must match on both sides.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 订阅请求
 *
 */
public final class SubscribeReq extends JceStruct implements Cloneable {

	/**
	 * Stores all five arguments unchecked; null structs or a null nick are kept, and writeTo then
	 * omits their tags.
	 */
	public SubscribeReq(UserId _tId, SubscribeTopicKey _tTopicKey,
			long _lTopicId, long _lPid, String _sSubscriberNick) {
		this.tId = _tId;
		this.tTopicKey = _tTopicKey;
		this.lTopicId = _lTopicId;
		this.lPid = _lPid;
		this.sSubscriberNick = _sSubscriberNick;
	}

	public SubscribeReq() {
	}

	/**
	 * Returns the module-prefixed name; fullClassName returns the Java package path instead.
	 */
	public String className() {
		return "YaoGuo.SubscribeReq";
	}

	/** 用户id */
	public UserId tId = null;

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SubscribeReq";
	}

	/**
	 * 用户id
	 */
	public UserId getTId() {
		return tId;
	}

	/**
	 * 用户id
	 */
	public void setTId(UserId _tId) {
		this.tId = _tId;
	}

	/** 用户订阅key */
	public SubscribeTopicKey tTopicKey = null;

	/**
	 * 用户订阅key
	 */
	public SubscribeTopicKey getTTopicKey() {
		return tTopicKey;
	}

	/**
	 * 用户订阅key
	 */
	public void setTTopicKey(SubscribeTopicKey _tTopicKey) {
		this.tTopicKey = _tTopicKey;
	}

	/** 直播间ID */
	public long lTopicId = 0L;

	/**
	 * 直播间ID
	 */
	public long getLTopicId() {
		return lTopicId;
	}

	/**
	 * 直播间ID
	 */
	public void setLTopicId(long _lTopicId) {
		this.lTopicId = _lTopicId;
	}

	/** 会长id */
	public long lPid = 0L;

	/**
	 * 会长id
	 */
	public long getLPid() {
		return lPid;
	}

	/**
	 * 会长id
	 */
	public void setLPid(long _lPid) {
		this.lPid = _lPid;
	}

	/** 订阅人昵称 */
	public String sSubscriberNick = "";

	/**
	 * 订阅人昵称
	 */
	public String getSSubscriberNick() {
		return sSubscriberNick;
	}

	/**
	 * 订阅人昵称
	 */
	public void setSSubscriberNick(String _sSubscriberNick) {
		this.sSubscriberNick = _sSubscriberNick;
	}

	/**
	 * A null argument gives false; otherwise all five fields, the two nested structs included,
	 * must match through JceUtil.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubscribeReq other = (SubscribeReq) o;
		return (JceUtil.equals(this.tId, other.tId)
				&& JceUtil.equals(this.tTopicKey, other.tTopicKey)
				&& JceUtil.equals(this.lTopicId, other.lTopicId)
				&& JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sSubscriberNick,
				other.sSubscriberNick));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * The three reference fields are guarded by null checks. A default-constructed request has
	 * null tId and tTopicKey, so it writes only tags 2, 3 and 4: 0L, 0L and an empty nick.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.tTopicKey) {
			_os.write(this.tTopicKey, 1);
		}
		_os.write(this.lTopicId, 2);
		_os.write(this.lPid, 3);
		if (null != this.sSubscriberNick) {
			_os.write(this.sSubscriberNick, 4);
		}
	}

	/**
	 * Static templates, one per nested struct type and shared across all instances. readFrom
	 * passes them to the stream for tags 0 and 1 and casts each result to its type.
	 */
	static UserId cache_tId = new UserId();
	static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();

	/**
	 * Every tag is read as optional, in the order writeTo wrote them. Tags 2 and 3 must stay long
	 * reads, and tag 4 a string read, to match the writes.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.tTopicKey = (SubscribeTopicKey) _is
				.read(cache_tTopicKey, 1, false);
		this.lTopicId = _is.read(this.lTopicId, 2, false);
		this.lPid = _is.read(this.lPid, 3, false);
		this.sSubscriberNick = _is.readString(4, false);
	}

	/**
	 * Appends the five fields with their names at indent level _level; the nested structs are
	 * passed as whole objects.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.tTopicKey, "tTopicKey");
		_ds.display(this.lTopicId, "lTopicId");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.sSubscriberNick, "sSubscriberNick");
	}

}
