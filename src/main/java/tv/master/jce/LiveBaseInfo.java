/*
 * Holds one live broadcast's identifiers, names, game details, counters and URL strings as a JCE
 * struct that can be written to and read from the TAF JCE stream format. writeTo puts each of the
 * 26 fields under a fixed tag from 0 to 25, and readFrom reads the same tags back in the same
 * ascending order, so a field's tag is what identifies it on the wire and must stay paired between
 * the two methods. Two static template maps, shared by every instance and built on the first
 * readFrom, give the input stream the shape of the two map fields. equals compares every field,
 * while hashCode returns a constant.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The public mutable fields are the storage; the getters and setters only read and assign them
 * with no checks, so null strings and maps are accepted here and are later left out by writeTo.
 */
public final class LiveBaseInfo extends JceStruct implements Cloneable {
    static int cache_eGender;
    public long lLiveId = 0;
    public long lAUid = 0;
    /**
     * Starts from the int value of EGender.EG_MALE rather than 0; because the field is a plain
     * int, any int read from the stream is stored as is, whether or not EGender has a constant for
     * it.
     */
    public int eGender = EGender.EG_MALE.value();
    public String sNick = "";
    public String sAvatarUrl = "";
    public long lRoomId = 0;
    public String sRoomName = "";
    public int iGameId = 0;
    public String sGameName = "";
    public String sGameShortName = "";
    public int iGameType = 0;
    public int iAttendeeCount = 0;
    public int iStartTime = 0;
    public int iLiveType = 0;
    public String sVideoCaptureUrl = "";
    public int iSubscribeCount = 0;
    public int iBitRate = 0;
    public String sPrivateHost = "";
    public int iScreenType = 0;
    public String sLang = "";
    /**
     * Both map fields start as null, unlike the string fields, so a freshly built instance writes
     * no tag 20 or 21 until a map is set or read in.
     */
    public Map<String, String> mGameName = null;
    public Map<String, String> mGameLogo = null;
    public String sGameLogo = "";
    public String sStreamName = "";
    public String sVideoCaptureUrl2 = "";
    public int iTopAttendee = 0;
    /**
     * Static templates shared by all instances; readFrom creates each one on first use and hands
     * it to the stream instead of the instance's own map field, which may still be null.
     */
    static Map<String, String> cache_mGameName;
    static Map<String, String> cache_mGameLogo;

    /**
     * Passes each field's initializer value through its setter, so a new instance ends with
     * exactly those defaults: zeros, empty strings, the EG_MALE value and two null maps.
     */
    public LiveBaseInfo() {
        this.setLLiveId(this.lLiveId);
        this.setLAUid(this.lAUid);
        this.setEGender(this.eGender);
        this.setSNick(this.sNick);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setLRoomId(this.lRoomId);
        this.setSRoomName(this.sRoomName);
        this.setIGameId(this.iGameId);
        this.setSGameName(this.sGameName);
        this.setSGameShortName(this.sGameShortName);
        this.setIGameType(this.iGameType);
        this.setIAttendeeCount(this.iAttendeeCount);
        this.setIStartTime(this.iStartTime);
        this.setILiveType(this.iLiveType);
        this.setSVideoCaptureUrl(this.sVideoCaptureUrl);
        this.setISubscribeCount(this.iSubscribeCount);
        this.setIBitRate(this.iBitRate);
        this.setSPrivateHost(this.sPrivateHost);
        this.setIScreenType(this.iScreenType);
        this.setSLang(this.sLang);
        this.setMGameName(this.mGameName);
        this.setMGameLogo(this.mGameLogo);
        this.setSGameLogo(this.sGameLogo);
        this.setSStreamName(this.sStreamName);
        this.setSVideoCaptureUrl2(this.sVideoCaptureUrl2);
        this.setITopAttendee(this.iTopAttendee);
    }

