/*
 * Carries the response to a room initial-data request and moves its fourteen fields between object
 * form and the tagged JCE binary format. writeTo emits the fields in tag order 0 to 13, and
 * readFrom reads the same tags back. The tag paired with each field must therefore match in both
 * methods and in any peer that decodes it. Strings and the bulletin struct are written only when
 * non-null, while numbers and the boolean are always written. display renders the fields for
 * debugging, and cache_tBulletin is a static read template shared by all instances.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomInitDataRsp extends JceStruct implements Cloneable {
    /**
     * Passed to readFrom as the template for tag 9. Being static, one object serves every
     * instance.
     */
    static RoomBulletinInfo cache_tBulletin = new RoomBulletinInfo();
    public long lRoomId = 0;
    public String sRoomName = "";
    public long lPid = 0;
    public String sNick = "";
    public String sAvatar = "";
    public int iSubscribedCount = 0;
    public long lSubscribeTopicId = 0;
    /**
     * Starts as true, unlike the zero-valued numeric fields. readFrom keeps the current value when
     * tag 7 is absent, so a fresh object read from a stream lacking tag 7 still reports true.
     */
    public boolean bSubscribeFlag = true;
    public int iLastLiveGameId = 0;
    /**
     * Null until set or read. While it is null, writeTo leaves tag 9 out of the output.
     */
    public RoomBulletinInfo tBulletin = null;
    public String sPrivateHost = "";
    public int iLastLiveEndTime = 0;
    public String sGameName = "";
    /**
     * Starts at 1, so a fresh object decoded from a stream without tag 13 keeps 1 rather than 0.
     */
    public int iLiveSwitch = 1;

    public String className() {
        return "YaoGuo.GetRoomInitDataRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomInitDataRsp";
    }

    public GetRoomInitDataRsp() {
    }

    /**
     * Copies each argument into its field with no checks. The argument order follows the tag order
     * 0 to 13 used by writeTo.
     */
    public GetRoomInitDataRsp(long lRoomId, String sRoomName, long lPid, String sNick, String sAvatar, int iSubscribedCount, long lSubscribeTopicId, boolean bSubscribeFlag, int iLastLiveGameId, RoomBulletinInfo tBulletin, String sPrivateHost, int iLastLiveEndTime, String sGameName, int iLiveSwitch) {
        this.lRoomId = lRoomId;
        this.sRoomName = sRoomName;
        this.lPid = lPid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.iSubscribedCount = iSubscribedCount;
        this.lSubscribeTopicId = lSubscribeTopicId;
        this.bSubscribeFlag = bSubscribeFlag;
        this.iLastLiveGameId = iLastLiveGameId;
        this.tBulletin = tBulletin;
        this.sPrivateHost = sPrivateHost;
        this.iLastLiveEndTime = iLastLiveEndTime;
        this.sGameName = sGameName;
        this.iLiveSwitch = iLiveSwitch;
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

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        // z stays false unless every JceUtil.equals check passes. The && chain stops at the first
        // field that differs.
        boolean z = false;
        // A null argument is unequal. Any other argument is cast to this class before the field
        // checks.
        if (o == null) {
            return false;
        }
        GetRoomInitDataRsp t = (GetRoomInitDataRsp) o;
        if (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.sRoomName, (Object) t.sRoomName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals((Object) this.sNick, (Object) t.sNick) && JceUtil.equals((Object) this.sAvatar, (Object) t.sAvatar) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount) && JceUtil.equals(this.lSubscribeTopicId, t.lSubscribeTopicId) && JceUtil.equals(this.bSubscribeFlag, t.bSubscribeFlag) && JceUtil.equals(this.iLastLiveGameId, t.iLastLiveGameId) && JceUtil.equals(this.tBulletin, t.tBulletin) && JceUtil.equals((Object) this.sPrivateHost, (Object) t.sPrivateHost) && JceUtil.equals(this.iLastLiveEndTime, t.iLastLiveEndTime) && JceUtil.equals((Object) this.sGameName, (Object) t.sGameName) && JceUtil.equals(this.iLiveSwitch, t.iLiveSwitch)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        try {
            // Each call prints a stack trace to standard error and returns 0, so every instance
            // has hash 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Delegates to the superclass clone. A refused clone lands in the catch and returns
            // null, and the assert fires only when assertions are enabled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Numeric and boolean fields are always written, so a value of zero still produces its
        // tag.
        _os.write(this.lRoomId, 0);
        // A null string is skipped, so tag 1 is absent and the reader gets whatever readString
        // returns for a missing tag.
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
        _os.write(this.bSubscribeFlag, 7);
        _os.write(this.iLastLiveGameId, 8);
        // The nested bulletin struct is written under tag 9 only when it is present.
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

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback, so absent tags
        // leave primitives as they were. For example, a fresh object keeps iLiveSwitch at 1 if tag
        // 13 is missing.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        // String reads get no fallback value, so a missing tag does not restore the initial ""
        // default.
        this.sRoomName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.sNick = _is.readString(3, false);
        this.sAvatar = _is.readString(4, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 5, false);
        this.lSubscribeTopicId = _is.read(this.lSubscribeTopicId, 6, false);
        this.bSubscribeFlag = _is.read(this.bSubscribeFlag, 7, false);
        this.iLastLiveGameId = _is.read(this.iLastLiveGameId, 8, false);
        // Uses the shared cache_tBulletin as the type template for the nested struct under tag 9.
        this.tBulletin = (RoomBulletinInfo) _is.read(cache_tBulletin, 9, false);
        this.sPrivateHost = _is.readString(10, false);
        this.iLastLiveEndTime = _is.read(this.iLastLiveEndTime, 11, false);
        this.sGameName = _is.readString(12, false);
        this.iLiveSwitch = _is.read(this.iLiveSwitch, 13, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Lists the fields in tag order, each labelled with its field name, at the given nesting
        // level.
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
