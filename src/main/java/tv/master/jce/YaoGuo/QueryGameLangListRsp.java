package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with one main GameInfo and a map of GameLangInfo keyed by string; either field may be
 * null.
 */
@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryGameLangListRsp
		extends JceStruct
		implements Cloneable {
	public GameInfo tMainInfo = null;
	public Map<String, GameLangInfo> mGameLangInfo = null;

	static GameInfo	cache_tMainInfo = new GameInfo();


	// A single static map holding one sample entry, built once and shared by all responses; its
	// only use is as the readFrom argument, so do not change or hand it out.
	static Map<String, GameLangInfo> cache_mGameLangInfo;
	static {
		cache_mGameLangInfo = new HashMap<String, GameLangInfo>();
		GameLangInfo info = new GameLangInfo();
		cache_mGameLangInfo.put("", info);
	}

	public String className() {
		return "YaoGuo.QueryGameLangListRsp";
	}

	// Keep both name strings in step with the package and class name if either moves or is
	// renamed.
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
				e.a(this.tMainInfo, t.tMainInfo) && 
						e.a(this.mGameLangInfo, t.mGameLangInfo)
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
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	// A null field is skipped here. Numbers 0 and 1 must match the ones readFrom uses for the same
	// field.
	@Override
	public void writeTo(d _os) {
		if (null != this.tMainInfo) {
			_os.a((JceStruct) tMainInfo, 0);
		}
		if (null != this.mGameLangInfo) {
			_os.a((Map) mGameLangInfo, 1);
		}
	}

	@Override
	public void readFrom(c _is) {
		this.tMainInfo = (GameInfo) _is.b(cache_tMainInfo, 0, false);
		this.mGameLangInfo = (Map<String, GameLangInfo>) _is.a((Object) cache_mGameLangInfo , 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(tMainInfo, "tMainInfo");
		_ds.a(mGameLangInfo, "mGameLangInfo");
	}

}
