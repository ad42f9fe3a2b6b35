/*
 * Defines a serializable live-room record of 23 fields that the Jce struct library writes to and
 * reads from a binary stream, with one numeric tag per field (0 to 22). writeTo emits the fields
 * in ascending tag order and readFrom reads them back in that same order, so the two methods must
 * keep identical tag numbers. Three static prototype objects are shared by every instance and are
 * created on the first readFrom call. equals, clone and display all cover the same field set, so a
 * new field has to be added to each of them and to both constructors.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Every field is public and also has a getter and setter; the setters only assign, with no
 * validation, so the constructors and readFrom store values as given.
 */
public final class LiveRoomBaseInfo extends JceStruct implements Cloneable {

    /**
     * The name returned here is the Jce type name in the "YaoGuo" namespace, while fullClassName
     * gives the Java package path; the two strings are separate and must each be kept correct.
     */
    public String className() {
        return "YaoGuo.LiveRoomBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveRoomBaseInfo";
    }
    /**
     * Field initializers run before this body, so each setter stores the field's own initial value
     * back unchanged, and a new instance holds exactly the declared defaults.
     */
    public LiveRoomBaseInfo() {
        this.setLRoomId(lRoomId);
        this.setSRoomName(sRoomName);
        this.setLPid(lPid);
        this.setIRoomType(iRoomType);
        this.setITempletType(iTempletType);
        this.setIPriorityLevel(iPriorityLevel);
        this.setSLiveUrl(sLiveUrl);
        this.setSPassword(sPassword);
        this.setSIntroduce(sIntroduce);
        this.setIAuthority(iAuthority);
        this.setIStatus(iStatus);
        this.setVCoverUrl(vCoverUrl);
        this.setVCorrelativeGameId(vCorrelativeGameId);
        this.setSNick(sNick);
        this.setISubscribedCount(iSubscribedCount);
        this.setVBulletin(vBulletin);
        this.setSLangShortName(sLangShortName);
        this.setSPrivateHost(sPrivateHost);
        this.setILiveSwitch(iLiveSwitch);
        this.setIGameId(iGameId);
        this.setIAttendeeCount(iAttendeeCount);
        this.setSGameName(sGameName);
        this.setSBulletin(sBulletin);
    }
    /**
     * Parameters follow the tag order 0 to 22. The lists and the byte array are stored by
     * reference, so later changes the caller makes to them show through this object.
     */
    public LiveRoomBaseInfo(long lRoomId, String sRoomName, long lPid, int iRoomType, int iTempletType, int iPriorityLevel, String sLiveUrl, String sPassword, String sIntroduce, int iAuthority, int iStatus, ArrayList<CoverUrl> vCoverUrl, ArrayList<Integer> vCorrelativeGameId, String sNick, int iSubscribedCount, byte[] vBulletin, String sLangShortName, String sPrivateHost, int iLiveSwitch, int iGameId, int iAttendeeCount, String sGameName, String sBulletin) {
        this.setLRoomId(lRoomId);
        this.setSRoomName(sRoomName);
        this.setLPid(lPid);
        this.setIRoomType(iRoomType);
        this.setITempletType(iTempletType);
        this.setIPriorityLevel(iPriorityLevel);
        this.setSLiveUrl(sLiveUrl);
        this.setSPassword(sPassword);
        this.setSIntroduce(sIntroduce);
        this.setIAuthority(iAuthority);
        this.setIStatus(iStatus);
        this.setVCoverUrl(vCoverUrl);
        this.setVCorrelativeGameId(vCorrelativeGameId);
        this.setSNick(sNick);
        this.setISubscribedCount(iSubscribedCount);
        this.setVBulletin(vBulletin);
        this.setSLangShortName(sLangShortName);
        this.setSPrivateHost(sPrivateHost);
        this.setILiveSwitch(iLiveSwitch);
        this.setIGameId(iGameId);
        this.setIAttendeeCount(iAttendeeCount);
        this.setSGameName(sGameName);
        this.setSBulletin(sBulletin);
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

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIRoomType() {
        return iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public int getITempletType() {
        return iTempletType;
    }

    public void setITempletType(int iTempletType) {
        this.iTempletType = iTempletType;
    }

    public int getIPriorityLevel() {
        return iPriorityLevel;
    }

    public void setIPriorityLevel(int iPriorityLevel) {
        this.iPriorityLevel = iPriorityLevel;
    }

    public String getSLiveUrl() {
        return sLiveUrl;
    }

    public void setSLiveUrl(String sLiveUrl) {
        this.sLiveUrl = sLiveUrl;
    }

    public String getSPassword() {
        return sPassword;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getSIntroduce() {
        return sIntroduce;
    }

    public void setSIntroduce(String sIntroduce) {
        this.sIntroduce = sIntroduce;
    }

    public int getIAuthority() {
        return iAuthority;
    }

    public void setIAuthority(int iAuthority) {
        this.iAuthority = iAuthority;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public ArrayList<CoverUrl> getVCoverUrl() {
        return vCoverUrl;
    }

    public void setVCoverUrl(ArrayList<CoverUrl> vCoverUrl) {
        this.vCoverUrl = vCoverUrl;
    }

    public ArrayList<Integer> getVCorrelativeGameId() {
        return vCorrelativeGameId;
    }

    public void setVCorrelativeGameId(ArrayList<Integer> vCorrelativeGameId) {
        this.vCorrelativeGameId = vCorrelativeGameId;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getISubscribedCount() {
        return iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public byte[] getVBulletin() {
        return vBulletin;
    }

    /**
     * The array is assigned without copying, so this object and the caller share it.
     */
    public void setVBulletin(byte[] vBulletin) {
        this.vBulletin = vBulletin;
    }

    public String getSLangShortName() {
        return sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public String getSPrivateHost() {
        return sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getILiveSwitch() {
        return iLiveSwitch;
    }

    public void setILiveSwitch(int iLiveSwitch) {
        this.iLiveSwitch = iLiveSwitch;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getIAttendeeCount() {
        return iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSBulletin() {
        return sBulletin;
    }

    public void setSBulletin(String sBulletin) {
        this.sBulletin = sBulletin;
    }

    /**
     * Compares all 23 fields through JceUtil.equals after requiring the exact same runtime class.
     * Two instances that differ in any single field, including the password or bulletin, are
     * unequal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        LiveRoomBaseInfo t = (LiveRoomBaseInfo) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(sRoomName, t.sRoomName) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(iRoomType, t.iRoomType) && JceUtil.equals(iTempletType, t.iTempletType) && JceUtil.equals(iPriorityLevel, t.iPriorityLevel) && JceUtil.equals(sLiveUrl, t.sLiveUrl) && JceUtil.equals(sPassword, t.sPassword) && JceUtil.equals(sIntroduce, t.sIntroduce) && JceUtil.equals(iAuthority, t.iAuthority) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(vCoverUrl, t.vCoverUrl) && JceUtil.equals(vCorrelativeGameId, t.vCorrelativeGameId) && JceUtil.equals(sNick, t.sNick) && JceUtil.equals(iSubscribedCount, t.iSubscribedCount) && JceUtil.equals(vBulletin, t.vBulletin) && JceUtil.equals(sLangShortName, t.sLangShortName) && JceUtil.equals(sPrivateHost, t.sPrivateHost) && JceUtil.equals(iLiveSwitch, t.iLiveSwitch) && JceUtil.equals(iGameId, t.iGameId) && JceUtil.equals(iAttendeeCount, t.iAttendeeCount) && JceUtil.equals(sGameName, t.sGameName) && JceUtil.equals(sBulletin, t.sBulletin));
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash.
     * Hash-based collections still work through equals but put all entries in one bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares vCoverUrl, vCorrelativeGameId and
     * vBulletin with the original. The catch cannot be reached while the class implements
     * Cloneable; if it were, null would be returned.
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
     * Primitive fields are always written. Reference fields are written only when non-null, so
     * their tags are absent from the stream when null. For example, a default instance omits tags
     * 11, 12 and 15 but writes every string tag, because the strings default to empty.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        // Skipping null keeps the stream writer from receiving a null string.
        if (null != sRoomName) {
            _os.write(sRoomName, 1);
        }
        _os.write(lPid, 2);
        _os.write(iRoomType, 3);
        _os.write(iTempletType, 4);
        _os.write(iPriorityLevel, 5);
        if (null != sLiveUrl) {
            _os.write(sLiveUrl, 6);
        }
        if (null != sPassword) {
            _os.write(sPassword, 7);
        }
        if (null != sIntroduce) {
            _os.write(sIntroduce, 8);
        }
        _os.write(iAuthority, 9);
        _os.write(iStatus, 10);
        // vCoverUrl defaults to null, so tag 11 appears only after a list has been set.
        if (null != vCoverUrl) {
            _os.write(vCoverUrl, 11);
        }
        if (null != vCorrelativeGameId) {
            _os.write(vCorrelativeGameId, 12);
        }
        if (null != sNick) {
            _os.write(sNick, 13);
        }
        _os.write(iSubscribedCount, 14);
        if (null != vBulletin) {
            _os.write(vBulletin, 15);
        }
        if (null != sLangShortName) {
            _os.write(sLangShortName, 16);
        }
        if (null != sPrivateHost) {
            _os.write(sPrivateHost, 17);
        }
        _os.write(iLiveSwitch, 18);
        _os.write(iGameId, 19);
        _os.write(iAttendeeCount, 20);
        if (null != sGameName) {
            _os.write(sGameName, 21);
        }
        if (null != sBulletin) {
            _os.write(sBulletin, 22);
        }
    }
    /**
     * Every tag is read as optional, in the same ascending order that writeTo uses. For primitive
     * fields the current value is passed in as the fallback the reader returns when a tag is
     * missing. For example, a stream holding only tags 0 and 2 leaves iRoomType through iStatus at
     * whatever they held before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(lRoomId, 0, false));
        this.setSRoomName(_is.readString(1, false));
        this.setLPid(_is.read(lPid, 2, false));
        this.setIRoomType(_is.read(iRoomType, 3, false));
        this.setITempletType(_is.read(iTempletType, 4, false));
        this.setIPriorityLevel(_is.read(iPriorityLevel, 5, false));
        this.setSLiveUrl(_is.readString(6, false));
        this.setSPassword(_is.readString(7, false));
        this.setSIntroduce(_is.readString(8, false));
        this.setIAuthority(_is.read(iAuthority, 9, false));
        this.setIStatus(_is.read(iStatus, 10, false));

        // The prototype list is built only once and is then reused by every later readFrom on any
        // instance. It holds one CoverUrl, whose type shows the reader how to decode each element
        // of tag 11.
        if (null == cache_vCoverUrl) {
            cache_vCoverUrl = new ArrayList<>();
            CoverUrl value = new CoverUrl();
            cache_vCoverUrl.add(value);
        }
        // The unchecked cast relies on the reader returning a list of the prototype's element
        // type.
        this.setVCoverUrl( (ArrayList<CoverUrl>) _is.read(cache_vCoverUrl, 11, false));

        if (null == cache_vCorrelativeGameId) {
            cache_vCorrelativeGameId = new ArrayList<>();
            // The single boxed zero marks the elements of tag 12 as integers.
            Integer value = 0;
            cache_vCorrelativeGameId.add(value);
        }
        this.setVCorrelativeGameId( (ArrayList<Integer>) _is.read(cache_vCorrelativeGameId, 12, false));
        this.setSNick(_is.readString(13, false));
        this.setISubscribedCount(_is.read(iSubscribedCount, 14, false));

        // A one-byte array tells the reader that tag 15 is a byte array and not a list of bytes.
        if (null == cache_vBulletin) {
            cache_vBulletin = new byte[1];
            byte value = 0;
            cache_vBulletin[0] = value;
        }
        this.setVBulletin(_is.read(cache_vBulletin, 15, false));
        this.setSLangShortName(_is.readString(16, false));
        this.setSPrivateHost(_is.readString(17, false));
        this.setILiveSwitch(_is.read(iLiveSwitch, 18, false));
        this.setIGameId(_is.read(iGameId, 19, false));
        this.setIAttendeeCount(_is.read(iAttendeeCount, 20, false));
        this.setSGameName(_is.readString(21, false));
        this.setSBulletin(_is.readString(22, false));
    }

    /**
     * Appends each field's value under its name at indentation depth _level, in the same tag order
     * as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(lPid, "lPid");
        _ds.display(iRoomType, "iRoomType");
        _ds.display(iTempletType, "iTempletType");
        _ds.display(iPriorityLevel, "iPriorityLevel");
        _ds.display(sLiveUrl, "sLiveUrl");
        _ds.display(sPassword, "sPassword");
        _ds.display(sIntroduce, "sIntroduce");
        _ds.display(iAuthority, "iAuthority");
        _ds.display(iStatus, "iStatus");
        _ds.display(vCoverUrl, "vCoverUrl");
        _ds.display(vCorrelativeGameId, "vCorrelativeGameId");
        _ds.display(sNick, "sNick");
        _ds.display(iSubscribedCount, "iSubscribedCount");
        _ds.display(vBulletin, "vBulletin");
        _ds.display(sLangShortName, "sLangShortName");
        _ds.display(sPrivateHost, "sPrivateHost");
        _ds.display(iLiveSwitch, "iLiveSwitch");
        _ds.display(iGameId, "iGameId");
        _ds.display(iAttendeeCount, "iAttendeeCount");
        _ds.display(sGameName, "sGameName");
        _ds.display(sBulletin, "sBulletin");
    }

    // Prototype values that tell the stream reader the element types to decode
    static byte[] cache_vBulletin;
    static ArrayList<Integer> cache_vCorrelativeGameId;
    static ArrayList<CoverUrl> cache_vCoverUrl;

    /**
     * These defaults are what a new instance holds and what readFrom falls back to for any
     * primitive whose tag is missing.
     */
    public long lRoomId = 0L;
    public String sRoomName = "";
    public long lPid = 0L;
    public int iRoomType = 0;
    public int iTempletType = 0;
    public int iPriorityLevel = 0;
    public String sLiveUrl = "";
    public String sPassword = "";
    public String sIntroduce = "";
    public int iAuthority = 0;
    public int iStatus = 0;
    /**
     * List and array fields start as null rather than empty, so callers must null-check
     * getVCoverUrl, getVCorrelativeGameId and getVBulletin.
     */
    public ArrayList<CoverUrl> vCoverUrl = null;
    public ArrayList<Integer> vCorrelativeGameId = null;
    public String sNick = "";
    public int iSubscribedCount = 0;
    public byte[] vBulletin = null;
    /**
     * The language code defaults to "zh-cn" and not to empty, so a default instance always writes
     * that value at tag 16.
     */
    public String sLangShortName = "zh-cn";
    public String sPrivateHost = "";
    /**
     * Unlike the other integers, this field starts at 1, which is the value sent at tag 18 when it
     * is never set.
     */
    public int iLiveSwitch = 1;
    public int iGameId = 0;
    public int iAttendeeCount = 0;
    public String sGameName = "";
    public String sBulletin = "";

}
