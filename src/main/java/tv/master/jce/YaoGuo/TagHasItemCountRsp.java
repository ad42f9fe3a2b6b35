/*
 * Response message holding a map from Integer key to Integer count, serialized in the Jce tagged
 * format as one optional field under tag 0. writeTo omits the map when it is null. readFrom reads
 * tag 0 back, using cache_vTagHasItemCountMap, a one-entry map built in the static block, as the
 * type template. hashCode returns 0 for every instance, so only equals tells instances apart.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查某标签下是否有关联item
 */
public final class TagHasItemCountRsp extends JceStruct implements Cloneable {
    /**
     * Template for readFrom; the sample 0 -> 0 entry fixes the key and value types and is not real
     * data.
     */
    static Map<Integer, Integer> cache_vTagHasItemCountMap;
    public Map<Integer, Integer> vTagHasItemCountMap = null;

    public String className() {
        return "YaoGuo.TagHasItemCountRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagHasItemCountRsp";
    }

    public TagHasItemCountRsp() {
    }

    public TagHasItemCountRsp(Map<Integer, Integer> vTagHasItemCountMap) {
        this.vTagHasItemCountMap = vTagHasItemCountMap;
    }

    public Map<Integer, Integer> getVTagHasItemCountMap() {
        return this.vTagHasItemCountMap;
    }

    public void setVTagHasItemCountMap(Map<Integer, Integer> vTagHasItemCountMap) {
        this.vTagHasItemCountMap = vTagHasItemCountMap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires o to be a TagHasItemCountRsp; any other type makes the cast throw
        // ClassCastException.
        return JceUtil.equals(this.vTagHasItemCountMap, ((TagHasItemCountRsp) o).vTagHasItemCountMap);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on each call and returns 0 for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // When super.clone throws and assertions are off, the method falls through and returns
            // null.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vTagHasItemCountMap != null) {
            out.write(this.vTagHasItemCountMap, 0);
        }
    }

    static {
        cache_vTagHasItemCountMap = new HashMap<>();
        Integer sampleKey = 0;
        Integer sampleValue = 0;
        cache_vTagHasItemCountMap.put(sampleKey, sampleValue);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is read as optional, matching writeTo, which skips a null map.
        this.vTagHasItemCountMap = (Map) in.read((Object) cache_vTagHasItemCountMap, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vTagHasItemCountMap, "vTagHasItemCountMap");
    }
}
