/*
 * Response struct holding two longs (tags 0 and 1) and a map from Integer keys to lists of
 * CdnLineInfo (tag 2), encoded in JCE's tagged format. writeTo always writes the longs and writes
 * the map only when it is non-null. readFrom reads the longs first, with their current values as
 * defaults, then reads the map through a static prototype that is built lazily and shared by all
 * instances. equals compares all three fields with JceUtil. clone copies references, so the map
 * and its lists are shared with the original.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLinesTokenInfoRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public long lAUid = 0L;
    public long lRoomId = 0L;
    public java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>> mLineInfo = null;

    public GetLinesTokenInfoRsp() {
        this.lAUid = 0L;
        this.lRoomId = 0L;
        this.mLineInfo = null;
    }

    public java.lang.String className() {
        return "YaoGuo.GetLinesTokenInfoRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLinesTokenInfoRsp";
    }


    public GetLinesTokenInfoRsp(long lAUid, long lRoomId, java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>> mLineInfo) {
        this.lAUid = lAUid;
        this.lRoomId = lRoomId;
        this.mLineInfo = mLineInfo;
    }


    public long getLAUid() {
        return lAUid;
    }


    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }


    public long getLRoomId() {
        return lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    public java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>> getMLineInfo() {
        return mLineInfo;
    }


    public void setMLineInfo(java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetLinesTokenInfoRsp t = (GetLinesTokenInfoRsp) o;
        return (
                JceUtil.equals(this.lAUid, t.lAUid) &&
                        JceUtil.equals(this.lRoomId, t.lRoomId) &&
                        JceUtil.equals(this.mLineInfo, t.mLineInfo));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Type template for decoding tag 2: one entry with key 0 mapping to a list that holds one
     * blank CdnLineInfo, which tells the stream the key type, the list type and the element type.
     */
    static java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>> cache_mLineInfo;


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike the map, the longs have no null case, so tags 0 and 1 are emitted even when their
        // value is 0.
        _os.write(this.lAUid, 0);
        _os.write(this.lRoomId, 1);
        if (null != this.mLineInfo) {
            _os.write(this.mLineInfo, 2);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        this.setLAUid(_is.read(this.lAUid, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        // Built only once; later calls, from any instance, reuse the same template map.
        if (null == cache_mLineInfo) {
            cache_mLineInfo = new java.util.HashMap<>();
            Integer t1k = 0;
            java.util.ArrayList<CdnLineInfo> t1v = new java.util.ArrayList<>();
            CdnLineInfo t2v = new CdnLineInfo();
            t1v.add(t2v);
            cache_mLineInfo.put(t1k, t1v);
        }
        // Tag 2 is optional, so input without a map, as produced from a null mLineInfo, is
        // accepted without error.
        this.setMLineInfo((java.util.Map<Integer, java.util.ArrayList<CdnLineInfo>>) _is.read(cache_mLineInfo, 2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lRoomId, "lRoomId");
        // The nested map is printed under the name mLineInfo at indentation _level.
        _ds.display(this.mLineInfo, "mLineInfo");
    }

}
