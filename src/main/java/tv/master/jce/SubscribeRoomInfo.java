/*
 * Describes one room in a subscription listing as a flat Jce struct of sixteen numeric and string
 * fields, tagged 0 to 15 in declaration order. writeTo emits the tags in ascending order and
 * readFrom reads them back in the same order, all as optional. For that reason writeTo, readFrom
 * and display must be edited together when a field is added or moved. No nested structs are
 * involved, so unlike the request types there are no static read templates.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeRoomInfo extends JceStruct implements Cloneable {

    /**
     * Protocol-side struct name; fullClassName gives the Java package name instead.
     */
    public String className() {
        return "YaoGuo.SubscribeRoomInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.SubscribeRoomInfo";
    }

    /**
     * Each setter receives the value its field initializer already set, so a fresh instance holds
     * 0 in every numeric field and the empty string in every string field.
     */
    public SubscribeRoomInfo() {
        this.setLRoomId(this.lRoomId);
        this.setSRoomName(this.sRoomName);
        this.setLPid(this.lPid);
        this.setSNick(this.sNick);
        this.setSVideoCaptureUrl(this.sVideoCaptureUrl);
        this.setISubscribedCount(this.iSubscribedCount);
        this.setSPrivateHost(this.sPrivateHost);
        this.setIAttendeeCount(this.iAttendeeCount);
        this.setIIsLiving(this.iIsLiving);
        this.setILastLiveTimeDiff(this.iLastLiveTimeDiff);
        this.setSDescription(this.sDescription);
        this.setSAvatar(this.sAvatar);
        this.setILastGameId(this.iLastGameId);
        this.setLTopicId(this.lTopicId);
        this.setIPushFlag(this.iPushFlag);
        this.setSGameName(this.sGameName);
    }

    /**
     * Arguments are taken in tag order, 0 through 15, and stored unchecked, so null strings are
     * accepted here and later skipped by writeTo.
     */
    public SubscribeRoomInfo(long lRoomId, String sRoomName, long lPid, String sNick, String sVideoCaptureUrl,
            int iSubscribedCount, String sPrivateHost, int iAttendeeCount, int iIsLiving, int iLastLiveTimeDiff,
            String sDescription, String sAvatar, int iLastGameId, long lTopicId, int iPushFlag, String sGameName) {
        this.setLRoomId(lRoomId);
        this.setSRoomName(sRoomName);
        this.setLPid(lPid);
        this.setSNick(sNick);
        this.setSVideoCaptureUrl(sVideoCaptureUrl);
        this.setISubscribedCount(iSubscribedCount);
        this.setSPrivateHost(sPrivateHost);
        this.setIAttendeeCount(iAttendeeCount);
        this.setIIsLiving(iIsLiving);
        this.setILastLiveTimeDiff(iLastLiveTimeDiff);
        this.setSDescription(sDescription);
        this.setSAvatar(sAvatar);
        this.setILastGameId(iLastGameId);
        this.setLTopicId(lTopicId);
        this.setIPushFlag(iPushFlag);
        this.setSGameName(sGameName);
    }

    /**
     * Tag 0 in writeTo and readFrom; every field below takes the next tag in declaration order,
     * ending with sGameName at 15.
     */
    public long lRoomId = 0L;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Tag 1; stored as given, with no length or content checks anywhere in this class.
     */
    public String sRoomName = "";

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public long lPid = 0L;

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String sNick = "";

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    /**
     * Tag 4; like every string field here it defaults to the empty string, which writeTo still
     * emits, while null drops the tag.
     */
    public String sVideoCaptureUrl = "";

    public String getSVideoCaptureUrl() {
        return this.sVideoCaptureUrl;
    }

    public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }

    public int iSubscribedCount = 0;

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public String sPrivateHost = "";

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int iAttendeeCount = 0;

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public int iIsLiving = 0;

    public int getIIsLiving() {
        return this.iIsLiving;
    }

    public void setIIsLiving(int iIsLiving) {
        this.iIsLiving = iIsLiving;
    }

    /**
     * Tag 9, an int written unconditionally like the other numeric fields; the setter accepts any
     * int, including negatives.
     */
    public int iLastLiveTimeDiff = 0;

    public int getILastLiveTimeDiff() {
        return this.iLastLiveTimeDiff;
    }

    public void setILastLiveTimeDiff(int iLastLiveTimeDiff) {
        this.iLastLiveTimeDiff = iLastLiveTimeDiff;
    }

    public String sDescription = "";

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String sAvatar = "";

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int iLastGameId = 0;

    public int getILastGameId() {
        return this.iLastGameId;
    }

    public void setILastGameId(int iLastGameId) {
        this.iLastGameId = iLastGameId;
    }

    /**
     * Tag 13; a long like lRoomId and lPid, while the other numeric fields are ints.
     */
    public long lTopicId = 0L;

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public int iPushFlag = 0;

    public int getIPushFlag() {
        return this.iPushFlag;
    }

    public void setIPushFlag(int iPushFlag) {
        this.iPushFlag = iPushFlag;
    }

    public String sGameName = "";

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public boolean equals(Object o) {
        boolean ret = true;
        // Identity short-cut; a different class or null fails the next check before any field is
        // compared.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SubscribeRoomInfo t = (SubscribeRoomInfo) o;
        // Returns true only when all sixteen fields match, each compared through JceUtil in tag
        // order; a difference in any single field, such as iPushFlag 0 against 1, makes them
        // unequal.
        ret = (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.sRoomName, t.sRoomName))
                && (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.sNick, t.sNick))
                && (JceUtil.equals(this.sVideoCaptureUrl, t.sVideoCaptureUrl))
                && (JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount))
                && (JceUtil.equals(this.sPrivateHost, t.sPrivateHost))
                && (JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount))
                && (JceUtil.equals(this.iIsLiving, t.iIsLiving))
                && (JceUtil.equals(this.iLastLiveTimeDiff, t.iLastLiveTimeDiff))
                && (JceUtil.equals(this.sDescription, t.sDescription)) && (JceUtil.equals(this.sAvatar, t.sAvatar))
                && (JceUtil.equals(this.iLastGameId, t.iLastGameId)) && (JceUtil.equals(this.lTopicId, t.lTopicId))
                && (JceUtil.equals(this.iPushFlag, t.iPushFlag)) && (JceUtil.equals(this.sGameName, t.sGameName));
        return ret;
    }

    /**
     * Prints a stack trace on each call and returns 0, so all instances, equal or not, share one
     * hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }

    /**
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone
     * behaves as an independent copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Numeric fields are always written and strings only when non-null. For a room whose strings
     * are all null, the output carries just the nine numeric tags 0, 2, 5, 7, 8, 9, 12, 13 and 14.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 1);
        }
        _os.write(this.lPid, 2);
        if (this.sNick != null) {
            _os.write(this.sNick, 3);
        }
        if (this.sVideoCaptureUrl != null) {
            _os.write(this.sVideoCaptureUrl, 4);
        }
        _os.write(this.iSubscribedCount, 5);
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 6);
        }
        _os.write(this.iAttendeeCount, 7);
        _os.write(this.iIsLiving, 8);
        _os.write(this.iLastLiveTimeDiff, 9);
        if (this.sDescription != null) {
            _os.write(this.sDescription, 10);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 11);
        }
        _os.write(this.iLastGameId, 12);
        _os.write(this.lTopicId, 13);
        // Tag 14 is always written; the last tag, 15, follows only when sGameName is non-null.
        _os.write(this.iPushFlag, 14);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 15);
        }
    }

    /**
     * Tags are read in the order writeTo wrote them, and every read is optional. Numeric reads
     * pass the current value as the fallback, so on a fresh instance a missing tag 7 leaves
     * iAttendeeCount at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        // String reads take no fallback, so the value readString returns for a missing tag
        // overwrites the empty default.
        this.setSRoomName(_is.readString(1, false));
        this.setLPid(_is.read(this.lPid, 2, false));
        this.setSNick(_is.readString(3, false));
        this.setSVideoCaptureUrl(_is.readString(4, false));
        this.setISubscribedCount(_is.read(this.iSubscribedCount, 5, false));
        this.setSPrivateHost(_is.readString(6, false));
        this.setIAttendeeCount(_is.read(this.iAttendeeCount, 7, false));
        this.setIIsLiving(_is.read(this.iIsLiving, 8, false));
        this.setILastLiveTimeDiff(_is.read(this.iLastLiveTimeDiff, 9, false));
        this.setSDescription(_is.readString(10, false));
        this.setSAvatar(_is.readString(11, false));
        this.setILastGameId(_is.read(this.iLastGameId, 12, false));
        this.setLTopicId(_is.read(this.lTopicId, 13, false));
        this.setIPushFlag(_is.read(this.iPushFlag, 14, false));
        this.setSGameName(_is.readString(15, false));
    }

    /**
     * Writes all sixteen fields, labelled by field name, into the builder at the given nesting
     * level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.iIsLiving, "iIsLiving");
        _ds.display(this.iLastLiveTimeDiff, "iLastLiveTimeDiff");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iLastGameId, "iLastGameId");
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.iPushFlag, "iPushFlag");
        _ds.display(this.sGameName, "sGameName");
    }

}
