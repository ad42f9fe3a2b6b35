/*
 * Wraps a single LiveRoomBaseInfo struct as a response and moves it in and out of the JCE
 * tag-based binary form at tag 0. writeTo and readFrom must agree on that tag number. equals
 * compares the wrapped struct through JceUtil. clone relies on Object.clone, so the copy is
 * shallow and shares the same tRoomInfo reference.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomInfoRsp extends JceStruct implements Cloneable{
    /**
     * Template passed to the input stream so that the value at tag 0 is decoded as a
     * LiveRoomBaseInfo; it is static and shared by all instances.
     */
    static LiveRoomBaseInfo cache_tRoomInfo = new LiveRoomBaseInfo();
    public LiveRoomBaseInfo tRoomInfo = null;
    public GetLiveRoomInfoRsp() {
    }
    public GetLiveRoomInfoRsp(LiveRoomBaseInfo tRoomInfo) {
        this.tRoomInfo = tRoomInfo;
    }
    public String className() {
        return "YaoGuo.GetLiveRoomInfoRsp";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveRoomInfoRsp";
    }
    public LiveRoomBaseInfo getTRoomInfo() {
        return tRoomInfo;
    }
    public void setTRoomInfo(LiveRoomBaseInfo tRoomInfo) {
        this.tRoomInfo = tRoomInfo;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomInfoRsp tmp = (GetLiveRoomInfoRsp) o;
        return JceUtil.equals(this.tRoomInfo, tmp.tRoomInfo);
    }
    @Override
    public int hashCode() {
        try {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // When tRoomInfo is null, nothing at all is written, so the encoded struct has no fields.
        if (this.tRoomInfo != null) {
            _os.write((JceStruct)tRoomInfo, 0);
        }
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.tRoomInfo = (LiveRoomBaseInfo) (_is.read(cache_tRoomInfo, 0, false));
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tRoomInfo, "tRoomInfo");
    }

}
