/*
 * Carries a main GameInfo at tag 0 and a map from String keys to GameLangInfo values at tag 1
 * through Jce encoding. writeTo emits each field only when it is non-null, and readFrom reads both
 * tags back as optional fields, using static template objects to tell the stream which types to
 * build. The setter stores the caller's map by reference, so later changes to that map show in
 * this object.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

// 查询指定游戏的多语言信息回包
public final class QueryGameLangListRsp extends JceStruct implements Cloneable {

    public GameInfo tMainInfo = null;
    /**
     * Null means no map at all; writeTo skips a null map but still writes an empty one.
     */
    public Map<String, GameLangInfo> mGameLangInfo = null;

    public String className() {
        return "YaoGuo.QueryGameLangListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameLangListRsp";
    }

    public QueryGameLangListRsp() {
        setTMainInfo(this.tMainInfo);
        setMGameLangInfo(this.mGameLangInfo);
    }

    public QueryGameLangListRsp(GameInfo tMainInfo, Map<String, GameLangInfo> mGameLangInfo) {
        setTMainInfo(tMainInfo);
        setMGameLangInfo(mGameLangInfo);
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryGameLangListRsp t = (QueryGameLangListRsp) o;
        if (JceUtil.equals(this.tMainInfo, t.tMainInfo) && JceUtil.equals(this.mGameLangInfo, t.mGameLangInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tMainInfo != null) {
            _os.write(this.tMainInfo, 0);
        }
        if (this.mGameLangInfo != null) {
            _os.write(this.mGameLangInfo, 1);
        }
    }

    static GameInfo cache_tMainInfo;
    /**
     * Created on the first readFrom, holds a single placeholder entry and is shared by all
     * instances; the stream takes the key and value types from that entry.
     */
    static Map<String, GameLangInfo> cache_mGameLangInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tMainInfo == null) {
            cache_tMainInfo = new GameInfo();
        }
        setTMainInfo((GameInfo) _is.read(cache_tMainInfo, 0, false));
        // The entry is added only while creating the map, so it is set up once and later reads
        // reuse it unchanged.
        if (cache_mGameLangInfo == null) {
            cache_mGameLangInfo = new HashMap<>();
            String str = "";
            GameLangInfo gameLangInfo = new GameLangInfo();
            cache_mGameLangInfo.put(str, gameLangInfo);
        }
        // The raw Map cast bridges the untyped return of read; the decoded map replaces any map
        // set before.
        setMGameLangInfo((Map) _is.read(cache_mGameLangInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMainInfo, "tMainInfo");
        _ds.display(this.mGameLangInfo, "mGameLangInfo");
    }
}
