/*
 * Carries one anchor's search result as fourteen fields, which hold ids, nickname, subscription
 * and attendee counts, live flag, room, avatar, game and type codes. The fields are tagged 0 to 13
 * in declaration order for the Jce wire format. Tags 0 to 12 use the same types and order as
 * SearchBaseInfo, with sNick in place of sNickName, and tag 13 adds sDealedNick. writeTo and
 * readFrom must keep those tag numbers in step with each other and with any peer. equals checks
 * every field, and display prints them in the same order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SearchAnchorInfo extends JceStruct implements Cloneable {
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
    /**
     * Tag 13, the highest tag written and read; this field has no counterpart in SearchBaseInfo.
     */
    public String sDealedNick = "";

    public String className() {
        return "YaoGuo.SearchAnchorInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.SearchAnchorInfo";
    }

    /**
     * Re-applies each field's initializer value through its setter, so a default instance has zero
     * numbers, false for bLive and empty strings.
     */
    public SearchAnchorInfo() {
        setLAUid(this.lAUid);
        setSNick(this.sNick);
        setLSubscribe(this.lSubscribe);
        setBLive(this.bLive);
        setLRoomId(this.lRoomId);
        setSRoomName(this.sRoomName);
        setSAvatarUrl(this.sAvatarUrl);
        setIGameId(this.iGameId);
        setSGameName(this.sGameName);
        setLAttendeeCount(this.lAttendeeCount);
        setILiveType(this.iLiveType);
        setIScreenType(this.iScreenType);
        setSPrivateHost(this.sPrivateHost);
        setSDealedNick(this.sDealedNick);
    }

    /**
     * Parameters follow tag order 0 to 13. Several share a type: lAUid, lSubscribe, lRoomId and
     * lAttendeeCount are long, and iGameId, iLiveType and iScreenType are int. Swapping two
     * arguments of the same type therefore compiles and silently stores values under the wrong
     * tags.
     */
    public SearchAnchorInfo(long lAUid, String sNick, long lSubscribe, boolean bLive, long lRoomId, String sRoomName, String sAvatarUrl, int iGameId, String sGameName, long lAttendeeCount, int iLiveType, int iScreenType, String sPrivateHost, String sDealedNick) {
        setLAUid(lAUid);
        setSNick(sNick);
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
        setSDealedNick(sDealedNick);
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public long getLSubscribe() {
        return this.lSubscribe;
    }

    public void setLSubscribe(long lSubscribe) {
        this.lSubscribe = lSubscribe;
    }

    public boolean getBLive() {
        return this.bLive;
    }

    public void setBLive(boolean bLive) {
        this.bLive = bLive;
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

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public long getLAttendeeCount() {
        return this.lAttendeeCount;
    }

    public void setLAttendeeCount(long lAttendeeCount) {
        this.lAttendeeCount = lAttendeeCount;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIScreenType() {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public String getSDealedNick() {
        return this.sDealedNick;
    }

    public void setSDealedNick(String sDealedNick) {
        this.sDealedNick = sDealedNick;
    }

    /**
     * Compares all fourteen fields through the JceUtil.equals overloads, and stops at the first
     * field that differs. The getClass test means that only another SearchAnchorInfo can be equal.
     */
    public boolean equals(Object t) {
        if (this == t) {
            return true;
        }
        if (t == null || getClass() != t.getClass()) {
            return false;
        }
        SearchAnchorInfo other = (SearchAnchorInfo) t;
        if (!JceUtil.equals(this.lAUid, other.lAUid) || !JceUtil.equals(this.sNick, other.sNick) || !JceUtil.equals(this.lSubscribe, other.lSubscribe) || !JceUtil.equals(this.bLive, other.bLive) || !JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.sRoomName, other.sRoomName) || !JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) || !JceUtil.equals(this.iGameId, other.iGameId) || !JceUtil.equals(this.sGameName, other.sGameName) || !JceUtil.equals(this.lAttendeeCount, other.lAttendeeCount) || !JceUtil.equals(this.iLiveType, other.iLiveType) || !JceUtil.equals(this.iScreenType, other.iScreenType) || !JceUtil.equals(this.sPrivateHost, other.sPrivateHost) || !JceUtil.equals(this.sDealedNick, other.sDealedNick)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 on every call, which keeps equal objects hashing alike
     * but gives every instance the same bucket.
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
     * `assert false` fires only with assertions enabled; without them a CloneNotSupportedException
     * yields null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Long, int and boolean fields (tags 0, 2, 3, 4, 7, 9, 10, 11) are written on every call.
     * String fields (tags 1, 5, 6, 8, 12, 13) are written only when non-null. For example, an
     * instance whose sNick is null emits tag 0 and then goes straight to tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.lSubscribe, 2);
        _os.write(this.bLive, 3);
        _os.write(this.lRoomId, 4);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 5);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 6);
        }
        _os.write(this.iGameId, 7);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 8);
        }
        _os.write(this.lAttendeeCount, 9);
        _os.write(this.iLiveType, 10);
        _os.write(this.iScreenType, 11);
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 12);
        }
        if (this.sDealedNick != null) {
            _os.write(this.sDealedNick, 13);
        }
    }

    /**
     * Reads the tags in the same ascending order writeTo emits them. Numeric and boolean reads
     * pass the current field value as the fallback for an optional tag. readString has no fallback
     * parameter, so a string field takes its return value outright.
     */
    public void readFrom(JceInputStream _is) {
        setLAUid(_is.read(this.lAUid, 0, false));
        setSNick(_is.readString(1, false));
        setLSubscribe(_is.read(this.lSubscribe, 2, false));
        setBLive(_is.read(this.bLive, 3, false));
        setLRoomId(_is.read(this.lRoomId, 4, false));
        setSRoomName(_is.readString(5, false));
        setSAvatarUrl(_is.readString(6, false));
        setIGameId(_is.read(this.iGameId, 7, false));
        setSGameName(_is.readString(8, false));
        setLAttendeeCount(_is.read(this.lAttendeeCount, 9, false));
        setILiveType(_is.read(this.iLiveType, 10, false));
        setIScreenType(_is.read(this.iScreenType, 11, false));
        setSPrivateHost(_is.readString(12, false));
        setSDealedNick(_is.readString(13, false));
    }

    /**
     * Labels are string literals, so renaming a field leaves the displayed label unchanged unless
     * the literal is edited too.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.lSubscribe, "lSubscribe");
        _ds.display(this.bLive, "bLive");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.lAttendeeCount, "lAttendeeCount");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.sDealedNick, "sDealedNick");
    }
}
