/*
 * Wraps one search hit that, per its field comments, describes either a lesson series or a single
 * lesson, each as a nested Jce struct. writeTo emits whichever of the two is non-null under tags 0
 * and 1. readFrom uses static prototype instances to tell the input stream which struct type to
 * decode for each tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 课程搜索定义
 */
public final class LessonSearchInfo extends JceStruct implements Cloneable {

	/**
	 * Prototype instances consulted by readFrom to decide which struct type to decode; they are
	 * created once, in the static block.
	 */
	static SeriesInfo cache_seriesInfo;
	static LessonInfo cache_lessonInfo;

	//当不为空时,表示课程系列信息
	public SeriesInfo seriesInfo = null;
	//当不为空时,表示课程信息
	public LessonInfo lessonInfo = null;

	public String className() {
		return "YaoGuo.LessonSearchInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonSearchInfo";
	}

	public LessonSearchInfo() {
	}

	public LessonSearchInfo(SeriesInfo seriesInfo, LessonInfo lessonInfo) {
		this.seriesInfo = seriesInfo;
		this.lessonInfo = lessonInfo;
	}

	public SeriesInfo getSeriesInfo() {
		return seriesInfo;
	}

	public void setSeriesInfo(SeriesInfo seriesInfo) {
		this.seriesInfo = seriesInfo;
	}

	public LessonInfo getLessonInfo() {
		return lessonInfo;
	}

	public void setLessonInfo(LessonInfo lessonInfo) {
		this.lessonInfo = lessonInfo;
	}

	/**
	 * Compares both nested structs through JceUtil.equals, so two hits are equal only when their
	 * series parts and their lesson parts both match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonSearchInfo t = (LessonSearchInfo) o;
		return (JceUtil.equals(seriesInfo, t.seriesInfo) && JceUtil.equals(lessonInfo, t.lessonInfo));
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

	/**
	 * The clone shares the nested SeriesInfo and LessonInfo objects with the original, so changes
	 * to a nested object through one are seen through the other.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both fields are optional on the wire: a hit with only lessonInfo set encodes tag 1
		// alone.
		if (null != seriesInfo) {
			_os.write(seriesInfo, 0);
		}
		if (null != lessonInfo) {
			_os.write(lessonInfo, 1);
		}
	}

	static {
		cache_seriesInfo = new SeriesInfo();
		cache_lessonInfo = new LessonInfo();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// With isRequire false, an absent tag does not fail the decode.
		seriesInfo = (SeriesInfo) _is.read(cache_seriesInfo, 0, false);
		lessonInfo = (LessonInfo) _is.read(cache_lessonInfo, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(seriesInfo, "seriesInfo");
		_ds.display(lessonInfo, "lessonInfo");
	}

}
