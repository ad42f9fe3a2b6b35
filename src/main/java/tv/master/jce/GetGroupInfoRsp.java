/*
 * Response struct pairing a group's LiveGroupBaseInfo (tag 0) with a list of LiveRoomBaseInfo
 * entries (tag 1) in the JCE tagged format. writeTo skips whichever field is null. readFrom reads
 * tag 0 and then tag 1, in the order they were written, each through a lazily built static
 * prototype that tells the stream what type to create. equals checks both fields with JceUtil,
 * clone copies references only, and display prints both fields at the given indent level.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public LiveGroupBaseInfo tBaseInfo = null;
    public java.util.ArrayList<LiveRoomBaseInfo> vLiveRoomInfo = null;

    public GetGroupInfoRsp() {
        this.tBaseInfo = null;
        this.vLiveRoomInfo = null;
    }

    public java.lang.String className() {
        return "YaoGuo.GetGroupInfoRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetGroupInfoRsp";
    }


    public GetGroupInfoRsp(LiveGroupBaseInfo tBaseInfo, java.util.ArrayList<LiveRoomBaseInfo> vLiveRoomInfo) {
        this.tBaseInfo = tBaseInfo;
        this.vLiveRoomInfo = vLiveRoomInfo;
    }


    public LiveGroupBaseInfo getTBaseInfo() {
        return tBaseInfo;
    }


    public void setTBaseInfo(LiveGroupBaseInfo tBaseInfo) {
        this.tBaseInfo = tBaseInfo;
    }


    public java.util.ArrayList<LiveRoomBaseInfo> getVLiveRoomInfo() {
        return vLiveRoomInfo;
    }


    public void setVLiveRoomInfo(java.util.ArrayList<LiveRoomBaseInfo> vLiveRoomInfo) {
        this.vLiveRoomInfo = vLiveRoomInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetGroupInfoRsp t = (GetGroupInfoRsp) o;
        return (
                JceUtil.equals(this.tBaseInfo, t.tBaseInfo) &&
                        JceUtil.equals(this.vLiveRoomInfo, t.vLiveRoomInfo));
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
     * Shared decode prototype for tag 0, created on the first readFrom of any instance and reused
     * after that.
     */
    static LiveGroupBaseInfo cache_tBaseInfo;

    /**
     * Shared one-element prototype list; its single blank LiveRoomBaseInfo supplies the element
     * type when tag 1 is decoded.
     */
    static java.util.ArrayList<LiveRoomBaseInfo> cache_vLiveRoomInfo;


    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone points at the same LiveGroupBaseInfo and the same
            // room list as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: with tBaseInfo null and a two-room list, only tag 1 is written; when that is
        // read back, tag 0 is absent, which the optional read in readFrom tolerates.
        if (null != this.tBaseInfo) {
            _os.write(this.tBaseInfo, 0);
        }
        if (null != this.vLiveRoomInfo) {
            _os.write(this.vLiveRoomInfo, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tBaseInfo) {
            cache_tBaseInfo = new LiveGroupBaseInfo();
        }
        // The required flag is false for both reads, so either field may be missing from the input
        // without an error.
        this.setTBaseInfo((LiveGroupBaseInfo) _is.read(cache_tBaseInfo, 0, false));
        if (null == cache_vLiveRoomInfo) {
            cache_vLiveRoomInfo = new java.util.ArrayList<>();
            LiveRoomBaseInfo t2v = new LiveRoomBaseInfo();
            cache_vLiveRoomInfo.add(t2v);
        }
        this.setVLiveRoomInfo((java.util.ArrayList<LiveRoomBaseInfo>) _is.read(cache_vLiveRoomInfo, 1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is printed under its own name, nested at _level, into the supplied
        // StringBuilder.
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.vLiveRoomInfo, "vLiveRoomInfo");
    }

}
