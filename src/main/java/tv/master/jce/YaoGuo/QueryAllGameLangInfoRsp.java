/*
 * Holds a response made of two optional maps keyed by integer game id: one maps to a GameInfo, the
 * other to a String-keyed map of GameLangInfo. writeTo sends mMainInfo under tag 0 and
 * mGameLangInfo under tag 1, skipping either one when it is null. readFrom reads the same two tags
 * as optional. The static cache maps are shared by every instance and only describe the map shapes
 * to the reader. The instance fields start as null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class QueryAllGameLangInfoRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryAllGameLangInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryAllGameLangInfoRsp";
    }

    /**
     * Prototype maps handed to the reader. Each holds one sample entry, filled in the static
     * block, from which the reader takes the key and value types.
     */
    static Map<Integer, GameInfo> cache_mMainInfo = new HashMap();
    static Map<Integer, Map<String, GameLangInfo>> cache_mGameLangInfo = new HashMap();
    public Map<Integer, GameInfo> mMainInfo = null;
    public Map<Integer, Map<String, GameLangInfo>> mGameLangInfo = null;

    static {
        Integer num = 0;
        GameInfo gameInfo = new GameInfo();
        cache_mMainInfo.put(num, gameInfo);
        Integer num2 = 0;
        // The nested map needs its own sample entry too, so that the inner String-to-GameLangInfo
        // level can also be decoded.
        Map hashMap = new HashMap();
        GameLangInfo gameLangInfo = new GameLangInfo();
        hashMap.put("", gameLangInfo);
        cache_mGameLangInfo.put(num2, hashMap);
    }

    public QueryAllGameLangInfoRsp() {
    }

    public QueryAllGameLangInfoRsp(Map<Integer, GameInfo> mMainInfo, Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
        this.mMainInfo = mMainInfo;
        this.mGameLangInfo = mGameLangInfo;
    }

    public Map<Integer, GameInfo> getMMainInfo() {
        return this.mMainInfo;
    }

    public void setMMainInfo(Map<Integer, GameInfo> mMainInfo) {
        this.mMainInfo = mMainInfo;
    }

    public Map<Integer, Map<String, GameLangInfo>> getMGameLangInfo() {
        return this.mGameLangInfo;
    }

    public void setMGameLangInfo(Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
        this.mGameLangInfo = mGameLangInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryAllGameLangInfoRsp queryAllGameLangInfoRsp = (QueryAllGameLangInfoRsp) obj;
        // Both maps must match. The second map is compared only when the first already matches.
        return JceUtil.equals(this.mMainInfo, queryAllGameLangInfoRsp.mMainInfo) && JceUtil.equals(this.mGameLangInfo, queryAllGameLangInfoRsp.mGameLangInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mMainInfo != null) {
            _os.write(this.mMainInfo, 0);
        }
        if (this.mGameLangInfo != null) {
            _os.write(this.mGameLangInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 here must match the tags used in writeTo. A missing tag is tolerated
        // because isRequire is false.
        this.mMainInfo = (Map) _is.read((Object) cache_mMainInfo, 0, false);
        this.mGameLangInfo = (Map) _is.read((Object) cache_mGameLangInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mMainInfo, "mMainInfo");
        _ds.display(this.mGameLangInfo, "mGameLangInfo");
    }
}
