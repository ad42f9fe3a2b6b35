/*
 * Holds one LiveGroupBaseInfo record and a list of LiveRoomBaseInfo records, and converts them to
 * and from the tagged Jce binary form. writeTo emits the base record at tag 0 and the list at tag
 * 1, and skips whichever is null. readFrom reads the same two tags back as optional fields. The
 * static cache objects tell the input stream what type to decode at each tag, and the static
 * initializer builds them before any instance exists.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveGroupInfo extends JceStruct implements Cloneable {
    /**
     * These templates are static and shared by every instance; readFrom only passes them to the
     * stream to describe the type expected at tags 0 and 1.
     */
    static LiveGroupBaseInfo cache_tBaseInfo;
    static ArrayList<LiveRoomBaseInfo> cache_vLiveRoomInfo;
    public LiveGroupBaseInfo tBaseInfo = null;
    public ArrayList<LiveRoomBaseInfo> vLiveRoomInfo = null;

    static {
        cache_tBaseInfo = new LiveGroupBaseInfo();
        cache_vLiveRoomInfo = new ArrayList();
        // The single placeholder element shows the stream the entry type of the list read at tag
        // 1.
        cache_vLiveRoomInfo.add(new LiveRoomBaseInfo());
    }

    public LiveGroupInfo() {
    }

    public LiveGroupInfo(LiveGroupBaseInfo liveGroupBaseInfo, ArrayList<LiveRoomBaseInfo> arrayList) {
        this.tBaseInfo = liveGroupBaseInfo;
        this.vLiveRoomInfo = arrayList;
    }

    public String className() {
        return "YaoGuo.LiveGroupInfo";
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveGroupInfo liveGroupInfo = (LiveGroupInfo) obj;
        // Both fields are compared through JceUtil.equals, and the result is true only when the
        // base record and the room list both match.
        if (JceUtil.equals(this.tBaseInfo, liveGroupInfo.tBaseInfo) && JceUtil.equals((Object) this.vLiveRoomInfo, (Object) liveGroupInfo.vLiveRoomInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveGroupInfo";
    }

    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances share one hash
            // value, which stays consistent with equals.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same base record and list
            // objects. The class implements Cloneable, so the catch is not reached.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return copy;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.tBaseInfo = (LiveGroupBaseInfo) inputStream.read(cache_tBaseInfo, 0, false);
        this.vLiveRoomInfo = (ArrayList) inputStream.read((Object) cache_vLiveRoomInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null field is left out of the output entirely, so a later readFrom finds that tag
        // absent.
        if (this.tBaseInfo != null) {
            outputStream.write(this.tBaseInfo, 0);
        }
        if (this.vLiveRoomInfo != null) {
            outputStream.write(this.vLiveRoomInfo, 1);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer formatter = new JceDisplayer(builder, indent);
        formatter.display(this.tBaseInfo, "tBaseInfo");
        formatter.display(this.vLiveRoomInfo, "vLiveRoomInfo");
    }
}
