/*
 * Describes the lines for a room: a map from an integer key to a list of CdnLineInfo entries, plus
 * a server time and a bit-rate value, encoded as JCE tags 0, 1 and 2. The static cache map gives
 * readFrom the nested key and element types to decode for tag 0, and the result is cast back to
 * the declared map type. Only the map is optional on output; the two numbers are always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RoomLineInfo extends JceStruct implements Cloneable {
	/**
	 * Built once in the static block as key 0 mapped to a list holding one default CdnLineInfo, a
	 * sample of the nested shape handed to the reader; it is shared by all instances.
	 */
	static Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> cache_mLineInfo;
	static {
		cache_mLineInfo = new HashMap<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>>();
		Integer key = 0;
		ArrayList<tv.master.jce.YaoGuo.CdnLineInfo> lines = new ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>();
		tv.master.jce.YaoGuo.CdnLineInfo stCdnLineInfo1 = new tv.master.jce.YaoGuo.CdnLineInfo();
		lines.add(stCdnLineInfo1);
		RoomLineInfo.cache_mLineInfo.put(key, lines);
	}

	public Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> mLineInfo = null;
	// 服务器当前时间
	public long lTime = 0;
	// 匹配到的最大码率模板
	public int iMaxMatchBitRatio = 0;

	public String className() {
		return "YaoGuo.RoomLineInfo";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.RoomLineInfo";
	}

	public RoomLineInfo() {
	}

	/**
	 * Stores the map reference as given, so the caller and this object see the same map
	 * afterwards.
	 */
	public RoomLineInfo(Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> mLineInfo, long lTime,
			int iMaxMatchBitRatio) {
		this.mLineInfo = mLineInfo;
		this.lTime = lTime;
		this.iMaxMatchBitRatio = iMaxMatchBitRatio;
	}

	public Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> getMLineInfo() {
		return mLineInfo;
	}

	public void setMLineInfo(Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>> mLineInfo) {
		this.mLineInfo = mLineInfo;
	}

	public long getLTime() {
		return lTime;
	}

	public void setLTime(long lTime) {
		this.lTime = lTime;
	}

	public int getIMaxMatchBitRatio() {
		return iMaxMatchBitRatio;
	}

	public void setIMaxMatchBitRatio(int iMaxMatchBitRatio) {
		this.iMaxMatchBitRatio = iMaxMatchBitRatio;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		RoomLineInfo t = (RoomLineInfo) o;
		// Compares the map, the time and the bit-rate value through JceUtil.equals, so two
		// instances match only when their maps also compare equal under that helper.
		return (com.duowan.taf.jce.JceUtil.equals((Object) (mLineInfo), (Object) (t.mLineInfo))
				&& com.duowan.taf.jce.JceUtil.equals(lTime, t.lTime)
				&& com.duowan.taf.jce.JceUtil.equals(iMaxMatchBitRatio, t.iMaxMatchBitRatio));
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		// A null map is left out entirely, so a reader sees no tag 0 rather than an empty map.
		if (null != mLineInfo) {
			_os.write(mLineInfo, 0);
		}
		_os.write(lTime, 1);
		_os.write(iMaxMatchBitRatio, 2);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// The unchecked cast relies on the template's shape; if the declared map type of mLineInfo
		// changes, the static template in cache_mLineInfo must change with it.
		this.mLineInfo = (Map<Integer, ArrayList<tv.master.jce.YaoGuo.CdnLineInfo>>) _is.read((Object) (cache_mLineInfo),
				0, false);
		this.lTime = _is.read(lTime, 1, false);
		this.iMaxMatchBitRatio = _is.read(iMaxMatchBitRatio, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(mLineInfo, "mLineInfo");
		_ds.display(lTime, "lTime");
		_ds.display(iMaxMatchBitRatio, "iMaxMatchBitRatio");
	}

}
