/*
 * Holds a reply made of one main GameInfo plus a map from string keys to GameLangInfo, and
 * converts it to and from the Jce tagged binary form. writeTo puts the main info under tag 0 and
 * the map under tag 1, and leaves out either one when it is null. readFrom reads the same two tags
 * back as optional fields, handing the stream the static cache objects as type templates. The
 * cache objects are shared by every instance, so code that changes them affects all later reads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryGameLangListRsp
		extends JceStruct
		implements Cloneable {
	public GameInfo tMainInfo = null;
	public Map<String, GameLangInfo> mGameLangInfo = null;

	// Template passed to readFrom so the stream knows which struct type to build for tag 0; one
	// instance is shared by the whole class.
	static GameInfo	cache_tMainInfo = new GameInfo();


	// Filled with one sample entry so the reader can learn the map's key and value types when
	// decoding tag 1.
	static Map<String, GameLangInfo> cache_mGameLangInfo;
	static {
		cache_mGameLangInfo = new HashMap<String, GameLangInfo>();
		GameLangInfo info = new GameLangInfo();
		cache_mGameLangInfo.put("", info);
	}

	public String className() {
		return "YaoGuo.QueryGameLangListRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryGameLangListRsp";
	}

	public QueryGameLangListRsp() {
	}

	public QueryGameLangListRsp(GameInfo tMainInfo , Map<String, GameLangInfo> mGameLangInfo) {
		this.tMainInfo = tMainInfo;
		this.mGameLangInfo = mGameLangInfo;
	}

	public GameInfo getTMainInfo() {
		return this.tMainInfo;
	}

	public void setTMainInfo(GameInfo tMainInfo) {
		this.tMainInfo = tMainInfo;
	}

	public Map<String, GameLangInfo> getMGameLangInfo() {
		return this.mGameLangInfo;
	}

	public void setMGameLangInfo(Map<String, GameLangInfo> mGameLangInfo) {
		this.mGameLangInfo = mGameLangInfo;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryGameLangListRsp t = (QueryGameLangListRsp) o;
		return (
				JceUtil.equals(this.tMainInfo, t.tMainInfo) && 
						JceUtil.equals(this.mGameLangInfo, t.mGameLangInfo)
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
			// Object.clone makes a shallow copy, so the clone and this instance share the same
			// GameInfo and map objects.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null field is left out of the stream, so a reader sees that tag as absent rather than
		// as an empty value.
		if (null != this.tMainInfo) {
			_os.write((JceStruct) tMainInfo, 0);
		}
		if (null != this.mGameLangInfo) {
			_os.write((Map) mGameLangInfo, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 must stay equal to those in writeTo; the false flag marks each field
		// optional, so a stream without the tag does not fail the read.
		this.tMainInfo = (GameInfo) _is.read(cache_tMainInfo, 0, false);
		this.mGameLangInfo = (Map<String, GameLangInfo>) _is.read((Object) cache_mGameLangInfo , 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tMainInfo, "tMainInfo");
		_ds.display(mGameLangInfo, "mGameLangInfo");
	}

}
