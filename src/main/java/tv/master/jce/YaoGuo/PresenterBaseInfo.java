/*
 * Holds one presenter's profile as a Jce struct that can be serialized, parsed, compared and
 * printed. writeTo emits the 21 fields under fixed tags 0 to 20. readFrom reads those same tags
 * back into the same fields, and display prints them in that order with their names. The field
 * list and these three methods must therefore change together. Every field is public and also
 * reachable through a getter and setter pair that only reads or assigns it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 主播简要信息
 * 
 */
public final class PresenterBaseInfo extends JceStruct implements Cloneable {

    /**
     * Returns the struct name qualified only by the Jce module, without the Java package;
     * fullClassName below returns the package-qualified form.
     */
    public String className() {
        return "YaoGuo.PresenterBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterBaseInfo";
    }

    /**
     * The field initializers have already set these same values before this body runs, so these
     * assignments repeat them. iStatus and iIdentity start at 1, every other number starts at 0,
     * and every string starts empty.
     */
    public PresenterBaseInfo() {
        this.lPid = 0L;
        this.iStatus = 1;
        this.iCertifiedFlag = 0;
        this.iIdentity = 1;
        this.sNick = "";
        this.iGender = 0;
        this.sAvatar = "";
        this.iFrozenStatus = 0;
        this.lRoomId = 0;
        this.iTotDuration = 0;
        this.iTotLiveCount = 0;
        this.iLastLiveGameId = 0;
        this.iLastLiveEndTime = 0;
        this.sBrief = "";
        this.sDetail = "";
        this.sGameName = "";
        this.iFansCount = 0;
        this.lFrozenExpiredTime = 0L;
        this.iIsLiving = 0;
        this.iDrawAbility = 0;
        this.iPermission = 0;
    }

    /**
     * Parameters follow tag order 0 to 20. Each argument is stored as given with no checks; a null
     * string is accepted, and writeTo then leaves that string's tag out of the stream.
     */
    public PresenterBaseInfo(long lPid, int iStatus, int iCertifiedFlag, int iIdentity, String sNick, int iGender, String sAvatar, int iFrozenStatus, int lRoomId, int iTotDuration, int iTotLiveCount, int iLastLiveGameId, int iLastLiveEndTime, String sBrief, String sDetail, String sGameName, int iFansCount, long lFrozenExpiredTime, int iIsLiving, int iDrawAbility, int iPermission) {
        this.lPid = lPid;
        this.iStatus = iStatus;
        this.iCertifiedFlag = iCertifiedFlag;
        this.iIdentity = iIdentity;
        this.sNick = sNick;
        this.iGender = iGender;
        this.sAvatar = sAvatar;
        this.iFrozenStatus = iFrozenStatus;
        this.lRoomId = lRoomId;
        this.iTotDuration = iTotDuration;
        this.iTotLiveCount = iTotLiveCount;
        this.iLastLiveGameId = iLastLiveGameId;
        this.iLastLiveEndTime = iLastLiveEndTime;
        this.sBrief = sBrief;
        this.sDetail = sDetail;
        this.sGameName = sGameName;
        this.iFansCount = iFansCount;
        this.lFrozenExpiredTime = lFrozenExpiredTime;
        this.iIsLiving = iIsLiving;
        this.iDrawAbility = iDrawAbility;
        this.iPermission = iPermission;
    }

    /**
     * 主播ID
     */
    public long lPid = 0L;

    /**
     * 主播状态
     */
    public int iStatus = 1;

    /**
     * 认证类型
     */
    public int iCertifiedFlag = 0;

    /**
     * 身份
     */
    public int iIdentity = 1;

    /**
     * 主播昵称
     */
    public String sNick = "";

    /**
     * 性别
     */
    public int iGender = 0;

    /**
     * 头像
     */
    public String sAvatar = "";

    /**
     * 冻结状态
     */
    public int iFrozenStatus = 0;

    /**
     * 房间ID号
     */
    public int lRoomId = 0;

    /**
     * 总时长
     */
    public int iTotDuration = 0;

    /**
     * 总直播次数
     */
    public int iTotLiveCount = 0;

    /**
     * 最近一次开播游戏ID
     */
    public int iLastLiveGameId = 0;

    /**
     * 最近一次下播时间
     */
    public int iLastLiveEndTime = 0;

    /**
     * 简介
     */
    public String sBrief = "";

    /**
     * 详细介绍
     */
    public String sDetail = "";

    /**
     * 游戏名
     */
    public String sGameName = "";

    /**
     * 粉丝数
     */
    public int iFansCount = 0;

    /**
     * 冻结到期时间
     */
    public long lFrozenExpiredTime = 0L;

    /**
     * 是否正在直播
     */
    public int iIsLiving = 0;

    /**
     * 是否可抽奖
     */
    public int iDrawAbility = 0;

