/*
 * Carries a three-level nested map, from long keys to maps from long keys to maps from int to int,
 * encoded under tag 0 of a tagged binary stream. writeTo skips the map when it is null. readFrom
 * decodes it as an optional tag, using cache_mMsgStatsInfo as a type sample for every level. As in
 * the other structs here, hashCode always returns 0 and equals casts without a type check.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MsgStatsEventReq extends JceStruct implements Cloneable {
    public Map<Long, Map<Long, Map<Integer, Integer>>> mMsgStatsInfo = null;

    public MsgStatsEventReq() {
    }

    public MsgStatsEventReq(Map<Long, Map<Long, Map<Integer, Integer>>> mMsgStatsInfo) {
        this.mMsgStatsInfo = mMsgStatsInfo;
    }

    public String className() {
        return "YaoGuo.MsgStatsEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgStatsEventReq";
    }

    public Map<Long, Map<Long, Map<Integer, Integer>>> getMMsgStatsInfo() {
        return this.mMsgStatsInfo;
    }

    public void setMMsgStatsInfo(Map<Long, Map<Long, Map<Integer, Integer>>> mMsgStatsInfo) {
        this.mMsgStatsInfo = mMsgStatsInfo;
    }

    /**
     * Delegates the whole nested map to JceUtil. A non-null argument that is not a
     * MsgStatsEventReq throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgStatsEventReq t = (MsgStatsEventReq) o;
        if (JceUtil.equals(this.mMsgStatsInfo, t.mMsgStatsInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so the outer map and all the inner maps stay shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mMsgStatsInfo != null) {
            _os.write(this.mMsgStatsInfo, 0);
        }
    }

    /**
     * Has one entry at each level, with 0L mapped to 0L mapped to 0 mapped to 0. This lets the
     * stream see the key and value types at every nesting level. The object is shared by all
     * instances.
     */
    static Map<Long, Map<Long, Map<Integer, Integer>>> cache_mMsgStatsInfo = new HashMap();

    static {
        HashMap<Long, Map<Integer, Integer>> tmpMap1 = new HashMap();
        HashMap<Integer, Integer> tmpMap2 = new HashMap();
        tmpMap2.put(Integer.valueOf(0), Integer.valueOf(0));
        tmpMap1.put(Long.valueOf(0), tmpMap2);
        cache_mMsgStatsInfo.put(Long.valueOf(0), tmpMap1);
    }

    public void readFrom(JceInputStream _is) {
        this.mMsgStatsInfo = (Map) _is.read((Object) cache_mMsgStatsInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mMsgStatsInfo, "mMsgStatsInfo");
    }
}
