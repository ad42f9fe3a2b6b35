/*
 * Pairs one LiveGroupBaseInfo with a list of LiveRoomBaseInfo entries as a JCE struct, written
 * under tags 0 and 1 and read back from the same tags. Both fields start null and writeTo leaves
 * out any null field, so a default instance writes no tags at all. readFrom uses two static
 * templates, created on first use and shared by all instances, to give the stream the nested
 * struct type and the list element type.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveGroupInfo extends JceStruct implements Cloneable {
    public LiveGroupBaseInfo tBaseInfo = null;
    public ArrayList<LiveRoomBaseInfo> vLiveRoomInfo = null;
    /**
     * Static templates that readFrom builds once and passes to the stream in place of the instance
     * fields, which may be null.
     */
    static LiveGroupBaseInfo cache_tBaseInfo;
    static ArrayList<LiveRoomBaseInfo> cache_vLiveRoomInfo;

    /**
     * Both fields are still null after this constructor, so writeTo emits nothing until they are
     * set.
     */
    public LiveGroupInfo() {
        this.setTBaseInfo(this.tBaseInfo);
        this.setVLiveRoomInfo(this.vLiveRoomInfo);
    }

    /**
     * Keeps the given struct and list references without copying, so later changes to the caller's
     * list are seen through this instance.
     */
    public LiveGroupInfo(LiveGroupBaseInfo tBaseInfo, ArrayList<LiveRoomBaseInfo> vLiveRoomInfo) {
        this.setTBaseInfo(tBaseInfo);
        this.setVLiveRoomInfo(vLiveRoomInfo);
    }

    public String className() {
        return "YaoGuo.LiveGroupInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveGroupInfo";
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
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LiveGroupInfo other = (LiveGroupInfo) o;
            return JceUtil.equals(this.tBaseInfo, other.tBaseInfo) && JceUtil.equals(this.vLiveRoomInfo, other.vLiveRoomInfo);
        } else {
            return false;
        }
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance lands in the same hash
     * bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return cloned;
    }

    /**
     * The nested struct and the list go through the stream's writers under tags 0 and 1; an empty
     * list is still written, since only null is checked.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tBaseInfo != null) {
            os.write(this.tBaseInfo, 0);
        }

        if (this.vLiveRoomInfo != null) {
            os.write(this.vLiveRoomInfo, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        // A default LiveGroupBaseInfo serves as the template for reading the nested struct under
        // tag 0.
        if (cache_tBaseInfo == null) {
            cache_tBaseInfo = new LiveGroupBaseInfo();
        }

        this.setTBaseInfo((LiveGroupBaseInfo) is.read(cache_tBaseInfo, 0, false));
        // The list template holds one default LiveRoomBaseInfo, giving the stream a sample element
        // for the entries it reads under tag 1.
        if (cache_vLiveRoomInfo == null) {
            cache_vLiveRoomInfo = new ArrayList();
            LiveRoomBaseInfo roomInfo = new LiveRoomBaseInfo();
            cache_vLiveRoomInfo.add(roomInfo);
        }

        // The raw cast stores whatever list the stream returns for tag 1 as vLiveRoomInfo.
        this.setVLiveRoomInfo((ArrayList) is.read(cache_vLiveRoomInfo, 1, false));
    }

    /**
     * Appends both fields by name at the given indent level, including a field that is null.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tBaseInfo, "tBaseInfo");
        displayer.display(this.vLiveRoomInfo, "vLiveRoomInfo");
    }
}
