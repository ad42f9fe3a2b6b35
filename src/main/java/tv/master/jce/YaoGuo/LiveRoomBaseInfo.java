/*
 * Holds the basic description of one live room as a Jce struct: ids, names, URLs, counters,
 * switches, cover images, related game ids and a bulletin. writeTo puts each field under a fixed
 * numeric tag from 0 to 22, and readFrom reads the same tags back, so the tag numbers define the
 * wire layout and must stay identical in both methods and in every peer that decodes this struct.
 * Primitive fields are always written, but reference fields are written only when non-null. On
 * read, every tag is optional. The static cache objects act as type prototypes that readFrom
 * passes in so the stream knows how to decode lists and byte arrays.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomBaseInfo extends JceStruct implements Cloneable {
    /**
     * Prototype list for tag 11, holding one CoverUrl created in the static block. It is shared by
     * all instances and is only handed to the input stream as a type hint, so adding to it or
     * clearing it would change how vCoverUrl is decoded everywhere.
     */
    static ArrayList<CoverUrl> cache_vCoverUrl = new ArrayList<>();
    /**
     * Prototype for tag 12, created and given a single Integer element in the static block below.
     */
    static ArrayList<Integer> cache_vCorrelativeGameId;
    /**
     * Prototype for tag 15. It is a one-byte array set in the static block, so readFrom decodes
     * that tag as raw bytes.
     */
    static byte[] cache_vBulletin;
    /**
     * Jce-side type name without the Java package prefix. fullClassName gives the Java-qualified
     * name of the same struct.
     */
    public String className() {
        return "YaoGuo.LiveRoomBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveRoomBaseInfo";
    }

    /**
     * Raw byte form of a bulletin on tag 15, kept apart from the string sBulletin on tag 22. The
     * two fields are written, read and compared independently.
     */
    public byte[] vBulletin;
    public int iAttendeeCount;
    public int iAuthority;
    public int iGameId;
    public int iLiveSwitch;
    public int iPriorityLevel;
    public int iRoomType;
    public int iStatus;
    public int iSubscribedCount;
    public int iTempletType;
    public long lPid;
    public long lRoomId;
    public String sBulletin;
    public String sGameName;
    public String sIntroduce;
    public String sLangShortName;
    public String sLiveUrl;
    public String sNick;
    public String sPassword;
    public String sPrivateHost;
    public String sRoomName;
    public ArrayList<CoverUrl> vCoverUrl;
    public ArrayList<Integer> vCorrelativeGameId;

    /**
     * Defaults: numbers are 0 and strings are empty, except sLangShortName and iLiveSwitch. The
     * two lists and the byte array stay null, so writeTo leaves out tags 11, 12 and 15 until they
     * are set.
     */
    public LiveRoomBaseInfo() {
        this.lRoomId = 0;
        this.sRoomName = "";
        this.lPid = 0;
        this.iRoomType = 0;
        this.iTempletType = 0;
        this.iPriorityLevel = 0;
        this.sLiveUrl = "";
        this.sPassword = "";
        this.sIntroduce = "";
        this.iAuthority = 0;
        this.iStatus = 0;
        this.vCoverUrl = null;
        this.vCorrelativeGameId = null;
        this.sNick = "";
        this.iSubscribedCount = 0;
        this.vBulletin = null;
        // Non-empty default, so a freshly built object still writes tag 16 with this value.
        this.sLangShortName = "zh-cn";
        this.sPrivateHost = "";
        // Defaults to 1, not 0. A new object that reads a message lacking tag 18 keeps 1, because
        // readFrom passes the current value as the fallback.
        this.iLiveSwitch = 1;
        this.iGameId = 0;
        this.iAttendeeCount = 0;
        this.sGameName = "";
        this.sBulletin = "";
    }

    // Sample elements that tell the reader which element types to decode
    static {
        // Each prototype needs exactly one element whose runtime type tells the decoder the
        // element type. The element's own value plays no part in decoding.
        CoverUrl cache_vCoverUrl_0 = new CoverUrl();
        cache_vCoverUrl.add(cache_vCoverUrl_0);
        cache_vCorrelativeGameId = new ArrayList<>();
        Integer cache_vCorrelativeGameId_0 = Integer.valueOf(0);
        cache_vCorrelativeGameId.add(cache_vCorrelativeGameId_0);
        cache_vBulletin = new byte[1];
        cache_vBulletin[0] = 0;
    }

    /**
     * First applies the same defaults as the no-arg constructor, then overwrites every field with
     * the matching argument. A null string or list argument therefore stays null and is later
     * skipped by writeTo rather than falling back to a default.
     */
    public LiveRoomBaseInfo(long lRoomId, String sRoomName, long lPid, int iRoomType, int iTempletType, int iPriorityLevel, String sLiveUrl, String sPassword, String sIntroduce, int iAuthority, int iStatus, ArrayList<CoverUrl> vCoverUrl, ArrayList<Integer> vCorrelativeGameId, String sNick, int iSubscribedCount, byte[] vBulletin, String sLangShortName, String sPrivateHost, int iLiveSwitch, int iGameId, int iAttendeeCount, String sGameName, String sBulletin) {
        this.lRoomId = 0;
        this.sRoomName = "";
        this.lPid = 0;
        this.iRoomType = 0;
        this.iTempletType = 0;
        this.iPriorityLevel = 0;
        this.sLiveUrl = "";
        this.sPassword = "";
        this.sIntroduce = "";
        this.iAuthority = 0;
        this.iStatus = 0;
        this.vCoverUrl = null;
        this.vCorrelativeGameId = null;
        this.sNick = "";
        this.iSubscribedCount = 0;
        this.vBulletin = null;
        this.sLangShortName = "zh-cn";
        this.sPrivateHost = "";
        this.iLiveSwitch = 1;
        this.iGameId = 0;
        this.iAttendeeCount = 0;
        this.sGameName = "";
        this.sBulletin = "";
        this.lRoomId = lRoomId;
        this.sRoomName = sRoomName;
        this.lPid = lPid;
        this.iRoomType = iRoomType;
        this.iTempletType = iTempletType;
        this.iPriorityLevel = iPriorityLevel;
        this.sLiveUrl = sLiveUrl;
        this.sPassword = sPassword;
        this.sIntroduce = sIntroduce;
        this.iAuthority = iAuthority;
        this.iStatus = iStatus;
        // Stored by plain assignment, not copied, so later changes the caller makes to these lists
        // or to the byte array show up in this object and in what it serializes.
        this.vCoverUrl = vCoverUrl;
        this.vCorrelativeGameId = vCorrelativeGameId;
        this.sNick = sNick;
        this.iSubscribedCount = iSubscribedCount;
        this.vBulletin = vBulletin;
        this.sLangShortName = sLangShortName;
        this.sPrivateHost = sPrivateHost;
        this.iLiveSwitch = iLiveSwitch;
        this.iGameId = iGameId;
        this.iAttendeeCount = iAttendeeCount;
        this.sGameName = sGameName;
        this.sBulletin = sBulletin;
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

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public int getITempletType() {
        return this.iTempletType;
    }

    public void setITempletType(int iTempletType) {
        this.iTempletType = iTempletType;
    }

    public int getIPriorityLevel() {
        return this.iPriorityLevel;
    }

    public void setIPriorityLevel(int iPriorityLevel) {
        this.iPriorityLevel = iPriorityLevel;
    }

    public String getSLiveUrl() {
        return this.sLiveUrl;
    }

    public void setSLiveUrl(String sLiveUrl) {
        this.sLiveUrl = sLiveUrl;
    }

    public String getSPassword() {
        return this.sPassword;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getSIntroduce() {
        return this.sIntroduce;
    }

    public void setSIntroduce(String sIntroduce) {
        this.sIntroduce = sIntroduce;
    }

    public int getIAuthority() {
        return this.iAuthority;
    }

    public void setIAuthority(int iAuthority) {
        this.iAuthority = iAuthority;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public ArrayList<CoverUrl> getVCoverUrl() {
        return this.vCoverUrl;
    }

    public void setVCoverUrl(ArrayList<CoverUrl> vCoverUrl) {
        this.vCoverUrl = vCoverUrl;
    }

    public ArrayList<Integer> getVCorrelativeGameId() {
        return this.vCorrelativeGameId;
    }

    public void setVCorrelativeGameId(ArrayList<Integer> vCorrelativeGameId) {
        this.vCorrelativeGameId = vCorrelativeGameId;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public byte[] getVBulletin() {
        return this.vBulletin;
    }

    public void setVBulletin(byte[] vBulletin) {
        this.vBulletin = vBulletin;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getILiveSwitch() {
        return this.iLiveSwitch;
    }

    public void setILiveSwitch(int iLiveSwitch) {
        this.iLiveSwitch = iLiveSwitch;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSBulletin() {
        return this.sBulletin;
    }

    public void setSBulletin(String sBulletin) {
        this.sBulletin = sBulletin;
    }

    /**
     * Returns false for null. Otherwise it returns true only when all 23 fields match pairwise
     * through JceUtil.equals, checked in tag order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LiveRoomBaseInfo t = (LiveRoomBaseInfo) o;
        if (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.sRoomName, (Object) t.sRoomName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iRoomType, t.iRoomType) && JceUtil.equals(this.iTempletType, t.iTempletType) && JceUtil.equals(this.iPriorityLevel, t.iPriorityLevel) && JceUtil.equals((Object) this.sLiveUrl, (Object) t.sLiveUrl) && JceUtil.equals((Object) this.sPassword, (Object) t.sPassword) && JceUtil.equals((Object) this.sIntroduce, (Object) t.sIntroduce) && JceUtil.equals(this.iAuthority, t.iAuthority) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals((Object) this.vCoverUrl, (Object) t.vCoverUrl) && JceUtil.equals((Object) this.vCorrelativeGameId, (Object) t.vCorrelativeGameId) && JceUtil.equals((Object) this.sNick, (Object) t.sNick) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount) && JceUtil.equals((Object) this.vBulletin, (Object) t.vBulletin) && JceUtil.equals((Object) this.sLangShortName, (Object) t.sLangShortName) && JceUtil.equals((Object) this.sPrivateHost, (Object) t.sPrivateHost) && JceUtil.equals(this.iLiveSwitch, t.iLiveSwitch) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount) && JceUtil.equals((Object) this.sGameName, (Object) t.sGameName) && JceUtil.equals((Object) this.sBulletin, (Object) t.sBulletin)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after creating, catching and printing an exception. As a
     * result, hash-based collections put all instances in the same bucket.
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
     * Delegates to super.clone(). The fields are copied by assignment, so the lists and the byte
     * array are shared between the clone and the original. If CloneNotSupportedException is
     * raised, the assert fires only when assertions are enabled, and otherwise null is returned.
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
     * Writes tags in ascending order, from 0 to 22. For example, a default-constructed object
     * writes tags 0 to 10, 13, 14 and 16 to 22, and omits 11, 12 and 15 because those fields are
     * null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iRoomType, 3);
        _os.write(this.iTempletType, 4);
        _os.write(this.iPriorityLevel, 5);
        if (this.sLiveUrl != null) {
            _os.write(this.sLiveUrl, 6);
        }
        if (this.sPassword != null) {
            _os.write(this.sPassword, 7);
        }
        if (this.sIntroduce != null) {
            _os.write(this.sIntroduce, 8);
        }
        _os.write(this.iAuthority, 9);
        _os.write(this.iStatus, 10);
        if (this.vCoverUrl != null) {
            _os.write(this.vCoverUrl, 11);
        }
        if (this.vCorrelativeGameId != null) {
            _os.write(this.vCorrelativeGameId, 12);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 13);
        }
        _os.write(this.iSubscribedCount, 14);
        if (this.vBulletin != null) {
            _os.write(this.vBulletin, 15);
        }
        if (this.sLangShortName != null) {
            _os.write(this.sLangShortName, 16);
        }
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 17);
        }
        _os.write(this.iLiveSwitch, 18);
        _os.write(this.iGameId, 19);
        _os.write(this.iAttendeeCount, 20);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 21);
        }
        if (this.sBulletin != null) {
            _os.write(this.sBulletin, 22);
        }
    }

    /**
     * Mirrors writeTo tag for tag, with false marking every tag as optional. Primitive reads pass
     * the field's current value as the fallback. String reads pass no fallback, so the field takes
     * whatever readString returns when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.sRoomName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iRoomType = _is.read(this.iRoomType, 3, false);
        this.iTempletType = _is.read(this.iTempletType, 4, false);
        this.iPriorityLevel = _is.read(this.iPriorityLevel, 5, false);
        this.sLiveUrl = _is.readString(6, false);
        this.sPassword = _is.readString(7, false);
        this.sIntroduce = _is.readString(8, false);
        this.iAuthority = _is.read(this.iAuthority, 9, false);
        this.iStatus = _is.read(this.iStatus, 10, false);
        // The cache list serves only as the element-type hint. Its result is cast to a raw
        // ArrayList, so element types are not checked at this point.
        this.vCoverUrl = (ArrayList) _is.read((Object) cache_vCoverUrl, 11, false);
        this.vCorrelativeGameId = (ArrayList) _is.read((Object) cache_vCorrelativeGameId, 12, false);
        this.sNick = _is.readString(13, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 14, false);
        // Decoded using the one-byte prototype. The result replaces vBulletin whether or not tag
        // 15 was present.
        this.vBulletin = _is.read(cache_vBulletin, 15, false);
        this.sLangShortName = _is.readString(16, false);
        this.sPrivateHost = _is.readString(17, false);
        this.iLiveSwitch = _is.read(this.iLiveSwitch, 18, false);
        this.iGameId = _is.read(this.iGameId, 19, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 20, false);
        this.sGameName = _is.readString(21, false);
        this.sBulletin = _is.readString(22, false);
    }

    /**
     * Appends every field with its name to _os through JceDisplayer, in tag order and at
     * indentation _level. This includes sPassword and both bulletin forms.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRoomType, "iRoomType");
        _ds.display(this.iTempletType, "iTempletType");
        _ds.display(this.iPriorityLevel, "iPriorityLevel");
        _ds.display(this.sLiveUrl, "sLiveUrl");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.sIntroduce, "sIntroduce");
        _ds.display(this.iAuthority, "iAuthority");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.vCoverUrl, "vCoverUrl");
        _ds.display(this.vCorrelativeGameId, "vCorrelativeGameId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.vBulletin, "vBulletin");
        _ds.display(this.sLangShortName, "sLangShortName");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iLiveSwitch, "iLiveSwitch");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sBulletin, "sBulletin");
    }
}
