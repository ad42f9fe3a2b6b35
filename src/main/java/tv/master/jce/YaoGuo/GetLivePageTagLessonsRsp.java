/*
 * A reply holding a list of TagLesson2 entries, encoded as a single Jce list under tag 0. Java
 * generics carry no element type at run time, so the static prototype list is what lets readFrom
 * know which element type to build. A null list is omitted on write, and the tag is optional on
 * read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLivePageTagLessonsRsp extends JceStruct implements
		Cloneable {
	/**
	 * A raw ArrayList assigned to a typed field; it holds only the single template element added
	 * in the static block.
	 */
	static ArrayList<TagLesson2> cache_vInfo = new ArrayList();
	public ArrayList<TagLesson2> vInfo = null;

	// prototype element tells the reader which element type to decode
	static {
		TagLesson2 lesson = new TagLesson2();
		cache_vInfo.add(lesson);
	}

	public String className() {
		return "YaoGuo.GetLivePageTagLessonsRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLivePageTagLessonsRsp";
	}

	public GetLivePageTagLessonsRsp() {
	}

	public GetLivePageTagLessonsRsp(ArrayList<TagLesson2> vInfo) {
		this.vInfo = vInfo;
	}

	public ArrayList<TagLesson2> getVInfo() {
		return vInfo;
	}

	public void setVInfo(ArrayList<TagLesson2> vInfo) {
		this.vInfo = vInfo;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLivePageTagLessonsRsp t = (GetLivePageTagLessonsRsp) o;
		// Equality depends only on the list, compared through JceUtil.equals.
		return JceUtil.equals((Object) this.vInfo, (Object) t.vInfo);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.vInfo != null) {
			_os.write(this.vInfo, 0);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// The raw ArrayList cast is unchecked; the elements come back as TagLesson2 because of the
		// template element in cache_vInfo.
		this.vInfo = ((ArrayList) _is.read((Object) cache_vInfo, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vInfo, "vInfo");
	}
}
