/*
 * Carries fifteen values, including a long lAUid, sNick, a boolean bLive, lRoomId, a room name and
 * avatar URL, the game id and name, an attendee count, two int type codes and three further
 * strings. writeTo maps them to Jce tags 0 through 14 in declaration order, and readFrom reads
 * those tags back in the same ascending order. The no-argument constructor supplies zeros, false
 * and empty strings. These act as the fallbacks that readFrom keeps for the primitive fields when
 * their tags are missing. equals compares all fifteen fields, clone makes a shallow copy, and
 * display prints each field by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SearchRoomInfo extends JceStruct implements Cloneable {

    /**
     * Starting every string at "" rather than null means a default instance serializes all fifteen
     * tags. A null field would instead be omitted from the stream.
     */
    public SearchRoomInfo() {
        lAUid = 0L;
        sNick = "";
        lSubscribe = 0L;
        bLive = false;
        lRoomId = 0L;
        sRoomName = "";
        sAvatarUrl = "";
        iGameId = 0;
        sGameName = "";
        lAttendeeCount = 0L;
        iLiveType = 0;
        iScreenType = 0;
        sPrivateHost = "";
        sScreenshot = "";
        sDealedNick = "";
    }
    public long lAUid;

    public String sNick;

    public long lSubscribe;

    public boolean bLive;

    public long lRoomId;

    public String sRoomName;
    public String sAvatarUrl;

    public int iGameId;

    public String sGameName;

    public long lAttendeeCount;

    public int iLiveType;

    public int iScreenType;

    public String sPrivateHost;

    public String sScreenshot;

    public String sDealedNick;

    public String className() {
        return "YaoGuo.SearchRoomInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.SearchRoomInfo";
    }

    /**
     * Assigns all fifteen arguments with no checks. Strings passed as null stay null, and writeTo
     * then skips their tags.
     */
    public SearchRoomInfo(long lAUid, String sNick, long lSubscribe, boolean bLive, long lRoomId, String sRoomName, String sAvatarUrl, int iGameId, String sGameName, long lAttendeeCount, int iLiveType, int iScreenType, String sPrivateHost, String sScreenshot, String sDealedNick) {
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

    /**
     * Named with the get prefix like every other accessor here, not with the is prefix usually
     * used for booleans.
     */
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

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SearchRoomInfo t = (SearchRoomInfo) o;
        // Checks the fields in declaration order and stops at the first mismatch. The fields are
        // compared in the same order that display lists them.
        return (JceUtil.equals(lAUid, t.lAUid))
                && (JceUtil.equals(sNick, t.sNick))
                && (JceUtil.equals(lSubscribe, t.lSubscribe))
                && (JceUtil.equals(bLive, t.bLive))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(sRoomName, t.sRoomName))
                && (JceUtil.equals(sAvatarUrl, t.sAvatarUrl))
                && (JceUtil.equals(iGameId, t.iGameId))
                && (JceUtil.equals(sGameName, t.sGameName))
                && (JceUtil.equals(lAttendeeCount, t.lAttendeeCount))
                && (JceUtil.equals(iLiveType, t.iLiveType))
                && (JceUtil.equals(iScreenType, t.iScreenType))
                && (JceUtil.equals(sPrivateHost, t.sPrivateHost))
                && (JceUtil.equals(sScreenshot, t.sScreenshot))
                && (JceUtil.equals(sDealedNick, t.sDealedNick));
    }

    /**
     * Prints a stack trace from a locally thrown exception each time it is called and returns 0.
     * Hash-based collections therefore place every instance in the same bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * A shallow copy: the clone shares its String references with the original. The primitives are
     * copied by value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Writes in ascending tag order 0 to 14. The tags must match those in readFrom, because a
     * reader identifies each value by its tag and not by its position.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lAUid, 0);
        // Each string field is guarded this way, so a null nickname removes tag 1 from the output
        // rather than failing the write.
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        _os.write(lSubscribe, 2);
        // The boolean and the long and int fields are written unconditionally. Only the seven
        // string fields can be absent from the stream.
        _os.write(bLive, 3);
        _os.write(lRoomId, 4);
        // Tags 5 and 6 are checked separately, so either string can be omitted without affecting
        // the other.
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
        // lAttendeeCount goes out as a long under tag 9, and the reader must read tag 9 as a long
        // to match.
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
    }

    /**
     * Reads the tags in the same ascending order that writeTo wrote them. Every read is
     * non-required, so a stream from a writer that knew fewer fields still parses.
     */
    public void readFrom(JceInputStream _is) {
        // The current lAUid is passed as the fallback. If tag 0 is missing, the field keeps its
        // prior value, which is 0 after the no-argument constructor.
        setLAUid(_is.read(lAUid, 0, false));
        // Strings are read with readString, which takes no fallback argument, unlike the primitive
        // reads.
        setSNick(_is.readString(1, false));
        setLSubscribe(_is.read(lSubscribe, 2, false));
        // The boolean read follows the same pattern: the current bLive value is what comes back if
        // tag 3 is absent.
        setBLive(_is.read(bLive, 3, false));
        setLRoomId(_is.read(lRoomId, 4, false));
        setSRoomName(_is.readString(5, false));
        setSAvatarUrl(_is.readString(6, false));
        setIGameId(_is.read(iGameId, 7, false));
        setSGameName(_is.readString(8, false));
        setLAttendeeCount(_is.read(lAttendeeCount, 9, false));
        setILiveType(_is.read(iLiveType, 10, false));
        setIScreenType(_is.read(iScreenType, 11, false));
        setSPrivateHost(_is.readString(12, false));
        setSScreenshot(_is.readString(13, false));
        setSDealedNick(_is.readString(14, false));
    }

    /**
     * Emits each field with its name through a JceDisplayer bound to the builder and nesting
     * level, following the declaration order.
     */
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
    }
}
