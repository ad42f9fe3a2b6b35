package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Fourteen fields, numbered 0 to 13 in declaration order. writeTo, readFrom, equals and display
 * all follow that order.
 */
public final class GetRoomInitDataRsp extends JceStruct implements Cloneable {
    static RoomBulletinInfo cache_tBulletin = new RoomBulletinInfo();
    public long lRoomId = 0;
    public String sRoomName = "";
    public long lPid = 0;
    public String sNick = "";
    public String sAvatar = "";
    public int iSubscribedCount = 0;
    public long lSubscribeTopicId = 0;
    /**
     * This defaults to true, and writeTo always writes it, so a new instance sends true unless the
     * flag is set.
     */
    public boolean bSubscribeFlag = true;
    public int iLastLiveGameId = 0;
    public RoomBulletinInfo tBulletin = null;
    public String sPrivateHost = "";
    public int iLastLiveEndTime = 0;
    public String sGameName = "";
    /**
     * This also has a non-zero default, 1, which is written unless it is changed.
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
     * Every argument is stored as given. Null strings or a null tBulletin are later skipped by
     * writeTo.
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
        boolean z = false;
        if (o == null) {
            return false;
        }
        GetRoomInitDataRsp t = (GetRoomInitDataRsp) o;
        // All fourteen fields must match, so any single differing field makes the result false.
        if (e.a(this.lRoomId, t.lRoomId) && e.a((Object) this.sRoomName, (Object) t.sRoomName) && e.a(this.lPid, t.lPid) && e.a((Object) this.sNick, (Object) t.sNick) && e.a((Object) this.sAvatar, (Object) t.sAvatar) && e.a(this.iSubscribedCount, t.iSubscribedCount) && e.a(this.lSubscribeTopicId, t.lSubscribeTopicId) && e.a(this.bSubscribeFlag, t.bSubscribeFlag) && e.a(this.iLastLiveGameId, t.iLastLiveGameId) && e.a(this.tBulletin, t.tBulletin) && e.a((Object) this.sPrivateHost, (Object) t.sPrivateHost) && e.a(this.iLastLiveEndTime, t.iLastLiveEndTime) && e.a((Object) this.sGameName, (Object) t.sGameName) && e.a(this.iLiveSwitch, t.iLiveSwitch)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d _os) {
        _os.a(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.c(this.sRoomName, 1);
        }
        _os.a(this.lPid, 2);
        if (this.sNick != null) {
            _os.c(this.sNick, 3);
        }
        if (this.sAvatar != null) {
            _os.c(this.sAvatar, 4);
        }
        _os.a(this.iSubscribedCount, 5);
        _os.a(this.lSubscribeTopicId, 6);
        _os.a(this.bSubscribeFlag, 7);
        _os.a(this.iLastLiveGameId, 8);
        if (this.tBulletin != null) {
            _os.a(this.tBulletin, 9);
        }
        if (this.sPrivateHost != null) {
            _os.c(this.sPrivateHost, 10);
        }
        _os.a(this.iLastLiveEndTime, 11);
        if (this.sGameName != null) {
            _os.c(this.sGameName, 12);
        }
        _os.a(this.iLiveSwitch, 13);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c _is) {
        this.lRoomId = _is.a(this.lRoomId, 0, false);
        this.sRoomName = _is.a(1, false);
        this.lPid = _is.a(this.lPid, 2, false);
        this.sNick = _is.a(3, false);
        this.sAvatar = _is.a(4, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 5, false);
        this.lSubscribeTopicId = _is.a(this.lSubscribeTopicId, 6, false);
        this.bSubscribeFlag = _is.a(this.bSubscribeFlag, 7, false);
        this.iLastLiveGameId = _is.a(this.iLastLiveGameId, 8, false);
        // cache_tBulletin is used only here, passed in alongside number 9.
        this.tBulletin = (RoomBulletinInfo) _is.b(cache_tBulletin, 9, false);
        this.sPrivateHost = _is.a(10, false);
        this.iLastLiveEndTime = _is.a(this.iLastLiveEndTime, 11, false);
        this.sGameName = _is.a(12, false);
        this.iLiveSwitch = _is.a(this.iLiveSwitch, 13, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sRoomName, "sRoomName");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
        _ds.a(this.lSubscribeTopicId, "lSubscribeTopicId");
        _ds.a(this.bSubscribeFlag, "bSubscribeFlag");
        _ds.a(this.iLastLiveGameId, "iLastLiveGameId");
        _ds.a(this.tBulletin, "tBulletin");
        _ds.a(this.sPrivateHost, "sPrivateHost");
        _ds.a(this.iLastLiveEndTime, "iLastLiveEndTime");
        _ds.a(this.sGameName, "sGameName");
        _ds.a(this.iLiveSwitch, "iLiveSwitch");
    }
}
