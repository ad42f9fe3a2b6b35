/*
 * Response made of a list of LiveGroupInfo, carried as one JCE list under tag 0. Encoding writes
 * the list only when it is set, and decoding reads tag 0 as optional with the static
 * cache_vLiveGroupInfo as the element-type template, filled with one entry by the static
 * initializer before any readFrom can run. Lists passed to the constructor or setter are kept by
 * reference, not copied.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGroupInfoListRsp extends JceStruct implements Cloneable {
    /**
     * One instance for the whole class, holding a single LiveGroupInfo after loading; its first
     * element is what readFrom uses to learn the element type.
     */
    static ArrayList<LiveGroupInfo> cache_vLiveGroupInfo = new ArrayList<>();
    public ArrayList<LiveGroupInfo> vLiveGroupInfo = null;

    public String className() {
        return "YaoGuo.GetGroupInfoListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGroupInfoListRsp";
    }

    public GetGroupInfoListRsp() {
    }

    public GetGroupInfoListRsp(ArrayList<LiveGroupInfo> vLiveGroupInfo) {
        this.vLiveGroupInfo = vLiveGroupInfo;
    }

    public ArrayList<LiveGroupInfo> getVLiveGroupInfo() {
        return this.vLiveGroupInfo;
    }

    public void setVLiveGroupInfo(ArrayList<LiveGroupInfo> vLiveGroupInfo) {
        this.vLiveGroupInfo = vLiveGroupInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.vLiveGroupInfo, (Object) ((GetGroupInfoListRsp) o).vLiveGroupInfo);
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
            // Object.clone is shallow, so the clone shares the vLiveGroupInfo list with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing for tag 0, and an empty list is still written because only
        // null is checked.
        if (this.vLiveGroupInfo != null) {
            _os.write(this.vLiveGroupInfo, 0);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        LiveGroupInfo info = new LiveGroupInfo();
        cache_vLiveGroupInfo.add(info);
    }

    public void readFrom(JceInputStream _is) {
        // The unchecked raw cast trusts the template's element type; the generic parameter is not
        // checked at runtime.
        this.vLiveGroupInfo = (ArrayList) _is.read((Object) cache_vLiveGroupInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vLiveGroupInfo, "vLiveGroupInfo");
    }
}