    /**
     * Assigns all 26 arguments in declaration order, which is also tag order 0 to 25; the setters
     * store the references directly, so the two maps stay shared with the caller.
     */
    public LiveBaseInfo(long lLiveId, long lAUid, int eGender, String sNick, String sAvatarUrl, long lRoomId, String sRoomName, int iGameId, String sGameName, String sGameShortName, int iGameType, int iAttendeeCount, int iStartTime, int iLiveType, String sVideoCaptureUrl, int iSubscribeCount, int iBitRate, String sPrivateHost, int iScreenType, String sLang, Map<String, String> mGameName, Map<String, String> mGameLogo, String sGameLogo, String sStreamName, String sVideoCaptureUrl2, int iTopAttendee) {
        this.setLLiveId(lLiveId);
        this.setLAUid(lAUid);
        this.setEGender(eGender);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setLRoomId(lRoomId);
        this.setSRoomName(sRoomName);
        this.setIGameId(iGameId);
        this.setSGameName(sGameName);
        this.setSGameShortName(sGameShortName);
        this.setIGameType(iGameType);
        this.setIAttendeeCount(iAttendeeCount);
        this.setIStartTime(iStartTime);
        this.setILiveType(iLiveType);
        this.setSVideoCaptureUrl(sVideoCaptureUrl);
        this.setISubscribeCount(iSubscribeCount);
        this.setIBitRate(iBitRate);
        this.setSPrivateHost(sPrivateHost);
        this.setIScreenType(iScreenType);
        this.setSLang(sLang);
        this.setMGameName(mGameName);
        this.setMGameLogo(mGameLogo);
        this.setSGameLogo(sGameLogo);
        this.setSStreamName(sStreamName);
        this.setSVideoCaptureUrl2(sVideoCaptureUrl2);
        this.setITopAttendee(iTopAttendee);
    }

