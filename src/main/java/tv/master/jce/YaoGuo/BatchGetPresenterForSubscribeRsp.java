/*
 * Wraps a map from Long to PresenterInfoForSubscribe as a JCE struct at tag 0. The static
 * prototype map is built on the first readFrom call rather than at class load, then reused by
 * every later read. equals first checks identity, then exact class, then compares the maps with
 * JceUtil. The setter is used both by the constructors and by readFrom to store the map.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchGetPresenterForSubscribeRsp extends JceStruct implements Cloneable {
    /**
     * Null until readFrom first runs. After that it holds one 0L to empty
     * PresenterInfoForSubscribe entry, which is used only as a type template.
     */
    static Map<Long, PresenterInfoForSubscribe> cache_mInfo;
    public Map<Long, PresenterInfoForSubscribe> mInfo = null;

    public String className() {
        return "YaoGuo.BatchGetPresenterForSubscribeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetPresenterForSubscribeRsp";
    }

    public BatchGetPresenterForSubscribeRsp() {
        // Reassigns the field's own default, so mInfo is still null after this constructor.
        setMInfo(this.mInfo);
    }

    public BatchGetPresenterForSubscribeRsp(Map<Long, PresenterInfoForSubscribe> mInfo) {
        setMInfo(mInfo);
    }

    public Map<Long, PresenterInfoForSubscribe> getMInfo() {
        return this.mInfo;
    }

    public void setMInfo(Map<Long, PresenterInfoForSubscribe> mInfo) {
        this.mInfo = mInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any object whose runtime class differs, so the cast on the next line
        // cannot fail.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.mInfo, ((BatchGetPresenterForSubscribeRsp) obj).mInfo);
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
        if (this.mInfo != null) {
            // A null map is not encoded, so tag 0 is missing from the output in that case.
            _os.write(this.mInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Fills the prototype the first time only. The key 0L and an empty value mark the key as
        // Long and the value as PresenterInfoForSubscribe.
        if (cache_mInfo == null) {
            cache_mInfo = new HashMap();
            cache_mInfo.put(0L, new PresenterInfoForSubscribe());
        }
        // Decodes tag 0 as optional. The unchecked cast depends on the prototype's value type.
        setMInfo((Map) _is.read((Object) cache_mInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mInfo, "mInfo");
    }
}
