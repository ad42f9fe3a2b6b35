/*
 * Holds thirteen search-result fields as a JCE struct, mixing longs, ints, a boolean and strings.
 * Callers fill it through either constructor or the setters. writeTo then serializes every field
 * under a fixed numeric tag, and readFrom restores the fields from the same tags, so both methods
 * and any peer schema must agree on tag numbers and types. display renders the fields as text
 * through JceDisplayer, and equals compares all of them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

/**
 * Every field is public and mutable, so the getters and setters add no checks and callers may also
 * assign the fields directly. Each string starts as an empty string rather than null, so writeTo
 * emits it unless a caller sets it to null.
 */
public final class SearchBaseInfo extends JceStruct implements Cloneable {

    /**
     * A fresh object holds zero, false and empty-string values; readFrom passes these as fallbacks
     * for absent numeric and boolean tags.
     */
    public long lAUid = 0L;
    public String sNickName = "";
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

    /**
     * This is the short JCE type name, which differs from the Java name returned by fullClassName;
     * code that matches on it must use this exact string.
     */
    public String className() {
        return "Master.SearchBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SearchBaseInfo";
    }

    /**
     * Each setter receives the field's own declared initial value, so the object ends up holding
     * exactly those defaults; the calls only route initialization through the setters.
     */
    public SearchBaseInfo() {
        setLAUid(lAUid);
        setSNickName(sNickName);
        setLSubscribe(lSubscribe);
        setBLive(bLive);
        setLRoomId(lRoomId);
        setSRoomName(sRoomName);
        setSAvatarUrl(sAvatarUrl);
        setIGameId(iGameId);
        setSGameName(sGameName);
        setLAttendeeCount(lAttendeeCount);
        setILiveType(iLiveType);
        setIScreenType(iScreenType);
        setSPrivateHost(sPrivateHost);
    }

    /**
     * Stores the arguments as given, without null checks; a null string passed here is later left
     * out by writeTo instead of being written.
     */
    public SearchBaseInfo(long lAUid, String sNickName, long lSubscribe, boolean bLive, long lRoomId, String sRoomName, String sAvatarUrl, int iGameId, String sGameName, long lAttendeeCount, int iLiveType, int iScreenType, String sPrivateHost) {
        setLAUid(lAUid);
        setSNickName(sNickName);
        setLSubscribe(lSubscribe);
        setBLive(bLive);
        setLRoomId(lRoomId);
        setSRoomName(sRoomName);
        setSAvatarUrl(sAvatarUrl);
        setIGameId(iGameId);
        setSGameName(sGameName);
        setLAttendeeCount(lAttendeeCount);
        setILiveType(iLiveType);
        setIScreenType(iScreenType);
        setSPrivateHost(sPrivateHost);
    }

    public long getLAUid() {
        return lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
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

    /**
     * Requires the exact same runtime class, then compares all thirteen fields through
     * JceUtil.equals and returns false at the first mismatch, so two objects read from identical
     * bytes compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchBaseInfo that = (SearchBaseInfo) o;

        if (!JceUtil.equals(lAUid, that.lAUid)) return false;
        if (!JceUtil.equals(sNickName, that.sNickName)) return false;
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
     * Object.clone makes a shallow copy, so the strings are shared between the copies; that is
     * harmless because String is immutable. The class implements Cloneable, so the catch branch is
     * not reached in normal use.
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
     * Writes tags 0 to 12 in ascending order. The primitives are always written, while a null
     * string is skipped, so the reader finds that tag absent. Example: with sNickName set to null,
     * tag 0 is followed directly by tag 2.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(lAUid, 0);
        if (null != sNickName) {
            _os.write(sNickName, 1);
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
    }

    /**
     * Reads the tags in the same ascending order that writeTo uses, with none of them required.
     * For each numeric or boolean field the current value is passed as the fallback, so a missing
     * tag leaves that field unchanged. Strings come from readString, which takes no fallback
     * argument.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setLAUid(_is.read(this.lAUid, 0, false));
        this.setSNickName(_is.readString(1, false));
        this.setLSubscribe(_is.read(this.lSubscribe, 2, false));
        this.setBLive(_is.read(this.bLive, 3, false));
        this.setLRoomId(_is.read(this.lRoomId, 4, false));
        this.setSRoomName(_is.readString(5, false));
        this.setSAvatarUrl(_is.readString(6, false));
        this.setIGameId(_is.read(this.iGameId, 7, false));
        this.setSGameName(_is.readString(8, false));
        this.setLAttendeeCount(_is.read(this.lAttendeeCount, 9, false));
        this.setILiveType(_is.read(this.iLiveType, 10, false));
        this.setIScreenType(_is.read(this.iScreenType, 11, false));
        this.setSPrivateHost(_is.readString(12, false));
    }

    /**
     * Appends each field under its name at the given indent level, in the same tag order that
     * writeTo uses.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAUid, "lAUid");
        _ds.display(sNickName, "sNickName");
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
    }
}
