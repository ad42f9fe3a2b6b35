/*
 * Holds seventeen search-result fields as a JCE struct. Tags 0 to 12 use the same numbers and
 * types as SearchBaseInfo, even though the tag-1 field is called sNick here. It adds three strings
 * at tags 13 to 15 and a long at tag 16. writeTo emits the tags in ascending order and readFrom
 * reads them back in that same order. display prints every field and equals compares them all.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Every field is public, so callers can change state directly; the setters only assign and perform
 * no validation.
 */
public final class SearchRoomInfo extends JceStruct implements Cloneable {

    /**
     * These defaults (zero, false, empty string) are what the no-argument constructor leaves in
     * place and what readFrom falls back to on a fresh object when a numeric tag is absent.
     */
    public long lAUid = 0L;
    public String sNick = "";
    public long lSubscribe = 0L;
    public boolean bLive = false;
    public long lRoomId = 0L;
    public String sRoomName = "";
    public String sAvatarUrl = "";
    public int iGameId = 0;
    public String sGameName = "";
    public long lAttendeeCount = 0L;
    public int iLiveType = 0;
    public int iScreenType = 0;
    public String sPrivateHost = "";
    public String sScreenshot = "";
    public String sDealedNick = "";
    public String sDealedRoomName = "";
    public long lLastLiveTime = 0L;

    public String className() {
        return "YaoGuo.SearchRoomInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SearchRoomInfo";
    }

    /**
     * Keeps the declared defaults, so each of the eight strings starts as empty rather than null.
     */
    public SearchRoomInfo() {
    }

    /**
     * Takes seventeen positional arguments in tag order. Runs of adjacent parameters share a type
     * (sRoomName and sAvatarUrl; sPrivateHost through sDealedRoomName), so swapping two of them
     * still compiles and silently stores the values in the wrong fields. No null checks are made.
     */
    public SearchRoomInfo(long lAUid, String sNick, long lSubscribe, boolean bLive, long lRoomId, String sRoomName, String sAvatarUrl, int iGameId, String sGameName, long lAttendeeCount, int iLiveType, int iScreenType, String sPrivateHost, String sScreenshot, String sDealedNick, String sDealedRoomName, long lLastLiveTime) {
        this.lAUid = lAUid;
        this.sNick = sNick;
        this.lSubscribe = lSubscribe;
        this.bLive = bLive;
        this.lRoomId = lRoomId;
        this.sRoomName = sRoomName;
        this.sAvatarUrl = sAvatarUrl;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.lAttendeeCount = lAttendeeCount;
        this.iLiveType = iLiveType;
        this.iScreenType = iScreenType;
        this.sPrivateHost = sPrivateHost;
        this.sScreenshot = sScreenshot;
        this.sDealedNick = sDealedNick;
        this.sDealedRoomName = sDealedRoomName;
        this.lLastLiveTime = lLastLiveTime;
    }

