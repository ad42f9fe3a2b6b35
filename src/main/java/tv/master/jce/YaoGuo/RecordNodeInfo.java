package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * Fourteen fields with tags 0 to 13 in declaration order. writeTo, readFrom, equals and display
 * all list them in that same order.
 */
public final class RecordNodeInfo extends JceStruct implements Cloneable {


    public RecordNodeInfo() {
    }

    /**
     * Arguments go to fields one for one in tag order. Strings are not checked for null here; a
     * null one is later skipped by writeTo.
     */
    public RecordNodeInfo(long lPid, long lRoomId, long lCourseId, String PresenterNick, String sAvatarUrl, String sRoomName, int iGameId, String sGameName, long lStartTime, long lVideoTime, String sSmoothFileUrl, String sHdFileUrl, String sOriginalFileUrl, String sScreenShotUrl) {
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lCourseId = lCourseId;
        this.PresenterNick = PresenterNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sRoomName = sRoomName;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.lStartTime = lStartTime;
        this.lVideoTime = lVideoTime;
        this.sSmoothFileUrl = sSmoothFileUrl;
        this.sHdFileUrl = sHdFileUrl;
        this.sOriginalFileUrl = sOriginalFileUrl;
        this.sScreenShotUrl = sScreenShotUrl;
    }

    public long lPid = 0;

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long lRoomId = 0;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long lCourseId = 0;

    public long getLCourseId() {
        return lCourseId;
    }

    public void setLCourseId(long lCourseId) {
        this.lCourseId = lCourseId;
    }

    /**
     * Unlike the other fields, this name has no type prefix. Its getter, setter and display label
     * all use it as is.
     */
    public String PresenterNick = "";

    public String getPresenterNick() {
        return PresenterNick;
    }

    public void setPresenterNick(String PresenterNick) {
        this.PresenterNick = PresenterNick;
    }

    public String sAvatarUrl = "";

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String sRoomName = "";

