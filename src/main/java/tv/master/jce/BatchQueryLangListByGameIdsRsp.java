/*
 * Holds the reply to a batch game lookup as two maps keyed by integer. One map holds a GameInfo
 * per key. The other holds, per key, an inner map from a string to a GameLangInfo. writeTo stores
 * the two maps under tags 0 and 1, and readFrom decodes them with static templates. Each template
 * has one placeholder entry at every nesting level, so the decoder knows the key and value types
 * to build.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchQueryLangListByGameIdsRsp extends JceStruct implements Cloneable {
    /**
     * Static templates, built lazily on the first readFrom and shared by all instances; their
     * contents describe types only.
     */
    static Map<Integer, Map<String, GameLangInfo>> cache_mGameLangInfo;
    static Map<Integer, GameInfo> cache_mMainInfo;
    public Map<Integer, GameInfo> mMainInfo = null;
    public Map<Integer, Map<String, GameLangInfo>> mGameLangInfo = null;

    public String className() {
        return "YaoGuo.BatchQueryLangListByGameIdsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.BatchQueryLangListByGameIdsRsp";
    }

    public BatchQueryLangListByGameIdsRsp() {
        setMMainInfo(this.mMainInfo);
        setMGameLangInfo(this.mGameLangInfo);
    }

    public BatchQueryLangListByGameIdsRsp(Map<Integer, GameInfo> mMainInfo, Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
        setMMainInfo(mMainInfo);
        setMGameLangInfo(mGameLangInfo);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchQueryLangListByGameIdsRsp t = (BatchQueryLangListByGameIdsRsp) o;
        // Compares both maps through JceUtil.equals, so every key and nested entry must match for
        // two replies to be equal.
        return JceUtil.equals(this.mMainInfo, t.mMainInfo) && JceUtil.equals(this.mGameLangInfo, t.mGameLangInfo);
    }

    @Override
    public int hashCode() {
        // Always returns 0, printing a stack trace first, whatever the maps contain.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Copies shallowly, so the clone holds the very same map objects as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null map is skipped rather than written as empty, so the reader sees its tag as
        // missing.
        if (this.mMainInfo != null) {
            _os.write(this.mMainInfo, 0);
        }
        if (this.mGameLangInfo != null) {
            _os.write(this.mGameLangInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // One Integer key paired with an empty GameInfo tells the decoder the outer map holds
        // Integer keys and GameInfo values.
        if (cache_mMainInfo == null) {
            cache_mMainInfo = new HashMap<>();
            Integer k0 = 0;
            GameInfo v0 = new GameInfo();
            cache_mMainInfo.put(k0, v0);
        }
        setMMainInfo((Map) _is.read(cache_mMainInfo, 0, false));
        // The nested template needs an inner map with its own placeholder pair so the decoder
        // learns the String key and GameLangInfo value types two levels down.
        if (cache_mGameLangInfo == null) {
            cache_mGameLangInfo = new HashMap<>();
            Integer k02 = 0;
            Map<String, GameLangInfo> v02 = new HashMap<>();
            String k1 = "";
            v02.put(k1, new GameLangInfo());
            cache_mGameLangInfo.put(k02, v02);
        }
        // read returns Object, so the result is cast to a raw Map before it is stored.
        setMGameLangInfo((Map) _is.read(cache_mGameLangInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mMainInfo, "mMainInfo");
        _ds.display(this.mGameLangInfo, "mGameLangInfo");
    }
}