    public long getLAUid() {
        return lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public long getLSubscribe() {
        return lSubscribe;
    }

    public void setLSubscribe(long lSubscribe) {
        this.lSubscribe = lSubscribe;
    }

    public boolean getBLive() {
        return bLive;
    }

    public void setBLive(boolean bLive) {
        this.bLive = bLive;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomName() {
        return sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public long getLAttendeeCount() {
        return lAttendeeCount;
    }

    public void setLAttendeeCount(long lAttendeeCount) {
        this.lAttendeeCount = lAttendeeCount;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIScreenType() {
        return iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public String getSPrivateHost() {
        return sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public String getSScreenshot() {
        return sScreenshot;
    }

    public void setSScreenshot(String sScreenshot) {
        this.sScreenshot = sScreenshot;
    }

    public String getSDealedNick() {
        return sDealedNick;
    }

    public void setSDealedNick(String sDealedNick) {
        this.sDealedNick = sDealedNick;
    }

    public String getSDealedRoomName() {
        return sDealedRoomName;
    }

    public void setSDealedRoomName(String sDealedRoomName) {
        this.sDealedRoomName = sDealedRoomName;
    }

    public long getLLastLiveTime() {
        return lLastLiveTime;
    }

    public void setLLastLiveTime(long lLastLiveTime) {
        this.lLastLiveTime = lLastLiveTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SearchRoomInfo that = (SearchRoomInfo) o;

        // Compares all seventeen fields in tag order through JceUtil.equals and returns false at
        // the first mismatch.
        if (!JceUtil.equals(lAUid, that.lAUid)) return false;
        if (!JceUtil.equals(sNick, that.sNick)) return false;
        if (!JceUtil.equals(lSubscribe, that.lSubscribe)) return false;
        if (!JceUtil.equals(bLive, that.bLive)) return false;
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.equals(sRoomName, that.sRoomName)) return false;
        if (!JceUtil.equals(sAvatarUrl, that.sAvatarUrl)) return false;
        if (!JceUtil.equals(iGameId, that.iGameId)) return false;
        if (!JceUtil.equals(sGameName, that.sGameName)) return false;
        if (!JceUtil.equals(lAttendeeCount, that.lAttendeeCount)) return false;
        if (!JceUtil.equals(iLiveType, that.iLiveType)) return false;
        if (!JceUtil.equals(iScreenType, that.iScreenType)) return false;
        if (!JceUtil.equals(sPrivateHost, that.sPrivateHost)) return false;
        if (!JceUtil.equals(sScreenshot, that.sScreenshot)) return false;
        if (!JceUtil.equals(sDealedNick, that.sDealedNick)) return false;
        if (!JceUtil.equals(sDealedRoomName, that.sDealedRoomName)) return false;
        if (!JceUtil.equals(lLastLiveTime, that.lLastLiveTime)) return false;

        return true;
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

    /**
     * Object.clone gives a shallow copy, so the eight strings are shared between the copies while
     * the primitives are duplicated; String is immutable, so sharing them is harmless.
     */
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

    /**
     * Writes tags 0 to 16 in ascending order. The nine primitive fields are always written, and
     * the eight string fields are skipped when null. Example: an object from the no-argument
     * constructor emits all seventeen tags, because its strings start empty rather than null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lAUid, 0);
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        _os.write(lSubscribe, 2);
        _os.write(bLive, 3);
        _os.write(lRoomId, 4);
        if (null != sRoomName) {
            _os.write(sRoomName, 5);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 6);
        }
        _os.write(iGameId, 7);
        if (null != sGameName) {
            _os.write(sGameName, 8);
        }
        _os.write(lAttendeeCount, 9);
        _os.write(iLiveType, 10);
        _os.write(iScreenType, 11);
        if (null != sPrivateHost) {
            _os.write(sPrivateHost, 12);
        }
        if (null != sScreenshot) {
            _os.write(sScreenshot, 13);
        }
        if (null != sDealedNick) {
            _os.write(sDealedNick, 14);
        }
        if (null != sDealedRoomName) {
            _os.write(sDealedRoomName, 15);
        }
        // Tag 16 is written last, after the optional strings at tags 13 to 15, which keeps the
        // ascending order that readFrom follows.
        _os.write(lLastLiveTime, 16);
    }

    /**
     * Assigns fields directly rather than through setters. Tags are read in writeTo's order with
     * none required. For primitives the current value is the fallback, so an absent tag, such as
     * 16 from a sender that stops at 12, leaves that field unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lAUid = _is.read(this.lAUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.lSubscribe = _is.read(this.lSubscribe, 2, false);
        this.bLive = _is.read(this.bLive, 3, false);
        this.lRoomId = _is.read(this.lRoomId, 4, false);
        this.sRoomName = _is.readString(5, false);
        this.sAvatarUrl = _is.readString(6, false);
        this.iGameId = _is.read(this.iGameId, 7, false);
        this.sGameName = _is.readString(8, false);
        this.lAttendeeCount = _is.read(this.lAttendeeCount, 9, false);
        this.iLiveType = _is.read(this.iLiveType, 10, false);
        this.iScreenType = _is.read(this.iScreenType, 11, false);
        this.sPrivateHost = _is.readString(12, false);
        this.sScreenshot = _is.readString(13, false);
        this.sDealedNick = _is.readString(14, false);
        this.sDealedRoomName = _is.readString(15, false);
        this.lLastLiveTime = _is.read(this.lLastLiveTime, 16, false);
    }

    /**
     * Appends each field under its name at the given indent level, following tag order from 0 to
     * 16.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAUid, "lAUid");
        _ds.display(sNick, "sNick");
        _ds.display(lSubscribe, "lSubscribe");
        _ds.display(bLive, "bLive");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iGameId, "iGameId");
        _ds.display(sGameName, "sGameName");
        _ds.display(lAttendeeCount, "lAttendeeCount");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(iScreenType, "iScreenType");
        _ds.display(sPrivateHost, "sPrivateHost");
        _ds.display(sScreenshot, "sScreenshot");
        _ds.display(sDealedNick, "sDealedNick");
        _ds.display(sDealedRoomName, "sDealedRoomName");
        _ds.display(lLastLiveTime, "lLastLiveTime");
    }
}
