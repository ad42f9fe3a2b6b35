/*
 * Carries one recommended-lesson entry as a Jce struct with tags 0 to 9. It holds sequence, series
 * and lesson ids, room and pid as longs, a show type, text, an image URL, a screen type and a
 * price. writeTo emits the fields in tag order and skips only text and imgUrl when they are null.
 * readFrom reads the same tags, all optional, in the same order, and display prints every field
 * with its label.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GlobalRecommendLesson extends JceStruct implements Cloneable {
	public int seqId = 0;
	public int seriesId = 0;
	public int lessonId = 0;
	/**
	 * roomId and pid are long while the other ids are int. Overload resolution picks the long form
	 * of write and read from the field type, so changing either field to int would change how tag
	 * 3 or 4 is encoded and decoded.
	 */
	public long roomId = 0L;
	public long pid = 0L;
	public int showType = 0;
	public String text = "";
	public String imgUrl = "";
	public int screenType = 0;
	public int price = 0;

	public String className() {
		return "YaoGuo.GlobalRecommendLesson";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GlobalRecommendLesson";
	}

	public GlobalRecommendLesson() {
	}

	/**
	 * Stores each argument as given; a null text or imgUrl makes writeTo omit tag 6 or 7.
	 */
	public GlobalRecommendLesson(int seqId, int seriesId, int lessonId, long roomId, long pid, int showType, String text, String imgUrl, int screenType, int price) {
		this.seqId = seqId;
		this.seriesId = seriesId;
		this.lessonId = lessonId;
		this.roomId = roomId;
		this.pid = pid;
		this.showType = showType;
		this.text = text;
		this.imgUrl = imgUrl;
		this.screenType = screenType;
		this.price = price;
	}

	public int getSeqId() {
		return seqId;
	}

	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}

	public int getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getScreenType() {
		return screenType;
	}

	public void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	/**
	 * Compares all ten fields through JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GlobalRecommendLesson t = (GlobalRecommendLesson) o;
		return (JceUtil.equals(this.seqId, t.seqId)) && (JceUtil.equals(this.seriesId, t.seriesId)) && (JceUtil.equals(this.lessonId, t.lessonId)) && (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.pid, t.pid)) && (JceUtil.equals(this.showType, t.showType)) && (JceUtil.equals(this.text, t.text)) && (JceUtil.equals(this.imgUrl, t.imgUrl)) && (JceUtil.equals(this.screenType, t.screenType)) && (JceUtil.equals(this.price, t.price));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Copies through the superclass clone; all fields are primitives or Strings, so nothing
	 * mutable is shared.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * For example, a lesson with imgUrl null writes tags 0 to 6, 8 and 9, and tag 7 is absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.seqId, 0);
		_os.write(this.seriesId, 1);
		_os.write(this.lessonId, 2);
		_os.write(this.roomId, 3);
		_os.write(this.pid, 4);
		_os.write(this.showType, 5);
		if (null != this.text) {
			_os.write(this.text, 6);
		}
		if (null != this.imgUrl) {
			_os.write(this.imgUrl, 7);
		}
		_os.write(this.screenType, 8);
		_os.write(this.price, 9);
	}

	/**
	 * All reads are optional, and an absent numeric tag keeps the current value. Decoding into a
	 * reused instance can therefore carry over values from an earlier decode when the sender left
	 * a tag out.
	 */
	public void readFrom(JceInputStream _is) {
		this.seqId = _is.read(this.seqId, 0, false);
		this.seriesId = _is.read(this.seriesId, 1, false);
		this.lessonId = _is.read(this.lessonId, 2, false);
		this.roomId = _is.read(this.roomId, 3, false);
		this.pid = _is.read(this.pid, 4, false);
		this.showType = _is.read(this.showType, 5, false);
		this.text = _is.readString(6, false);
		this.imgUrl = _is.readString(7, false);
		this.screenType = _is.read(this.screenType, 8, false);
		this.price = _is.read(this.price, 9, false);
	}

	/**
	 * Lists fields in tag order with their names at the given nesting level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.seqId, "seqId");
		_ds.display(this.seriesId, "seriesId");
		_ds.display(this.lessonId, "lessonId");
		_ds.display(this.roomId, "roomId");
		_ds.display(this.pid, "pid");
		_ds.display(this.showType, "showType");
		_ds.display(this.text, "text");
		_ds.display(this.imgUrl, "imgUrl");
		_ds.display(this.screenType, "screenType");
		_ds.display(this.price, "price");
	}
}