    /**
     * Returns the struct name in dotted module form, while fullClassName returns the Java package
     * and class name; both are fixed strings.
     */
    public String className() {
        return "YaoGuo.LiveBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveBaseInfo";
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public int getEGender() {
        return this.eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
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

    public String getSGameShortName() {
        return this.sGameShortName;
    }

    public void setSGameShortName(String sGameShortName) {
        this.sGameShortName = sGameShortName;
    }

    public int getIGameType() {
        return this.iGameType;
    }

    public void setIGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public String getSVideoCaptureUrl() {
        return this.sVideoCaptureUrl;
    }

    public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }

    public int getISubscribeCount() {
        return this.iSubscribeCount;
    }

    public void setISubscribeCount(int iSubscribeCount) {
        this.iSubscribeCount = iSubscribeCount;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getIScreenType() {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public Map<String, String> getMGameName() {
        return this.mGameName;
    }

    public void setMGameName(Map<String, String> mGameName) {
        this.mGameName = mGameName;
    }

    public Map<String, String> getMGameLogo() {
        return this.mGameLogo;
    }

    public void setMGameLogo(Map<String, String> mGameLogo) {
        this.mGameLogo = mGameLogo;
    }

    public String getSGameLogo() {
        return this.sGameLogo;
    }

    public void setSGameLogo(String sGameLogo) {
        this.sGameLogo = sGameLogo;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSVideoCaptureUrl2() {
        return this.sVideoCaptureUrl2;
    }

    public void setSVideoCaptureUrl2(String sVideoCaptureUrl2) {
        this.sVideoCaptureUrl2 = sVideoCaptureUrl2;
    }

    public int getITopAttendee() {
        return this.iTopAttendee;
    }

    public void setITopAttendee(int iTopAttendee) {
        this.iTopAttendee = iTopAttendee;
    }

    /**
     * Two objects are equal only when they are the same class and all 26 fields match through
     * JceUtil.equals; the && chain stops at the first mismatch, beginning with lLiveId.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LiveBaseInfo other = (LiveBaseInfo) o;
            return JceUtil.equals(this.lLiveId, other.lLiveId) && JceUtil.equals(this.lAUid, other.lAUid) && JceUtil.equals(this.eGender, other.eGender) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.sRoomName, other.sRoomName) && JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.sGameName, other.sGameName) && JceUtil.equals(this.sGameShortName, other.sGameShortName) && JceUtil.equals(this.iGameType, other.iGameType) && JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount) && JceUtil.equals(this.iStartTime, other.iStartTime) && JceUtil.equals(this.iLiveType, other.iLiveType) && JceUtil.equals(this.sVideoCaptureUrl, other.sVideoCaptureUrl) && JceUtil.equals(this.iSubscribeCount, other.iSubscribeCount) && JceUtil.equals(this.iBitRate, other.iBitRate) && JceUtil.equals(this.sPrivateHost, other.sPrivateHost) && JceUtil.equals(this.iScreenType, other.iScreenType) && JceUtil.equals(this.sLang, other.sLang) && JceUtil.equals(this.mGameName, other.mGameName) && JceUtil.equals(this.mGameLogo, other.mGameLogo) && JceUtil.equals(this.sGameLogo, other.sGameLogo) && JceUtil.equals(this.sStreamName, other.sStreamName) && JceUtil.equals(this.sVideoCaptureUrl2, other.sVideoCaptureUrl2) && JceUtil.equals(this.iTopAttendee, other.iTopAttendee);
        } else {
            return false;
        }
    }

    /**
     * Each call builds an exception only to print its stack trace and then returns 0, so every
     * instance has the same hash; this still agrees with equals, since equal objects both give 0.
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
     * Delegates to super.clone and returns it as Object, so callers must cast the result back to
     * LiveBaseInfo themselves.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            // With assertions disabled a CloneNotSupportedException is swallowed here and the
            // method returns null; with assertions enabled it raises an AssertionError instead.
            assert false;
        }

        return cloned;
    }

    /**
     * Numeric fields are written every time, while each String or Map field is written only when
     * non-null, so a null shows up on the wire as a missing tag. For example, with sNick null and
     * every other field at its default, the stream holds tags 0, 1, 2, then 4, 5 and onward, with
     * no tag 3.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lLiveId, 0);
        os.write(this.lAUid, 1);
        os.write(this.eGender, 2);
        if (this.sNick != null) {
            os.write(this.sNick, 3);
        }

        if (this.sAvatarUrl != null) {
            os.write(this.sAvatarUrl, 4);
        }

        os.write(this.lRoomId, 5);
        if (this.sRoomName != null) {
            os.write(this.sRoomName, 6);
        }

        os.write(this.iGameId, 7);
        if (this.sGameName != null) {
            os.write(this.sGameName, 8);
        }

        if (this.sGameShortName != null) {
            os.write(this.sGameShortName, 9);
        }

        os.write(this.iGameType, 10);
        os.write(this.iAttendeeCount, 11);
        os.write(this.iStartTime, 12);
        os.write(this.iLiveType, 13);
        if (this.sVideoCaptureUrl != null) {
            os.write(this.sVideoCaptureUrl, 14);
        }

        os.write(this.iSubscribeCount, 15);
        os.write(this.iBitRate, 16);
        if (this.sPrivateHost != null) {
            os.write(this.sPrivateHost, 17);
        }

        os.write(this.iScreenType, 18);
        if (this.sLang != null) {
            os.write(this.sLang, 19);
        }

        // Maps go through the stream's map writer under tags 20 and 21; a null map leaves its tag
        // out entirely, whereas an empty map is still written because only null is checked.
        if (this.mGameName != null) {
            os.write(this.mGameName, 20);
        }

        if (this.mGameLogo != null) {
            os.write(this.mGameLogo, 21);
        }

        if (this.sGameLogo != null) {
            os.write(this.sGameLogo, 22);
        }

        if (this.sStreamName != null) {
            os.write(this.sStreamName, 23);
        }

        if (this.sVideoCaptureUrl2 != null) {
            os.write(this.sVideoCaptureUrl2, 24);
        }

        // Tag 25 is the last tag written, and readFrom ends on the same tag, so both methods walk
        // tags 0 to 25 in the same ascending order.
        os.write(this.iTopAttendee, 25);
    }

    /**
     * Reads tags 0 to 25 in ascending order, each marked optional by the false argument, and
     * stores every result through its setter. For numeric tags the current field value is passed
     * in, so its Java type decides which read overload runs and which numeric type comes back.
     */
    public void readFrom(JceInputStream is) {
        this.setLLiveId(is.read(this.lLiveId, 0, false));
        this.setLAUid(is.read(this.lAUid, 1, false));
        this.setEGender(is.read(this.eGender, 2, false));
        // String tags use readString, which takes no current value; whatever it returns is stored,
        // replacing the empty-string default set by the constructor.
        this.setSNick(is.readString(3, false));
        this.setSAvatarUrl(is.readString(4, false));
        this.setLRoomId(is.read(this.lRoomId, 5, false));
        this.setSRoomName(is.readString(6, false));
        this.setIGameId(is.read(this.iGameId, 7, false));
        this.setSGameName(is.readString(8, false));
        this.setSGameShortName(is.readString(9, false));
        this.setIGameType(is.read(this.iGameType, 10, false));
        this.setIAttendeeCount(is.read(this.iAttendeeCount, 11, false));
        this.setIStartTime(is.read(this.iStartTime, 12, false));
        this.setILiveType(is.read(this.iLiveType, 13, false));
        this.setSVideoCaptureUrl(is.readString(14, false));
        this.setISubscribeCount(is.read(this.iSubscribeCount, 15, false));
        this.setIBitRate(is.read(this.iBitRate, 16, false));
        this.setSPrivateHost(is.readString(17, false));
        this.setIScreenType(is.read(this.iScreenType, 18, false));
        this.setSLang(is.readString(19, false));
        // The template map holds one entry of empty strings, giving the stream a sample String key
        // and String value to describe the entries it reads for tag 20.
        if (cache_mGameName == null) {
            cache_mGameName = new HashMap();
            String nameKey = "";
            String nameValue = "";
            cache_mGameName.put(nameKey, nameValue);
        }

        // The raw cast drops the generic types; it is the map returned by the stream, not the
        // template, that setMGameName receives.
        this.setMGameName((Map) is.read(cache_mGameName, 20, false));
        if (cache_mGameLogo == null) {
            cache_mGameLogo = new HashMap();
            String logoKey = "";
            String logoValue = "";
            cache_mGameLogo.put(logoKey, logoValue);
        }

        // Same template step as tag 20, repeated with its own static map for the logo map under
        // tag 21.
        this.setMGameLogo((Map) is.read(cache_mGameLogo, 21, false));
        this.setSGameLogo(is.readString(22, false));
        this.setSStreamName(is.readString(23, false));
        this.setSVideoCaptureUrl2(is.readString(24, false));
        this.setITopAttendee(is.read(this.iTopAttendee, 25, false));
    }

    /**
     * Appends each field with its name to sb through a JceDisplayer at the given indent level, in
     * tag order; unlike writeTo it passes null fields along too.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.lAUid, "lAUid");
        displayer.display(this.eGender, "eGender");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sRoomName, "sRoomName");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.sGameShortName, "sGameShortName");
        displayer.display(this.iGameType, "iGameType");
        displayer.display(this.iAttendeeCount, "iAttendeeCount");
        displayer.display(this.iStartTime, "iStartTime");
        displayer.display(this.iLiveType, "iLiveType");
        displayer.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        displayer.display(this.iSubscribeCount, "iSubscribeCount");
        displayer.display(this.iBitRate, "iBitRate");
        displayer.display(this.sPrivateHost, "sPrivateHost");
        displayer.display(this.iScreenType, "iScreenType");
        displayer.display(this.sLang, "sLang");
        displayer.display(this.mGameName, "mGameName");
        displayer.display(this.mGameLogo, "mGameLogo");
        displayer.display(this.sGameLogo, "sGameLogo");
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.sVideoCaptureUrl2, "sVideoCaptureUrl2");
        displayer.display(this.iTopAttendee, "iTopAttendee");
    }
}
