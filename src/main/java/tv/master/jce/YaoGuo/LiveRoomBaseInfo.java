package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Carries one live room's base record; writeTo, readFrom and display each pass the same 23 fields
 * in the same order, tags 0 through 22.
 */
public final class LiveRoomBaseInfo extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and only passed to readFrom, never changed after class setup; only
     * this one is filled at its declaration, the other two in the static block.
     */
    static ArrayList<CoverUrl> cache_vCoverUrl = new ArrayList<>();
    static ArrayList<Integer> cache_vCorrelativeGameId;
    static byte[] cache_vBulletin;
    /**
     * Unlike fullClassName, this leaves out the tv.master.jce package prefix.
     */
    public String className() {
        return "YaoGuo.LiveRoomBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveRoomBaseInfo";
    }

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
     * Defaults: strings are empty rather than null, so writeTo passes them all on; the two lists
     * and vBulletin stay null, so tags 11, 12 and 15 are skipped until they are set.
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
        // Non-empty default, so a fresh instance already carries a language code.
        this.sLangShortName = "zh-cn";
        this.sPrivateHost = "";
        // The one int that defaults to 1 rather than 0.
        this.iLiveSwitch = 1;
        this.iGameId = 0;
        this.iAttendeeCount = 0;
        this.sGameName = "";
        this.sBulletin = "";
    }

    // Sample elements that tell the reader which element types to decode
    static {
        CoverUrl cache_vCoverUrl_0 = new CoverUrl();
        cache_vCoverUrl.add(cache_vCoverUrl_0);
        cache_vCorrelativeGameId = new ArrayList<>();
        Integer cache_vCorrelativeGameId_0 = Integer.valueOf(0);
        cache_vCorrelativeGameId.add(cache_vCorrelativeGameId_0);
        // A single zero byte, paired with tag 15 in readFrom.
        cache_vBulletin = new byte[1];
        cache_vBulletin[0] = 0;
    }

    /**
     * Every default is set first and then overwritten by the arguments, so the final state is
     * exactly what was passed in, nulls included. A null string, list or array given here leaves
     * its tag out of writeTo.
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
        // The lists and the byte array are stored as given, not copied, so later changes by the
        // caller show through.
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

    /**
     * Keeps the caller's list itself; passing null removes tag 11 from writeTo.
     */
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
     * Compares all 23 fields in tag order; a field added to the class must also be added here to
     * take part in equality.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LiveRoomBaseInfo t = (LiveRoomBaseInfo) o;
        if (e.a(this.lRoomId, t.lRoomId) && e.a((Object) this.sRoomName, (Object) t.sRoomName) && e.a(this.lPid, t.lPid) && e.a(this.iRoomType, t.iRoomType) && e.a(this.iTempletType, t.iTempletType) && e.a(this.iPriorityLevel, t.iPriorityLevel) && e.a((Object) this.sLiveUrl, (Object) t.sLiveUrl) && e.a((Object) this.sPassword, (Object) t.sPassword) && e.a((Object) this.sIntroduce, (Object) t.sIntroduce) && e.a(this.iAuthority, t.iAuthority) && e.a(this.iStatus, t.iStatus) && e.a((Object) this.vCoverUrl, (Object) t.vCoverUrl) && e.a((Object) this.vCorrelativeGameId, (Object) t.vCorrelativeGameId) && e.a((Object) this.sNick, (Object) t.sNick) && e.a(this.iSubscribedCount, t.iSubscribedCount) && e.a((Object) this.vBulletin, (Object) t.vBulletin) && e.a((Object) this.sLangShortName, (Object) t.sLangShortName) && e.a((Object) this.sPrivateHost, (Object) t.sPrivateHost) && e.a(this.iLiveSwitch, t.iLiveSwitch) && e.a(this.iGameId, t.iGameId) && e.a(this.iAttendeeCount, t.iAttendeeCount) && e.a((Object) this.sGameName, (Object) t.sGameName) && e.a((Object) this.sBulletin, (Object) t.sBulletin)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
     * Each call pairs a field with its tag; readFrom must use the same number for the same field.
     * Numbers go out unconditionally, while strings, lists and the byte array are passed only when
     * non-null.
     */
    public void writeTo(d _os) {
        _os.a(this.lRoomId, 0);
        if (this.sRoomName != null) {
            _os.c(this.sRoomName, 1);
        }
        _os.a(this.lPid, 2);
        _os.a(this.iRoomType, 3);
        _os.a(this.iTempletType, 4);
        _os.a(this.iPriorityLevel, 5);
        if (this.sLiveUrl != null) {
            _os.c(this.sLiveUrl, 6);
        }
        if (this.sPassword != null) {
            _os.c(this.sPassword, 7);
        }
        if (this.sIntroduce != null) {
            _os.c(this.sIntroduce, 8);
        }
        _os.a(this.iAuthority, 9);
        _os.a(this.iStatus, 10);
        // Null and empty are not the same here: an empty list is passed on with tag 11, a null one
        // is not.
        if (this.vCoverUrl != null) {
            _os.a(this.vCoverUrl, 11);
        }
        if (this.vCorrelativeGameId != null) {
            _os.a(this.vCorrelativeGameId, 12);
        }
        if (this.sNick != null) {
            _os.c(this.sNick, 13);
        }
        _os.a(this.iSubscribedCount, 14);
        if (this.vBulletin != null) {
            _os.a(this.vBulletin, 15);
        }
        if (this.sLangShortName != null) {
            _os.c(this.sLangShortName, 16);
        }
        if (this.sPrivateHost != null) {
            _os.c(this.sPrivateHost, 17);
        }
        _os.a(this.iLiveSwitch, 18);
        _os.a(this.iGameId, 19);
        _os.a(this.iAttendeeCount, 20);
        if (this.sGameName != null) {
            _os.c(this.sGameName, 21);
        }
        if (this.sBulletin != null) {
            _os.c(this.sBulletin, 22);
        }
    }

    /**
     * Reads tags in the same 0 to 22 order writeTo uses. Numeric fields pass their current value
     * with the tag; after the no-argument constructor that is 0, or 1 for iLiveSwitch.
     */
    public void readFrom(c _is) {
        this.lRoomId = _is.a(this.lRoomId, 0, false);
        // Strings pass only the tag, with no current value, unlike the numeric reads.
        this.sRoomName = _is.a(1, false);
        this.lPid = _is.a(this.lPid, 2, false);
        this.iRoomType = _is.a(this.iRoomType, 3, false);
        this.iTempletType = _is.a(this.iTempletType, 4, false);
        this.iPriorityLevel = _is.a(this.iPriorityLevel, 5, false);
        this.sLiveUrl = _is.a(6, false);
        this.sPassword = _is.a(7, false);
        this.sIntroduce = _is.a(8, false);
        this.iAuthority = _is.a(this.iAuthority, 9, false);
        this.iStatus = _is.a(this.iStatus, 10, false);
        // The list reads pass the shared cache_ samples rather than the field's own value, and the
        // result is cast back to ArrayList.
        this.vCoverUrl = (ArrayList) _is.a((Object) cache_vCoverUrl, 11, false);
        this.vCorrelativeGameId = (ArrayList) _is.a((Object) cache_vCorrelativeGameId, 12, false);
        this.sNick = _is.a(13, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 14, false);
        // Passes cache_vBulletin, the one-byte sample from the static block, for tag 15.
        this.vBulletin = (byte[]) _is.a(cache_vBulletin, 15, false);
        this.sLangShortName = _is.a(16, false);
        this.sPrivateHost = _is.a(17, false);
        this.iLiveSwitch = _is.a(this.iLiveSwitch, 18, false);
        this.iGameId = _is.a(this.iGameId, 19, false);
        this.iAttendeeCount = _is.a(this.iAttendeeCount, 20, false);
        this.sGameName = _is.a(21, false);
        this.sBulletin = _is.a(22, false);
    }

    /**
     * Lists every field in tag order under its own field name, sPassword included.
     */
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sRoomName, "sRoomName");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.iRoomType, "iRoomType");
        _ds.a(this.iTempletType, "iTempletType");
        _ds.a(this.iPriorityLevel, "iPriorityLevel");
        _ds.a(this.sLiveUrl, "sLiveUrl");
        _ds.a(this.sPassword, "sPassword");
        _ds.a(this.sIntroduce, "sIntroduce");
        _ds.a(this.iAuthority, "iAuthority");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.vCoverUrl, "vCoverUrl");
        _ds.a(this.vCorrelativeGameId, "vCorrelativeGameId");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
        _ds.a(this.vBulletin, "vBulletin");
        _ds.a(this.sLangShortName, "sLangShortName");
        _ds.a(this.sPrivateHost, "sPrivateHost");
        _ds.a(this.iLiveSwitch, "iLiveSwitch");
        _ds.a(this.iGameId, "iGameId");
        _ds.a(this.iAttendeeCount, "iAttendeeCount");
        _ds.a(this.sGameName, "sGameName");
        _ds.a(this.sBulletin, "sBulletin");
    }
}