    /**
     * 权限
     */
    public int iPermission = 0;

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getICertifiedFlag() {
        return iCertifiedFlag;
    }

    public void setICertifiedFlag(int iCertifiedFlag) {
        this.iCertifiedFlag = iCertifiedFlag;
    }

    public int getIIdentity() {
        return iIdentity;
    }

    public void setIIdentity(int iIdentity) {
        this.iIdentity = iIdentity;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIGender() {
        return iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getIFrozenStatus() {
        return iFrozenStatus;
    }

    public void setIFrozenStatus(int iFrozenStatus) {
        this.iFrozenStatus = iFrozenStatus;
    }

    /**
     * lRoomId is declared int, so this getter and its setter use int, and writeTo encodes it
     * through the int overload at tag 8.
     */
    public int getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(int lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITotDuration() {
        return iTotDuration;
    }

    public void setITotDuration(int iTotDuration) {
        this.iTotDuration = iTotDuration;
    }

    public int getITotLiveCount() {
        return iTotLiveCount;
    }

    public void setITotLiveCount(int iTotLiveCount) {
        this.iTotLiveCount = iTotLiveCount;
    }

    public int getILastLiveGameId() {
        return iLastLiveGameId;
    }

    public void setILastLiveGameId(int iLastLiveGameId) {
        this.iLastLiveGameId = iLastLiveGameId;
    }

    public int getILastLiveEndTime() {
        return iLastLiveEndTime;
    }

    public void setILastLiveEndTime(int iLastLiveEndTime) {
        this.iLastLiveEndTime = iLastLiveEndTime;
    }

    public String getSBrief() {
        return sBrief;
    }

    public void setSBrief(String sBrief) {
        this.sBrief = sBrief;
    }

    public String getSDetail() {
        return sDetail;
    }

    public void setSDetail(String sDetail) {
        this.sDetail = sDetail;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public int getIFansCount() {
        return iFansCount;
    }

    public void setIFansCount(int iFansCount) {
        this.iFansCount = iFansCount;
    }

    public long getLFrozenExpiredTime() {
        return lFrozenExpiredTime;
    }

    public void setLFrozenExpiredTime(long lFrozenExpiredTime) {
        this.lFrozenExpiredTime = lFrozenExpiredTime;
    }

    public int getIIsLiving() {
        return iIsLiving;
    }

    public void setIIsLiving(int iIsLiving) {
        this.iIsLiving = iIsLiving;
    }

    public int getIDrawAbility() {
        return iDrawAbility;
    }

    public void setIDrawAbility(int iDrawAbility) {
        this.iDrawAbility = iDrawAbility;
    }

    public int getIPermission() {
        return iPermission;
    }

    public void setIPermission(int iPermission) {
        this.iPermission = iPermission;
    }

    /**
     * A null argument gives false. Otherwise all 21 fields are compared with JceUtil.equals in tag
     * order, and the && chain stops at the first pair that differs.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        PresenterBaseInfo other = (PresenterBaseInfo) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.lPid, other.lPid))
                && (com.duowan.taf.jce.JceUtil.equals(this.iStatus, other.iStatus))
                && (com.duowan.taf.jce.JceUtil.equals(this.iCertifiedFlag, other.iCertifiedFlag))
                && (com.duowan.taf.jce.JceUtil.equals(this.iIdentity, other.iIdentity))
                && (com.duowan.taf.jce.JceUtil.equals(this.sNick, other.sNick))
                && (com.duowan.taf.jce.JceUtil.equals(this.iGender, other.iGender))
                && (com.duowan.taf.jce.JceUtil.equals(this.sAvatar, other.sAvatar))
                && (com.duowan.taf.jce.JceUtil.equals(this.iFrozenStatus, other.iFrozenStatus))
                && (com.duowan.taf.jce.JceUtil.equals(this.lRoomId, other.lRoomId))
                && (com.duowan.taf.jce.JceUtil.equals(this.iTotDuration, other.iTotDuration))
                && (com.duowan.taf.jce.JceUtil.equals(this.iTotLiveCount, other.iTotLiveCount))
                && (com.duowan.taf.jce.JceUtil.equals(this.iLastLiveGameId, other.iLastLiveGameId))
                && (com.duowan.taf.jce.JceUtil.equals(this.iLastLiveEndTime, other.iLastLiveEndTime))
                && (com.duowan.taf.jce.JceUtil.equals(this.sBrief, other.sBrief))
                && (com.duowan.taf.jce.JceUtil.equals(this.sDetail, other.sDetail))
                && (com.duowan.taf.jce.JceUtil.equals(this.sGameName, other.sGameName))
                && (com.duowan.taf.jce.JceUtil.equals(this.iFansCount, other.iFansCount))
                && (com.duowan.taf.jce.JceUtil.equals(this.lFrozenExpiredTime, other.lFrozenExpiredTime))
                && (com.duowan.taf.jce.JceUtil.equals(this.iIsLiving, other.iIsLiving))
                && (com.duowan.taf.jce.JceUtil.equals(this.iDrawAbility, other.iDrawAbility))
                && (com.duowan.taf.jce.JceUtil.equals(this.iPermission, other.iPermission));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the assertion fires
     * when assertions are enabled; otherwise o is still null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Emits fields in ascending tag order. Each tag here must match the tag readFrom uses for the
     * same field, or a write-then-read round trip no longer restores the object.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Numeric fields are written unconditionally, so defaults such as lPid 0 or iStatus 1
        // still appear in the stream.
        _os.write(this.lPid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.iCertifiedFlag, 2);
        _os.write(this.iIdentity, 3);
        // Each string field is written only when non-null. A null sNick leaves tag 4 out entirely,
        // while an empty sNick is still written.
        if (null != this.sNick) {
            _os.write(this.sNick, 4);
        }
        _os.write(this.iGender, 5);
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 6);
        }
        _os.write(this.iFrozenStatus, 7);
        _os.write(this.lRoomId, 8);
        _os.write(this.iTotDuration, 9);
        _os.write(this.iTotLiveCount, 10);
        _os.write(this.iLastLiveGameId, 11);
        _os.write(this.iLastLiveEndTime, 12);
        // Tags 13 to 15 follow the same rule as 4 and 6: only null is skipped, and an empty string
        // is written.
        if (null != this.sBrief) {
            _os.write(this.sBrief, 13);
        }
        if (null != this.sDetail) {
            _os.write(this.sDetail, 14);
        }
        if (null != this.sGameName) {
            _os.write(this.sGameName, 15);
        }
        // Numeric tags 16 to 20 are again written without checks; lFrozenExpiredTime goes through
        // the long overload at tag 17, matching lPid at tag 0.
        _os.write(this.iFansCount, 16);
        _os.write(this.lFrozenExpiredTime, 17);
        _os.write(this.iIsLiving, 18);
        _os.write(this.iDrawAbility, 19);
        _os.write(this.iPermission, 20);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback, with required set to
        // false, so a stream without that tag leaves the field as it was. For a fresh instance, a
        // missing tag 1 leaves iStatus at 1 and a missing tag 0 leaves lPid at 0.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.iCertifiedFlag = _is.read(this.iCertifiedFlag, 2, false);
        this.iIdentity = _is.read(this.iIdentity, 3, false);
        // Strings are read with no current-value fallback, so what an absent tag yields comes from
        // readString rather than from the field's previous value.
        this.sNick = _is.readString(4, false);
        this.iGender = _is.read(this.iGender, 5, false);
        this.sAvatar = _is.readString(6, false);
        this.iFrozenStatus = _is.read(this.iFrozenStatus, 7, false);
        this.lRoomId = _is.read(this.lRoomId, 8, false);
        this.iTotDuration = _is.read(this.iTotDuration, 9, false);
        this.iTotLiveCount = _is.read(this.iTotLiveCount, 10, false);
        this.iLastLiveGameId = _is.read(this.iLastLiveGameId, 11, false);
        this.iLastLiveEndTime = _is.read(this.iLastLiveEndTime, 12, false);
        // Tags 13 to 15 are read back as strings in the same order writeTo emitted them.
        this.sBrief = _is.readString(13, false);
        this.sDetail = _is.readString(14, false);
        this.sGameName = _is.readString(15, false);
        this.iFansCount = _is.read(this.iFansCount, 16, false);
        // Tag 17 is read with a long fallback, matching the long written for it.
        this.lFrozenExpiredTime = _is.read(this.lFrozenExpiredTime, 17, false);
        this.iIsLiving = _is.read(this.iIsLiving, 18, false);
        this.iDrawAbility = _is.read(this.iDrawAbility, 19, false);
        this.iPermission = _is.read(this.iPermission, 20, false);
    }

    /**
     * Appends every field with its name, in tag order, to _os. A JceDisplayer built for this call
     * applies the indent level _level, so nothing carries between calls except what _os already
     * holds.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iCertifiedFlag, "iCertifiedFlag");
        _ds.display(this.iIdentity, "iIdentity");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iFrozenStatus, "iFrozenStatus");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iTotDuration, "iTotDuration");
        _ds.display(this.iTotLiveCount, "iTotLiveCount");
        _ds.display(this.iLastLiveGameId, "iLastLiveGameId");
        _ds.display(this.iLastLiveEndTime, "iLastLiveEndTime");
        _ds.display(this.sBrief, "sBrief");
        _ds.display(this.sDetail, "sDetail");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iFansCount, "iFansCount");
        _ds.display(this.lFrozenExpiredTime, "lFrozenExpiredTime");
        _ds.display(this.iIsLiving, "iIsLiving");
        _ds.display(this.iDrawAbility, "iDrawAbility");
        _ds.display(this.iPermission, "iPermission");
    }

}
