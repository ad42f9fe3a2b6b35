/*
 * Carries a room's initial data as returned by the server and maps it to JCE tags 0 through 13.
 * The data covers identity, owner nickname and avatar, subscription values, last live session
 * details and an optional bulletin. writeTo and readFrom walk the fields in the same tag order, so
 * adding or reordering a field means updating both methods, together with equals and display.
 * Object fields that are null are left out of the output, while numeric and boolean fields are
 * always written. readFrom lazily builds one static RoomBulletinInfo template, shared by every
 * instance, to tell the stream what type tag 9 holds.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomInitDataRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared across instances. Only readFrom assigns it, once, and uses it as the type
     * template for tag 9 rather than as response data.
     */
    static RoomBulletinInfo cache_tBulletin;
    public long lRoomId = 0;
    public String sRoomName = "";
    public long lPid = 0;
    public String sNick = "";
    public String sAvatar = "";
    public int iSubscribedCount = 0;
    public long lSubscribeTopicId = 0;
    /**
     * Unlike the other scalars this defaults to true, and iLiveSwitch below defaults to 1, so a
     * freshly built response does not carry all-zero settings.
     */
    public boolean bSubscribeFlag = true;
    public int iLastLiveGameId = 0;
    /**
     * The only struct-typed field here; when it is null, writeTo omits tag 9 entirely.
     */
    public RoomBulletinInfo tBulletin = null;
    public String sPrivateHost = "";
    public int iLastLiveEndTime = 0;
    public String sGameName = "";
    public int iLiveSwitch = 1;

    public String className() {
        return "YaoGuo.GetRoomInitDataRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomInitDataRsp";
    }

    /**
     * Passes each field's initializer back through its setter, leaving the defaults unchanged:
     * numbers 0, strings empty, bSubscribeFlag true, tBulletin null and iLiveSwitch 1.
     */
    public GetRoomInitDataRsp() {
        setLRoomId(this.lRoomId);
        setSRoomName(this.sRoomName);
        setLPid(this.lPid);
        setSNick(this.sNick);
        setSAvatar(this.sAvatar);
        setISubscribedCount(this.iSubscribedCount);
        setLSubscribeTopicId(this.lSubscribeTopicId);
        setBSubscribeFlag(this.bSubscribeFlag);
        setILastLiveGameId(this.iLastLiveGameId);
        setTBulletin(this.tBulletin);
        setSPrivateHost(this.sPrivateHost);
        setILastLiveEndTime(this.iLastLiveEndTime);
        setSGameName(this.sGameName);
        setILiveSwitch(this.iLiveSwitch);
    }

    /**
     * Assigns all fourteen values through the setters in tag order. Null strings or a null
     * bulletin are stored as given and are later skipped by writeTo.
     */
    public GetRoomInitDataRsp(long lRoomId, String sRoomName, long lPid, String sNick, String sAvatar, int iSubscribedCount, long lSubscribeTopicId, boolean bSubscribeFlag, int iLastLiveGameId, RoomBulletinInfo tBulletin, String sPrivateHost, int iLastLiveEndTime, String sGameName, int iLiveSwitch) {
        setLRoomId(lRoomId);
        setSRoomName(sRoomName);
        setLPid(lPid);
        setSNick(sNick);
        setSAvatar(sAvatar);
        setISubscribedCount(iSubscribedCount);
        setLSubscribeTopicId(lSubscribeTopicId);
        setBSubscribeFlag(bSubscribeFlag);
        setILastLiveGameId(iLastLiveGameId);
        setTBulletin(tBulletin);
        setSPrivateHost(sPrivateHost);
        setILastLiveEndTime(iLastLiveEndTime);
        setSGameName(sGameName);
        setILiveSwitch(iLiveSwitch);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public long getLSubscribeTopicId() {
        return this.lSubscribeTopicId;
    }

    public void setLSubscribeTopicId(long lSubscribeTopicId) {
        this.lSubscribeTopicId = lSubscribeTopicId;
    }

    public boolean getBSubscribeFlag() {
        return this.bSubscribeFlag;
    }

    public void setBSubscribeFlag(boolean bSubscribeFlag) {
        this.bSubscribeFlag = bSubscribeFlag;
    }

    public int getILastLiveGameId() {
        return this.iLastLiveGameId;
    }

    public void setILastLiveGameId(int iLastLiveGameId) {
        this.iLastLiveGameId = iLastLiveGameId;
    }

    public RoomBulletinInfo getTBulletin() {
        return this.tBulletin;
    }

    public void setTBulletin(RoomBulletinInfo tBulletin) {
        this.tBulletin = tBulletin;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getILastLiveEndTime() {
        return this.iLastLiveEndTime;
    }

    public void setILastLiveEndTime(int iLastLiveEndTime) {
        this.iLastLiveEndTime = iLastLiveEndTime;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public int getILiveSwitch() {
        return this.iLiveSwitch;
    }

    public void setILiveSwitch(int iLiveSwitch) {
        this.iLiveSwitch = iLiveSwitch;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomInitDataRsp t = (GetRoomInitDataRsp) o;
        // Compares all fourteen fields with JceUtil.equals in tag order, and the && chain stops at
        // the first mismatch.
        if (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.sRoomName, t.sRoomName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount) && JceUtil.equals(this.lSubscribeTopicId, t.lSubscribeTopicId) && JceUtil.equals(this.bSubscribeFlag, t.bSubscribeFlag) && JceUtil.equals(this.iLastLiveGameId, t.iLastLiveGameId) && JceUtil.equals(this.tBulletin, t.tBulletin) && JceUtil.equals(this.sPrivateHost, t.sPrivateHost) && JceUtil.equals(this.iLastLiveEndTime, t.iLastLiveEndTime) && JceUtil.equals(this.sGameName, t.sGameName) && JceUtil.equals(this.iLiveSwitch, t.iLiveSwitch)) {
            return true;
        }
        return false;
    }

    /**
     * Always prints a stack trace and returns 0, so all instances share one hash value and land in
     * the same bucket of a hash-based collection.
     */
    public int hashCode() {
        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the method returns
     * null when assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tag order 0 to 13 must match readFrom. For example, with sNick and tBulletin null and the
     * other strings left at their defaults, the output holds tags 0, 1, 2, 4, 5 to 8 and 10 to 13.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 1);
        }
        _os.write(this.lPid, 2);
        if (this.sNick != null) {
            _os.write(this.sNick, 3);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 4);
        }
        _os.write(this.iSubscribedCount, 5);
        _os.write(this.lSubscribeTopicId, 6);
        // The boolean is written even when false, so data from this writer always contains tag 7.
        _os.write(this.bSubscribeFlag, 7);
        _os.write(this.iLastLiveGameId, 8);
        if (this.tBulletin != null) {
            _os.write(this.tBulletin, 9);
        }
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 10);
        }
        _os.write(this.iLastLiveEndTime, 11);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 12);
        }
        _os.write(this.iLiveSwitch, 13);
    }

    public void readFrom(JceInputStream _is) {
        // Scalar reads pass the current field as the fallback with required=false, so an absent
        // tag keeps the value the object already held, which on a fresh instance is the default.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setSRoomName(_is.readString(1, false));
        setLPid(_is.read(this.lPid, 2, false));
        setSNick(_is.readString(3, false));
        setSAvatar(_is.readString(4, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 5, false));
        setLSubscribeTopicId(_is.read(this.lSubscribeTopicId, 6, false));
        setBSubscribeFlag(_is.read(this.bSubscribeFlag, 7, false));
        setILastLiveGameId(_is.read(this.iLastLiveGameId, 8, false));
        // The shared template must exist before tag 9 is read, so it is created here on first use.
        if (cache_tBulletin == null) {
            cache_tBulletin = new RoomBulletinInfo();
        }
        // The cast relies on the stream returning an object of the template's class for tag 9.
        setTBulletin((RoomBulletinInfo) _is.read(cache_tBulletin, 9, false));
        setSPrivateHost(_is.readString(10, false));
        setILastLiveEndTime(_is.read(this.iLastLiveEndTime, 11, false));
        setSGameName(_is.readString(12, false));
        setILiveSwitch(_is.read(this.iLiveSwitch, 13, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.lSubscribeTopicId, "lSubscribeTopicId");
        _ds.display(this.bSubscribeFlag, "bSubscribeFlag");
        _ds.display(this.iLastLiveGameId, "iLastLiveGameId");
        _ds.display(this.tBulletin, "tBulletin");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iLastLiveEndTime, "iLastLiveEndTime");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iLiveSwitch, "iLiveSwitch");
    }
}
