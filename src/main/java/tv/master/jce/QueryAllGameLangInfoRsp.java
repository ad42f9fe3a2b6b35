/*
 * Response carrying two integer-keyed maps, sent under tags 0 and 1. The first maps to GameInfo
 * entries, and the second maps to inner maps from a string to GameLangInfo. The decoder needs
 * sample maps to know the key and value types, because generics are erased at run time. readFrom
 * builds these samples once into static fields that all instances share. A null map is not
 * written, and equals compares both maps.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class QueryAllGameLangInfoRsp extends JceStruct implements Cloneable {
    /**
     * Sample map with one entry, 0 to an empty GameInfo, that tells the decoder the key and value
     * types for tag 0.
     */
    static Map<Integer, GameInfo> cache_mMainInfo;
    /**
     * Sample for tag 1, two levels deep. Key 0 maps to an inner map whose single entry pairs an
     * empty string with an empty GameLangInfo, which gives the decoder both the outer and the
     * inner types.
     */
    static Map<Integer, Map<String, GameLangInfo>> cache_mGameLangInfo;
    public String className() {
        return "YaoGuo.QueryAllGameLangInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryAllGameLangInfoRsp";
    }

    public Map<Integer, GameInfo> mMainInfo = null;

    public Map<Integer, Map<String, GameLangInfo>> mGameLangInfo = null;
    /**
     * Both maps start as null, so a default-built response writes nothing.
     */
    public QueryAllGameLangInfoRsp() {
        setMMainInfo(this.mMainInfo);
        setMGameLangInfo(this.mGameLangInfo);
    }

    public QueryAllGameLangInfoRsp(Map<Integer, GameInfo> mMainInfo, Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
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
        QueryAllGameLangInfoRsp t = (QueryAllGameLangInfoRsp) o;
        // Equal only when both maps compare equal.
        return (JceUtil.equals(this.mMainInfo, t.mMainInfo)
                && JceUtil.equals(this.mGameLangInfo, t.mGameLangInfo));
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0 after printing a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares both map objects, so a change to a map through one
            // instance shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each map is written only when it is non-null, so a missing map means a missing tag.
        if (null != this.mMainInfo) {
            _os.write(this.mMainInfo, 0);
        }
        if (null != this.mGameLangInfo) {
            _os.write(this.mGameLangInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        if(cache_mMainInfo == null) {
            cache_mMainInfo = new HashMap<Integer, GameInfo>();
            Integer key = 0;
            GameInfo value = new GameInfo();
            cache_mMainInfo.put(key, value);
        }
        // The raw Map cast skips generic checks, so the entry types of the result come from the
        // sample, not from the field declaration.
        this.setMMainInfo((Map) _is.read(cache_mMainInfo, 0, false));
        
        if(cache_mGameLangInfo == null) {
            cache_mGameLangInfo = new HashMap<Integer, Map<String, GameLangInfo>>();
            Integer key = 0;
            Map<String, GameLangInfo> value = new HashMap<String, GameLangInfo>();
            {
                String langKey = "";
                GameLangInfo langValue = new GameLangInfo();
                value.put(langKey, langValue);
            }
            cache_mGameLangInfo.put(key, value);
        }
        this.setMGameLangInfo((Map) _is.read(cache_mGameLangInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders both maps by name, with the nested structures expanded through the displayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mMainInfo, "mMainInfo");
        _ds.display(this.mGameLangInfo, "mGameLangInfo");
    }
}
