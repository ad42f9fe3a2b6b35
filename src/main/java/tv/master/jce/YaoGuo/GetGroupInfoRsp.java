/*
 * Response pairing a LiveGroupBaseInfo struct at JCE tag 0 with a list of LiveRoomBaseInfo at tag
 * 1. writeTo emits each field only when it is non-null. readFrom decodes both as optional, using
 * the static cache_tBaseInfo as the struct template and cache_vLiveRoomInfo, which the static
 * initializer fills with one element, as the list template. Tag numbers must match between writeTo
 * and readFrom. A response carrying only rooms therefore decodes with tBaseInfo null and
 * vLiveRoomInfo set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGroupInfoRsp extends JceStruct implements Cloneable {
    /**
     * Shared template naming the struct type decoded at tag 0; decoded data goes into tBaseInfo,
     * not here.
     */
    static LiveGroupBaseInfo cache_tBaseInfo = new LiveGroupBaseInfo();
    /**
     * Shared list template with one LiveRoomBaseInfo after class loading, so the decoder knows
     * what tag 1's elements are.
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
        // Both fields must match for equality: the base info first, then the room list.
        return JceUtil.equals(this.tBaseInfo, t.tBaseInfo) && JceUtil.equals((Object) this.vLiveRoomInfo, (Object) t.vLiveRoomInfo);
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
            // Object.clone copies only references, so both the base info and the room list stay
            // shared with the source.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is checked separately, so either one can be missing from the output while the
        // other is still written.
        if (this.tBaseInfo != null) {
            _os.write(this.tBaseInfo, 0);
        }
        if (this.vLiveRoomInfo != null) {
            _os.write(this.vLiveRoomInfo, 1);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        LiveRoomBaseInfo info = new LiveRoomBaseInfo();
        cache_vLiveRoomInfo.add(info);
    }

    public void readFrom(JceInputStream _is) {
        // Read in ascending tag order, the same order writeTo uses.
        this.tBaseInfo = (LiveGroupBaseInfo) _is.read(cache_tBaseInfo, 0, false);
        this.vLiveRoomInfo = (ArrayList) _is.read((Object) cache_vLiveRoomInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.vLiveRoomInfo, "vLiveRoomInfo");
    }
}
