package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * Fields are bound to the numbers 0 (lRoomId) through 8 (tLessonInfo), the same in writeTo and
 * readFrom.
 */
public final class NewSubscribeInfo extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public String sNick = "";
    public String sAvatar = "";
    public int iLastLiveTimeDiff = 0;
    public int iPushFlag = 0;
    public int iIsLiving = 0; //是否正在直播
    public String sGameName = "";
    public LessonInfo tLessonInfo = null;

    public String className() {
        return "YaoGuo.NewSubscribeInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NewSubscribeInfo";
    }

    public NewSubscribeInfo() {
    }

    /**
     * Arguments are stored as given. tLessonInfo is held by reference and is not copied.
     */
    public NewSubscribeInfo(long lRoomId, long lPid, String sNick, String sAvatar, int iLastLiveTimeDiff, int iPushFlag, int iIsLiving, String sGameName, LessonInfo tLessonInfo) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.iLastLiveTimeDiff = iLastLiveTimeDiff;
        this.iPushFlag = iPushFlag;
        this.iIsLiving = iIsLiving;
        this.sGameName = sGameName;
        this.tLessonInfo = tLessonInfo;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getILastLiveTimeDiff() {
        return iLastLiveTimeDiff;
    }

    public void setILastLiveTimeDiff(int iLastLiveTimeDiff) {
        this.iLastLiveTimeDiff = iLastLiveTimeDiff;
    }

    public int getIPushFlag() {
        return iPushFlag;
    }

    public void setIPushFlag(int iPushFlag) {
        this.iPushFlag = iPushFlag;
    }

    public int getIIsLiving() {
        return iIsLiving;
    }

    public void setIIsLiving(int iIsLiving) {
        this.iIsLiving = iIsLiving;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public LessonInfo getTLessonInfo() {
        return tLessonInfo;
    }

    public void setTLessonInfo(LessonInfo tLessonInfo) {
        this.tLessonInfo = tLessonInfo;
    }

    /**
     * Any non-null argument is cast to NewSubscribeInfo. A null argument yields false.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NewSubscribeInfo _NewSubscribeInfo = (NewSubscribeInfo) o;
            if (com.duowan.taf.jce.e.a(this.lRoomId, _NewSubscribeInfo.lRoomId) && com.duowan.taf.jce.e.a(this.lPid, _NewSubscribeInfo.lPid) && com.duowan.taf.jce.e.a(this.sNick, _NewSubscribeInfo.sNick) && com.duowan.taf.jce.e.a(this.sAvatar, _NewSubscribeInfo.sAvatar) && com.duowan.taf.jce.e.a(this.iLastLiveTimeDiff, _NewSubscribeInfo.iLastLiveTimeDiff) && com.duowan.taf.jce.e.a(this.iPushFlag, _NewSubscribeInfo.iPushFlag) && com.duowan.taf.jce.e.a(this.iIsLiving, _NewSubscribeInfo.iIsLiving) && com.duowan.taf.jce.e.a(this.sGameName, _NewSubscribeInfo.sGameName) && com.duowan.taf.jce.e.a((Object) this.tLessonInfo, (Object) _NewSubscribeInfo.tLessonInfo)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Always 0, and a stack trace is printed on every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Makes a shallow copy, so the clone shares tLessonInfo with the original. Returns null if the
     * exception is caught.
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
     * A null sNick, sAvatar, sGameName or tLessonInfo is left out. The long and int fields are
     * always passed, even when they are 0.
     */
    public void writeTo(com.duowan.taf.jce.d _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lPid, 1);
        if (this.sNick != null) {
            _os.c(this.sNick, 2);
        }
        if (this.sAvatar != null) {
            _os.c(this.sAvatar, 3);
        }
        _os.a(this.iLastLiveTimeDiff, 4);
        _os.a(this.iPushFlag, 5);
        _os.a(this.iIsLiving, 6);
        if (this.sGameName != null) {
            _os.c(this.sGameName, 7);
        }
        if (this.tLessonInfo != null) {
            _os.a((JceStruct) this.tLessonInfo, 8);
        }
    }

    /**
     * A single static LessonInfo, created when the class loads, is shared by all instances and
     * passed on every readFrom call.
     */
    static LessonInfo cache_tLessonInfo = new LessonInfo();

    /**
     * The numbers 0 through 8 must stay in step with writeTo.
     */
    public void readFrom(com.duowan.taf.jce.c _is) {
        this.lRoomId = _is.a(this.lRoomId, 0, false);
        this.lPid = _is.a(this.lPid, 1, false);
        this.sNick = _is.a(2, false);
        this.sAvatar = _is.a(3, false);
        this.iLastLiveTimeDiff = _is.a(this.iLastLiveTimeDiff, 4, false);
        this.iPushFlag = _is.a(this.iPushFlag, 5, false);
        this.iIsLiving = _is.a(this.iIsLiving, 6, false);
        this.sGameName = _is.a(7, false);
        this.tLessonInfo = (LessonInfo) _is.b((JceStruct) cache_tLessonInfo, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.sAvatar, "sAvatar");
        _ds.a(this.iLastLiveTimeDiff, "iLastLiveTimeDiff");
        _ds.a(this.iPushFlag, "iPushFlag");
        _ds.a(this.iIsLiving, "iIsLiving");
        _ds.a(this.sGameName, "sGameName");
        _ds.a((JceStruct) this.tLessonInfo, "tLessonInfo");
    }
}
