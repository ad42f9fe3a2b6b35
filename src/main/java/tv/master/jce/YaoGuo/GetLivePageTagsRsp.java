/*
 * A reply with three tag lists for a live page, at Jce tags 0, 1 and 2: function tags as ParentTag
 * entries, and category and difficulty tags as ChildTag entries. Each list has its own static
 * prototype holding one element of the right type, which readFrom hands to the stream so it knows
 * what to build. writeTo skips any null list and readFrom treats every tag as optional. equals and
 * display cover the same three lists in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLivePageTagsRsp extends JceStruct implements Cloneable {
	static ArrayList<ParentTag> cache_funcTags = new ArrayList();
	public ArrayList<ParentTag> funcTags = null;
	/**
	 * cateTags and difficultyTags share an element type but keep separate templates, so each tag
	 * is read through its own prototype.
	 */
	static ArrayList<ChildTag> cache_cateTags = new ArrayList();
	public ArrayList<ChildTag> cateTags = null;
	static ArrayList<ChildTag> cache_difficultyTags = new ArrayList();
	public ArrayList<ChildTag> difficultyTags = null;

	// prototype elements tell the reader which element types to decode
	static {
		ParentTag tag = new ParentTag();
		cache_funcTags.add(tag);
		ChildTag tag1 = new ChildTag();
		cache_cateTags.add(tag1);
		ChildTag tag2 = new ChildTag();
		cache_difficultyTags.add(tag2);
	}

	public String className() {
		return "YaoGuo.GetLivePageTagsRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLivePageTagsRsp";
	}

	public GetLivePageTagsRsp() {
	}

	/**
	 * Stores the three lists by reference, so later changes to the caller's lists show up in this
	 * object.
	 */
	public GetLivePageTagsRsp(ArrayList<ParentTag> funcTags,
			ArrayList<ChildTag> cateTags, ArrayList<ChildTag> difficultyTags) {
		this.funcTags = funcTags;
		this.cateTags = cateTags;
		this.difficultyTags = difficultyTags;
	}

	public ArrayList<ParentTag> getFuncTags() {
		return funcTags;
	}

	public void setFuncTags(ArrayList<ParentTag> funcTags) {
		this.funcTags = funcTags;
	}

	public ArrayList<ChildTag> getCateTags() {
		return cateTags;
	}

	public void setCateTags(ArrayList<ChildTag> cateTags) {
		this.cateTags = cateTags;
	}

	public ArrayList<ChildTag> getDifficultyTags() {
		return difficultyTags;
	}

	public void setDifficultyTags(ArrayList<ChildTag> difficultyTags) {
		this.difficultyTags = difficultyTags;
	}

	/**
	 * Equal only when all three lists match pairwise through JceUtil.equals, so the same tags
	 * split differently across the lists do not compare equal.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLivePageTagsRsp t = (GetLivePageTagsRsp) o;
		return (JceUtil.equals((Object) this.funcTags, (Object) t.funcTags))
				&& (JceUtil.equals((Object) this.cateTags, (Object) t.cateTags))
				&& (JceUtil.equals((Object) this.difficultyTags, (Object) t.difficultyTags));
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

	/**
	 * A list is written under its tag only when it is non-null; an empty but non-null list is
	 * still passed to the stream, unlike a null one.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.funcTags != null) {
			_os.write(this.funcTags, 0);
		}
		if (this.cateTags != null) {
			_os.write(this.cateTags, 1);
		}
		if (this.difficultyTags != null) {
			_os.write(this.difficultyTags, 2);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// The tags must match writeTo: 0 for funcTags, 1 for cateTags, 2 for difficultyTags. The
		// two ChildTag lists have the same element type, so swapping tags 1 and 2 here would
		// decode into the wrong fields without any error.
		this.funcTags = ((ArrayList) _is.read((Object) cache_funcTags, 0, false));
		this.cateTags = ((ArrayList) _is.read((Object) cache_cateTags, 1, false));
		this.difficultyTags = ((ArrayList) _is.read((Object) cache_difficultyTags, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.funcTags, "funcTags");
		_ds.display(this.cateTags, "cateTags");
		_ds.display(this.difficultyTags, "difficultyTags");
	}
}
