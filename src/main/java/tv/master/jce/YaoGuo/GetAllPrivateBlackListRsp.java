/*
 * Response holding a map from Long keys to lists of Long values, stored at tag 0. The static block
 * fills cache_mBlackList with one entry whose key and single list element are both 0L. That entry
 * serves as the template telling readFrom which key and value types to decode. writeTo skips the
 * map when it is null, and readFrom replaces the field with whatever map the stream yields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetAllPrivateBlackListRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance. It is only passed to the stream as a type template and
     * is not exposed as data.
     */
    static Map<Long, ArrayList<Long>> cache_mBlackList = new HashMap();
    public Map<Long, ArrayList<Long>> mBlackList = null;

    public String className() {
        return "YaoGuo.GetAllPrivateBlackListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllPrivateBlackListRsp";
    }

    public GetAllPrivateBlackListRsp() {
    }

    public GetAllPrivateBlackListRsp(Map<Long, ArrayList<Long>> mBlackList) {
        this.mBlackList = mBlackList;
    }

    public Map<Long, ArrayList<Long>> getMBlackList() {
        return this.mBlackList;
    }

    public void setMBlackList(Map<Long, ArrayList<Long>> mBlackList) {
        this.mBlackList = mBlackList;
    }

    /**
     * Equality rests only on the map contents, compared through JceUtil.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (JceUtil.equals(this.mBlackList, ((GetAllPrivateBlackListRsp) o).mBlackList)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Makes a shallow copy, so the clone shares the same map object.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.mBlackList != null) {
            // An empty map still writes tag 0. Only a null map leaves the tag out.
            _os.write((Map) this.mBlackList, 0);
        }
    }

    static {
        Long key = 0L;
        ArrayList<Long> arrayList = new ArrayList<>();
        arrayList.add(0L);
        cache_mBlackList.put(key, arrayList);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.mBlackList = (Map) _is.read((Object) cache_mBlackList, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((Map) this.mBlackList, "mBlackList");
    }
}
