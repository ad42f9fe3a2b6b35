/*
 * Sends a room's audience as a JCE struct: the room id, a send time and a list of UserInfo
 * entries. writeTo puts them under tags 0, 1 and 2, skipping the list when it is null. readFrom
 * reads the same tags back and learns the element type from a static one-element sample list.
 * display prints each field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AudienceListNotice extends JceStruct implements Cloneable {
    /**
     * Static sample list shared by every instance. The static block at the end of the class puts
     * one UserInfo into it.
     */
    static ArrayList<UserInfo> cache_vUserInfos = new ArrayList<>();
    public long lRoomId = 0;
    public long lSendTime = 0;
    public ArrayList<UserInfo> vUserInfos = null;

    public String className() {
        return "YaoGuo.AudienceListNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AudienceListNotice";
    }

    public AudienceListNotice() {
    }

    public AudienceListNotice(long lRoomId, long lSendTime, ArrayList<UserInfo> vUserInfos) {
        this.lRoomId = lRoomId;
        this.lSendTime = lSendTime;
        this.vUserInfos = vUserInfos;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLSendTime() {
        return this.lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public ArrayList<UserInfo> getVUserInfos() {
        return this.vUserInfos;
    }

    public void setVUserInfos(ArrayList<UserInfo> vUserInfos) {
        this.vUserInfos = vUserInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AudienceListNotice p = (AudienceListNotice) o;
        // The two longs are compared first, then the list is compared as a single Object through
        // JceUtil.
        if (!JceUtil.equals(this.lRoomId, p.lRoomId) || !JceUtil.equals(this.lSendTime, p.lSendTime) || !JceUtil.equals((Object) this.vUserInfos, (Object) p.vUserInfos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and this object hold the same vUserInfos list, so adding an
            // entry through one shows up in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lSendTime, 1);
        if (this.vUserInfos != null) {
            _os.write(this.vUserInfos, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lSendTime = _is.read(this.lSendTime, 1, false);
        // The raw ArrayList cast is needed because read returns Object. The sample list is what
        // tells the stream to decode UserInfo elements.
        this.vUserInfos = (ArrayList) _is.read((Object) cache_vUserInfos, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lSendTime, "lSendTime");
        _ds.display(this.vUserInfos, "vUserInfos");
    }

    static {
        // Generic types are erased at run time, so a real element in the sample is the only way
        // read can see that the items are UserInfo.
        cache_vUserInfos.add(new UserInfo());
    }
}
