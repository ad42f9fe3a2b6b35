/*
 * Carries one submission of a training result as a JCE struct: a user, a live-training id, a
 * recording URL, a score and an anonymity flag. writeTo puts the five fields on the stream under
 * tags 0 to 4 in field order, and readFrom reads them back under the same tags. The tag number and
 * type of each field must stay the same in both methods. Every field is public and mutable, and
 * equals compares all five through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 提交训练视频
 *
 */
public final class SubmitLivingTrainingResultReq extends JceStruct implements Cloneable {

	/**
	 * Stores the arguments as given, with no checks; a null _tId or _url is kept, and writeTo then
	 * leaves that tag out.
	 */
	public SubmitLivingTrainingResultReq(UserId _tId, int _livingTrainingId,
			String _url, double _score, int _anonymous) {
		this.tId = _tId;
		this.livingTrainingId = _livingTrainingId;
		this.url = _url;
		this.score = _score;
		this.anonymous = _anonymous;
	}

	public SubmitLivingTrainingResultReq() {
	}

	/**
	 * Returns the module-prefixed name, while fullClassName below returns the Java package path.
	 */
	public String className() {
		return "YaoGuo.SubmitLivingTrainingResultReq";
	}

	/** 用户id */
	public UserId tId = null;

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SubmitLivingTrainingResultReq";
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

	/** 直播课id */
	public int livingTrainingId = 0;

	/**
	 * 直播课id
	 */
	public int getLivingTrainingId() {
		return livingTrainingId;
	}

	/**
	 * 直播课id
	 */
	public void setLivingTrainingId(int _livingTrainingId) {
		this.livingTrainingId = _livingTrainingId;
	}

	/** 录制视频链接 */
	public String url = "";

	/**
	 * 录制视频链接
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 录制视频链接
	 */
	public void setUrl(String _url) {
		this.url = _url;
	}

	/** 得分 */
	public double score = 0D;

	/**
	 * 得分
	 */
	public double getScore() {
		return score;
	}

	/**
	 * 得分
	 */
	public void setScore(double _score) {
		this.score = _score;
	}

	/** 是否匿名参与 */
	public int anonymous = 0;

	/**
	 * 是否匿名参与
	 */
	public int getAnonymous() {
		return anonymous;
	}

	/**
	 * 是否匿名参与
	 */
	public void setAnonymous(int _anonymous) {
		this.anonymous = _anonymous;
	}

	/**
	 * A null argument gives false before the cast; otherwise all five fields must match, compared
	 * in tag order.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubmitLivingTrainingResultReq other = (SubmitLivingTrainingResultReq) o;
		return (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.livingTrainingId,
				other.livingTrainingId)
				&& JceUtil.equals(this.url, other.url) && JceUtil.equals(this.score, other.score) && JceUtil
				.equals(this.anonymous, other.anonymous));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * Delegates to super.clone. The class implements Cloneable, so the catch is not expected to
	 * run; if it did with assertions off, null would be returned.
	 */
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
	 * Null references are skipped, so a request with a null url writes only tags 0, 1, 3 and 4.
	 * The int, double and int fields are always written, even when zero.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.livingTrainingId, 1);
		if (null != this.url) {
			_os.write(this.url, 2);
		}
		_os.write(this.score, 3);
		_os.write(this.anonymous, 4);
	}

	/**
	 * A static template shared by every instance; readFrom passes it to the stream as the type to
	 * decode for tag 0.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Reads each tag as optional, in the order writeTo wrote them; for primitive fields the
	 * current value is passed in along with the tag.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.livingTrainingId = _is.read(this.livingTrainingId, 1, false);
		this.url = _is.readString(2, false);
		this.score = _is.read(this.score, 3, false);
		this.anonymous = _is.read(this.anonymous, 4, false);
	}

	/**
	 * Appends each field with its name at indent level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.livingTrainingId, "livingTrainingId");
		_ds.display(this.url, "url");
		_ds.display(this.score, "score");
		_ds.display(this.anonymous, "anonymous");
	}

}
