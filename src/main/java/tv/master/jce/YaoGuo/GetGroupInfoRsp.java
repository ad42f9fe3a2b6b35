package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Holds a LiveGroupBaseInfo at number 0 and a list of LiveRoomBaseInfo at number 1.
 */
public final class GetGroupInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static template for reading tBaseInfo; one object is shared by all instances.
     */
    static LiveGroupBaseInfo cache_tBaseInfo = new LiveGroupBaseInfo();
    /**
     * Filled with a single prototype element by the static block below.
     */
    static ArrayList<LiveRoomBaseInfo> cache_vLiveRoomInfo = new ArrayList<>();
    public LiveGroupBaseInfo tBaseInfo = null;
    public ArrayList<LiveRoomBaseInfo> vLiveRoomInfo = null;

    public String className() {
        return "YaoGuo.GetGroupInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGroupInfoRsp";
    }

    public GetGroupInfoRsp() {
    }

    public GetGroupInfoRsp(LiveGroupBaseInfo tBaseInfo, ArrayList<LiveRoomBaseInfo> vLiveRoomInfo) {
        this.tBaseInfo = tBaseInfo;
        this.vLiveRoomInfo = vLiveRoomInfo;
    }

    public LiveGroupBaseInfo getTBaseInfo() {
        return this.tBaseInfo;
    }

    public void setTBaseInfo(LiveGroupBaseInfo tBaseInfo) {
        this.tBaseInfo = tBaseInfo;
    }

    public ArrayList<LiveRoomBaseInfo> getVLiveRoomInfo() {
        return this.vLiveRoomInfo;
    }

    public void setVLiveRoomInfo(ArrayList<LiveRoomBaseInfo> vLiveRoomInfo) {
        this.vLiveRoomInfo = vLiveRoomInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGroupInfoRsp t = (GetGroupInfoRsp) o;
        // Both fields must match for two instances to be equal.
        return e.a(this.tBaseInfo, t.tBaseInfo) && e.a((Object) this.vLiveRoomInfo, (Object) t.vLiveRoomInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares tBaseInfo and the vLiveRoomInfo list with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // Each field is written only when non-null, so either one can be absent independently of
        // the other.
        if (this.tBaseInfo != null) {
            _os.a(this.tBaseInfo, 0);
        }
        if (this.vLiveRoomInfo != null) {
            _os.a(this.vLiveRoomInfo, 1);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        LiveRoomBaseInfo info = new LiveRoomBaseInfo();
        cache_vLiveRoomInfo.add(info);
    }

    public void readFrom(c _is) {
        this.tBaseInfo = (LiveGroupBaseInfo) _is.b(cache_tBaseInfo, 0, false);
        this.vLiveRoomInfo = (ArrayList) _is.a((Object) cache_vLiveRoomInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tBaseInfo, "tBaseInfo");
        _ds.a(this.vLiveRoomInfo, "vLiveRoomInfo");
    }
}
