/*
 * Bundles fourteen fields and maps each to a fixed tag from 0 to 13 for the JceStruct stream: six
 * numbers (five longs and the int iGameId) and eight strings, including four URL strings. writeTo
 * and readFrom walk the tags in ascending order. Numbers are always written and strings only when
 * non-null. equals and display follow the same sequence. No field is a list or map, so unlike the
 * other structs here it needs no static read template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class RecordNodeInfo extends JceStruct implements Cloneable {


    public RecordNodeInfo() {
    }

    /**
     * Assigns every field positionally; any string parameter may be null, which later makes
     * writeTo drop that string's tag.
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

    /**
     * Numeric fields default to 0 and are never null, so their tags are always encoded.
     */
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
     * Tag 3; display prints it under the label "PresenterNick" exactly as spelled here.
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
     * Returns the short name with the YaoGuo prefix, while fullClassName adds the full Java
     * package.
     */
    public String className() {
        return "YaoGuo.RecordNodeInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecordNodeInfo";
    }


    /**
     * Checks all fourteen fields in tag order with JceUtil.equals and ends at the first mismatch;
     * a null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecordNodeInfo other = (RecordNodeInfo) obj;
        return (com.duowan.taf.jce.JceUtil.equals(lPid, other.lPid))
                && (com.duowan.taf.jce.JceUtil.equals(lRoomId, other.lRoomId))
                && (com.duowan.taf.jce.JceUtil.equals(lCourseId, other.lCourseId))
                && (com.duowan.taf.jce.JceUtil.equals(PresenterNick, other.PresenterNick))
                && (com.duowan.taf.jce.JceUtil.equals(sAvatarUrl, other.sAvatarUrl))
                && (com.duowan.taf.jce.JceUtil.equals(sRoomName, other.sRoomName))
                && (com.duowan.taf.jce.JceUtil.equals(iGameId, other.iGameId))
                && (com.duowan.taf.jce.JceUtil.equals(sGameName, other.sGameName))
                && (com.duowan.taf.jce.JceUtil.equals(lStartTime, other.lStartTime))
                && (com.duowan.taf.jce.JceUtil.equals(lVideoTime, other.lVideoTime))
                && (com.duowan.taf.jce.JceUtil.equals(sSmoothFileUrl, other.sSmoothFileUrl))
                && (com.duowan.taf.jce.JceUtil.equals(sHdFileUrl, other.sHdFileUrl))
                && (com.duowan.taf.jce.JceUtil.equals(sOriginalFileUrl, other.sOriginalFileUrl))
                && (com.duowan.taf.jce.JceUtil.equals(sScreenShotUrl, other.sScreenShotUrl));
    }


    /**
     * Every call prints a stack trace and then returns 0, so all instances produce the same hash.
     */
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
        // o stays null, and null is returned, only if super.clone throws despite the Cloneable
        // declaration.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {

        // The three leading longs are always written, so even a default instance encodes tags 0, 1
        // and 2 with value 0.
        _os.write(lPid, 0);

        _os.write(lRoomId, 1);

        _os.write(lCourseId, 2);

        // Each string is guarded separately, so any mix of null strings is allowed and a null one
        // leaves a gap in the tag sequence. For example, a null sRoomName yields tags 0 to 4, then
        // 6 onward.
        if (this.PresenterNick != null) {
            _os.write(PresenterNick, 3);
        }

        if (this.sAvatarUrl != null) {
            _os.write(sAvatarUrl, 4);
        }

        if (this.sRoomName != null) {
            _os.write(sRoomName, 5);
        }

        // Numeric fields sit between string blocks, so the encoded tag order interleaves both
        // kinds; this order must keep matching readFrom.
        _os.write(iGameId, 6);

        if (this.sGameName != null) {
            _os.write(sGameName, 7);
        }

        _os.write(lStartTime, 8);

        _os.write(lVideoTime, 9);

        if (this.sSmoothFileUrl != null) {
            _os.write(sSmoothFileUrl, 10);
        }

        if (this.sHdFileUrl != null) {
            _os.write(sHdFileUrl, 11);
        }

        if (this.sOriginalFileUrl != null) {
            _os.write(sOriginalFileUrl, 12);
        }

        if (this.sScreenShotUrl != null) {
            _os.write(sScreenShotUrl, 13);
        }
    }


    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // Numeric reads pass the current field value as the default for an absent optional tag, so
        // a fresh instance keeps 0 for any missing numeric tag.
        this.lPid = _is.read(lPid, 0, false);

        this.lRoomId = _is.read(lRoomId, 1, false);

        this.lCourseId = _is.read(lCourseId, 2, false);

        // String reads take no prior value, so the field's existing text is not offered as a
        // fallback.
        this.PresenterNick = _is.readString(3, false);

        this.sAvatarUrl = _is.readString(4, false);

        this.sRoomName = _is.readString(5, false);

        this.iGameId = _is.read(iGameId, 6, false);

        this.sGameName = _is.readString(7, false);

        this.lStartTime = _is.read(lStartTime, 8, false);

        this.lVideoTime = _is.read(lVideoTime, 9, false);

        // The four URL strings occupy tags 10 to 13 consecutively, matching the write order above.
        this.sSmoothFileUrl = _is.readString(10, false);

        this.sHdFileUrl = _is.readString(11, false);

        this.sOriginalFileUrl = _is.readString(12, false);

        // Last tag read; no tag above 13 is requested here.
        this.sScreenShotUrl = _is.readString(13, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field name and value into _os at nesting level _level, one call per field,
        // in tag order.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lCourseId, "lCourseId");
        _ds.display(PresenterNick, "PresenterNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(iGameId, "iGameId");
        _ds.display(sGameName, "sGameName");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(lVideoTime, "lVideoTime");
        _ds.display(sSmoothFileUrl, "sSmoothFileUrl");
        _ds.display(sHdFileUrl, "sHdFileUrl");
        _ds.display(sOriginalFileUrl, "sOriginalFileUrl");
        _ds.display(sScreenShotUrl, "sScreenShotUrl");
    }

}
