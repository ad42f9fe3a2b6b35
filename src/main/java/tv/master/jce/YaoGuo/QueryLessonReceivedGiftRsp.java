/*
 * Reply carrying a list of GiftReceivedItem at Jce tag 0 and a count held as a String at tag 1.
 * writeTo skips either field when it is null, and readFrom reads both tags back as optional
 * fields, using a shared one-element sample list to learn the list's element type. display prints
 * both fields by name at the given indent level.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryLessonReceivedGiftRsp
		extends JceStruct
		implements Cloneable {
	public ArrayList<GiftReceivedItem> giftList = null;
	// Starts non-null, so a reply built with the no-argument constructor always writes tag 1
	// unless the field is later set to null.
	public String totalItemCount = "";

	// The single sample item gives the reader the element type for tag 0; the list is shared by
	// every instance.
	static ArrayList<GiftReceivedItem> cache_giftList;
	static {
		cache_giftList = new ArrayList<GiftReceivedItem>();
		GiftReceivedItem item = new GiftReceivedItem();
		cache_giftList.add(item);
	}

	public String className() {
		return "YaoGuo.QueryLessonReceivedGiftRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryLessonReceivedGiftRsp";
	}

	public QueryLessonReceivedGiftRsp() {
	}

	public QueryLessonReceivedGiftRsp(ArrayList<GiftReceivedItem> giftList , String totalItemCount) {
		this.giftList = giftList;
		this.totalItemCount = totalItemCount;
	}

	public ArrayList<GiftReceivedItem> getGiftList() {
		return this.giftList;
	}

	public void setGiftList(ArrayList<GiftReceivedItem> giftList) {
		this.giftList = giftList;
	}

	public String getTotalItemCount() {
		return this.totalItemCount;
	}

	public void setTotalItemCount(String totalItemCount) {
		this.totalItemCount = totalItemCount;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryLessonReceivedGiftRsp t = (QueryLessonReceivedGiftRsp) o;
		return (
				JceUtil.equals((Object) this.giftList, (Object) t.giftList) && 
						JceUtil.equals((Object) this.totalItemCount, (Object) t.totalItemCount)
		);
	}

	/**
	 * This method should be defined in each beans
	 */
	@Override
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try{
			// Object.clone is shallow, so the clone and this instance share one list of items.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The Collection cast picks the list overload of write; a null list leaves tag 0 out of
		// the stream.
		if (null != this.giftList) {
			_os.write((Collection) giftList, 0);
		}
		// The count is written as a string, so a peer must read tag 1 as a string, not as a
		// number.
		if (null != this.totalItemCount) {
			_os.write(totalItemCount, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.giftList = (ArrayList<GiftReceivedItem>) _is.read((Object) cache_giftList , 0, false);
		// Tag 1 must be the same tag writeTo uses for the count, or the value lands in the wrong
		// field.
		this.totalItemCount = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(giftList, "giftList");
		_ds.display(totalItemCount, "totalItemCount");
	}

}
