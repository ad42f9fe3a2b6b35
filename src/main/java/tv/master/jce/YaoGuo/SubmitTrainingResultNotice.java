/*
 * Notifies that a training result was submitted, carrying a uid, a live-training id and an image
 * URL as a JCE struct. It has no nested struct, so it keeps no static template. writeTo and
 * readFrom handle tags 0 to 2 directly and in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 提交video结果通知
 *
 */
public final class SubmitTrainingResultNotice extends JceStruct implements Cloneable {

	/**
	 * Copies the three arguments unchecked; if imgUrl is null, writeTo omits tag 2.
	 */
	public SubmitTrainingResultNotice(long _uid, int _livingTrainingId,
			String _imgUrl) {
		this.uid = _uid;
		this.livingTrainingId = _livingTrainingId;
		this.imgUrl = _imgUrl;
	}

	public SubmitTrainingResultNotice() {
	}

	public String className() {
		return "YaoGuo.SubmitTrainingResultNotice";
	}

	/** uid */
	public long uid = 0L;

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.SubmitTrainingResultNotice";
	}

	/**
	 * uid
	 */
	public long getUid() {
		return uid;
	}

	/**
	 * uid
	 */
	public void setUid(long _uid) {
		this.uid = _uid;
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

	/** 图片url地址 */
	public String imgUrl = "";

	/**
	 * 图片url地址
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * 图片url地址
	 */
	public void setImgUrl(String _imgUrl) {
		this.imgUrl = _imgUrl;
	}

	/**
	 * Equal when uid, livingTrainingId and imgUrl all match; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		SubmitTrainingResultNotice other = (SubmitTrainingResultNotice) o;
		return (JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.livingTrainingId,
				other.livingTrainingId) && JceUtil.equals(this.imgUrl, other.imgUrl));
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
	 * uid and livingTrainingId are always written, even as 0. Tag 2 is written only when imgUrl is
	 * non-null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.livingTrainingId, 1);
		if (null != this.imgUrl) {
			_os.write(this.imgUrl, 2);
		}
	}

	/**
	 * Tags are read as optional in the order written; the current uid and livingTrainingId are
	 * passed in with their tags.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.uid = _is.read(this.uid, 0, false);
		this.livingTrainingId = _is.read(this.livingTrainingId, 1, false);
		this.imgUrl = _is.readString(2, false);
	}

	/**
	 * Writes the three fields, each labelled by name, into _os at _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.livingTrainingId, "livingTrainingId");
		_ds.display(this.imgUrl, "imgUrl");
	}

}
