/*
 * Reply carrying a list of GiftReceivedItem at Jce tag 0. writeTo writes the list as a collection
 * when it is not null, and readFrom reads tag 0 back as an optional field, using a shared
 * one-element sample list to learn the element type. display prints the list under its field name
 * at the given indent level.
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
public final class QueryLessonGiftIncomeRsp
		extends JceStruct
		implements Cloneable {
	public ArrayList<GiftReceivedItem> giftList = null;

	// Holds one GiftReceivedItem only so the reader knows the element type for tag 0; it is shared
	// by every instance.
	static ArrayList<GiftReceivedItem> cache_giftList;
	static {
		cache_giftList = new ArrayList<GiftReceivedItem>();
		GiftReceivedItem item = new GiftReceivedItem();
		cache_giftList.add(item);
	}

	public String className() {
		return "YaoGuo.QueryLessonGiftIncomeRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryLessonGiftIncomeRsp";
	}

	public QueryLessonGiftIncomeRsp() {
	}

	public QueryLessonGiftIncomeRsp(ArrayList<GiftReceivedItem> giftList) {
		this.giftList = giftList;
	}

	public ArrayList<GiftReceivedItem> getGiftList() {
		return this.giftList;
	}

	public void setGiftList(ArrayList<GiftReceivedItem> giftList) {
		this.giftList = giftList;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryLessonGiftIncomeRsp t = (QueryLessonGiftIncomeRsp) o;
		return (
				JceUtil.equals((Object) this.giftList, (Object) t.giftList)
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
			// Object.clone is shallow, so both instances point at the same list and its items.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The Collection cast selects the list overload of write; when giftList is null, tag 0 is
		// not written at all.
		if (null != this.giftList) {
			_os.write((Collection) giftList, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Must use tag 0 like writeTo; reading tolerates a missing tag because the field is marked
		// optional.
		this.giftList = (ArrayList<GiftReceivedItem>) _is.read((Object) cache_giftList , 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(giftList, "giftList");
	}

}
