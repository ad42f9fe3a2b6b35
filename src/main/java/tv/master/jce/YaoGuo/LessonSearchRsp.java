/*
 * Returns one page of search results as a list of LessonSearchInfo entries under Jce tag 0,
 * together with a total result count under tag 1. The list is written only when non-null, while
 * the count is always written. Decoding relies on a static one-element template list that tells
 * the stream the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LessonSearchRsp extends JceStruct implements Cloneable {

	/**
	 * A template list holding a single empty LessonSearchInfo, which readFrom passes to the stream
	 * so it knows the list's element type.
	 */
	static ArrayList<LessonSearchInfo> cache_vLessons;

	//返回课程信息
	public ArrayList<LessonSearchInfo> vLessons = null;
	//搜索结果总数
	public int iAllCount = 0;

	public String className() {
		return "YaoGuo.LessonSearchRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonSearchRsp";
	}

	public LessonSearchRsp() {
	}

	public LessonSearchRsp(ArrayList<LessonSearchInfo> vLessons, int iAllCount) {
		this.vLessons = vLessons;
		this.iAllCount = iAllCount;
	}

	public ArrayList<LessonSearchInfo> getVLessons() {
		return vLessons;
	}

	public void setVLessons(ArrayList<LessonSearchInfo> vLessons) {
		this.vLessons = vLessons;
	}

	public int getIAllCount() {
		return iAllCount;
	}

	public void setIAllCount(int iAllCount) {
		this.iAllCount = iAllCount;
	}

	/**
	 * Lists are compared through JceUtil.equals together with the total count.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		LessonSearchRsp t = (LessonSearchRsp) o;
		return (JceUtil.equals((Object) vLessons, (Object) t.vLessons) && JceUtil.equals(iAllCount, t.iAllCount));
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
	 * The clone shares the same ArrayList object with the original, so adding to one list changes
	 * the other as well.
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
		// A null list leaves tag 0 out, but iAllCount is still written. A response with no list
		// but a count of 12 therefore encodes tag 1 alone.
		if (null != vLessons) {
			_os.write(vLessons, 0);
		}
		_os.write(iAllCount, 1);
	}

	static {
		cache_vLessons = new ArrayList<LessonSearchInfo>();
		LessonSearchInfo _tmp0 = new LessonSearchInfo();
		cache_vLessons.add(_tmp0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template goes in typed as Object so that the stream reads tag 0 as a generic list,
		// and the result is cast back to the element type.
		vLessons = (ArrayList<LessonSearchInfo>) _is.read((Object) cache_vLessons, 0, false);
		iAllCount = _is.read(iAllCount, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vLessons, "vLessons");
		_ds.display(iAllCount, "iAllCount");
	}

}