    public String getSRoomName() {
        return sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int iGameId = 0;

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String sGameName = "";

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    /**
     * lStartTime and lVideoTime are long values read and written under tags 8 and 9.
     */
    public long lStartTime = 0;

    public long getLStartTime() {
        return lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long lVideoTime = 0;

    public long getLVideoTime() {
        return lVideoTime;
    }

    public void setLVideoTime(long lVideoTime) {
        this.lVideoTime = lVideoTime;
    }

    public String sSmoothFileUrl = "";

    public String getSSmoothFileUrl() {
        return sSmoothFileUrl;
    }

    public void setSSmoothFileUrl(String sSmoothFileUrl) {
        this.sSmoothFileUrl = sSmoothFileUrl;
    }

    public String sHdFileUrl = "";

    public String getSHdFileUrl() {
        return sHdFileUrl;
    }

    public void setSHdFileUrl(String sHdFileUrl) {
        this.sHdFileUrl = sHdFileUrl;
    }

    public String sOriginalFileUrl = "";

    public String getSOriginalFileUrl() {
        return sOriginalFileUrl;
    }

    public void setSOriginalFileUrl(String sOriginalFileUrl) {
        this.sOriginalFileUrl = sOriginalFileUrl;
    }

    public String sScreenShotUrl = "";

    public String getSScreenShotUrl() {
        return sScreenShotUrl;
    }

    public void setSScreenShotUrl(String sScreenShotUrl) {
        this.sScreenShotUrl = sScreenShotUrl;
    }

    /**
     * Literal names that a rename or package move leaves unchanged.
     */
    public String className() {
        return "YaoGuo.RecordNodeInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecordNodeInfo";
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecordNodeInfo other = (RecordNodeInfo) obj;
        return (com.duowan.taf.jce.e.a(lPid, other.lPid))
                && (com.duowan.taf.jce.e.a(lRoomId, other.lRoomId))
                && (com.duowan.taf.jce.e.a(lCourseId, other.lCourseId))
                && (com.duowan.taf.jce.e.a(PresenterNick, other.PresenterNick))
                && (com.duowan.taf.jce.e.a(sAvatarUrl, other.sAvatarUrl))
                && (com.duowan.taf.jce.e.a(sRoomName, other.sRoomName))
                && (com.duowan.taf.jce.e.a(iGameId, other.iGameId))
                && (com.duowan.taf.jce.e.a(sGameName, other.sGameName))
                && (com.duowan.taf.jce.e.a(lStartTime, other.lStartTime))
                && (com.duowan.taf.jce.e.a(lVideoTime, other.lVideoTime))
                && (com.duowan.taf.jce.e.a(sSmoothFileUrl, other.sSmoothFileUrl))
                && (com.duowan.taf.jce.e.a(sHdFileUrl, other.sHdFileUrl))
                && (com.duowan.taf.jce.e.a(sOriginalFileUrl, other.sOriginalFileUrl))
                && (com.duowan.taf.jce.e.a(sScreenShotUrl, other.sScreenShotUrl));
    }


    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(com.duowan.taf.jce.d _os) {

        // Numbers at tags 0, 1, 2, 6, 8 and 9 are always written, zero included. Each of the eight
        // strings is written only if non-null. For example, with only sHdFileUrl null, tags 0 to
        // 10, 12 and 13 are written and tag 11 is left out.
        _os.a(lPid, 0);

        _os.a(lRoomId, 1);

        _os.a(lCourseId, 2);

        if (this.PresenterNick != null) {
            _os.c(PresenterNick, 3);
        }

        if (this.sAvatarUrl != null) {
            _os.c(sAvatarUrl, 4);
        }

        if (this.sRoomName != null) {
            _os.c(sRoomName, 5);
        }

        _os.a(iGameId, 6);

        if (this.sGameName != null) {
            _os.c(sGameName, 7);
        }

        _os.a(lStartTime, 8);

        _os.a(lVideoTime, 9);

        if (this.sSmoothFileUrl != null) {
            _os.c(sSmoothFileUrl, 10);
        }

        if (this.sHdFileUrl != null) {
            _os.c(sHdFileUrl, 11);
        }

        if (this.sOriginalFileUrl != null) {
            _os.c(sOriginalFileUrl, 12);
        }

        if (this.sScreenShotUrl != null) {
            _os.c(sScreenShotUrl, 13);
        }
    }


    /**
     * No static cache is needed here: every field is a number or a string. Numeric reads pass the
     * current value and tag, while string reads pass only the tag and false.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.c _is) {

        this.lPid = _is.a(lPid, 0, false);

        this.lRoomId = _is.a(lRoomId, 1, false);

        this.lCourseId = _is.a(lCourseId, 2, false);

        this.PresenterNick = _is.a(3, false);

        this.sAvatarUrl = _is.a(4, false);

        this.sRoomName = _is.a(5, false);

        this.iGameId = _is.a(iGameId, 6, false);

        this.sGameName = _is.a(7, false);

        this.lStartTime = _is.a(lStartTime, 8, false);

        this.lVideoTime = _is.a(lVideoTime, 9, false);

        this.sSmoothFileUrl = _is.a(10, false);

        this.sHdFileUrl = _is.a(11, false);

        this.sOriginalFileUrl = _is.a(12, false);

        this.sScreenShotUrl = _is.a(13, false);
    }


    /**
     * Labels are literals in tag order. "PresenterNick" keeps its capital first letter to match
     * the field.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(lPid, "lPid");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lCourseId, "lCourseId");
        _ds.a(PresenterNick, "PresenterNick");
        _ds.a(sAvatarUrl, "sAvatarUrl");
        _ds.a(sRoomName, "sRoomName");
        _ds.a(iGameId, "iGameId");
        _ds.a(sGameName, "sGameName");
        _ds.a(lStartTime, "lStartTime");
        _ds.a(lVideoTime, "lVideoTime");
        _ds.a(sSmoothFileUrl, "sSmoothFileUrl");
        _ds.a(sHdFileUrl, "sHdFileUrl");
        _ds.a(sOriginalFileUrl, "sOriginalFileUrl");
        _ds.a(sScreenShotUrl, "sScreenShotUrl");
    }

}
