/*
 * Describes one subscription entry for a JCE message: lRoomId and lPid longs, nickname, avatar,
 * three ints, a game name and a nested LessonInfo. writeTo encodes them under tags 0 to 8, and
 * readFrom decodes the same tags; null strings and a null LessonInfo are omitted from the output.
 * The static cache_tLessonInfo serves readFrom as the type template for the nested struct, and
 * display prints each field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class NewSubscribeInfo extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public String sNick = "";
    public String sAvatar = "";
    public int iLastLiveTimeDiff = 0;
    public int iPushFlag = 0;
    public int iIsLiving = 0; //是否正在直播
    public String sGameName = "";
    /**
     * Tag 8; null by default, so writeTo leaves it out until a LessonInfo is set.
     */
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
     * Assigns all nine arguments directly; tLessonInfo stays the caller's object rather than a
     * copy.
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
     * Compares all nine fields, passing tLessonInfo as Object so JceUtil uses its general object
     * comparison; null returns false, and an argument of another class throws ClassCastException
     * at the cast.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NewSubscribeInfo _NewSubscribeInfo = (NewSubscribeInfo) o;
            if (com.duowan.taf.jce.JceUtil.equals(this.lRoomId, _NewSubscribeInfo.lRoomId) && com.duowan.taf.jce.JceUtil.equals(this.lPid, _NewSubscribeInfo.lPid) && com.duowan.taf.jce.JceUtil.equals(this.sNick, _NewSubscribeInfo.sNick) && com.duowan.taf.jce.JceUtil.equals(this.sAvatar, _NewSubscribeInfo.sAvatar) && com.duowan.taf.jce.JceUtil.equals(this.iLastLiveTimeDiff, _NewSubscribeInfo.iLastLiveTimeDiff) && com.duowan.taf.jce.JceUtil.equals(this.iPushFlag, _NewSubscribeInfo.iPushFlag) && com.duowan.taf.jce.JceUtil.equals(this.iIsLiving, _NewSubscribeInfo.iIsLiving) && com.duowan.taf.jce.JceUtil.equals(this.sGameName, _NewSubscribeInfo.sGameName) && com.duowan.taf.jce.JceUtil.equals((Object) this.tLessonInfo, (Object) _NewSubscribeInfo.tLessonInfo)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Prints a stack trace and returns 0 every time, so all instances collide in hash-based
     * collections.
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
     * Uses super.clone; the catch branch is not expected because the class is Cloneable, and with
     * assertions off it would yield null.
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
     * The two longs and three ints are always written; for example, an instance with sAvatar and
     * tLessonInfo null writes tags 0, 1, 2, 4, 5, 6 and 7 only.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        if (this.sNick != null) {
            _os.write(this.sNick, 2);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 3);
        }
        _os.write(this.iLastLiveTimeDiff, 4);
        _os.write(this.iPushFlag, 5);
        _os.write(this.iIsLiving, 6);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 7);
        }
        if (this.tLessonInfo != null) {
            _os.write((JceStruct) this.tLessonInfo, 8);
        }
    }

    /**
     * Shared static template that tells readFrom to decode tag 8 as a LessonInfo; every instance's
     * readFrom passes the same object.
     */
    static LessonInfo cache_tLessonInfo = new LessonInfo();

    /**
     * All tags are optional; the numeric reads fall back to the current field value when a tag is
     * absent, so the order of reads matches the tag order written by writeTo.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sNick = _is.readString(2, false);
        this.sAvatar = _is.readString(3, false);
        this.iLastLiveTimeDiff = _is.read(this.iLastLiveTimeDiff, 4, false);
        this.iPushFlag = _is.read(this.iPushFlag, 5, false);
        this.iIsLiving = _is.read(this.iIsLiving, 6, false);
        this.sGameName = _is.readString(7, false);
        this.tLessonInfo = (LessonInfo) _is.read((JceStruct) cache_tLessonInfo, 8, false);
    }

    /**
     * Appends every field with its name to _os at the given indent level, including the nested
     * LessonInfo.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iLastLiveTimeDiff, "iLastLiveTimeDiff");
        _ds.display(this.iPushFlag, "iPushFlag");
        _ds.display(this.iIsLiving, "iIsLiving");
        _ds.display(this.sGameName, "sGameName");
        _ds.display((JceStruct) this.tLessonInfo, "tLessonInfo");
    }
}
