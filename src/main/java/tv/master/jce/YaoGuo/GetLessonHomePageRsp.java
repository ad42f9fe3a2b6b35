/*
 * Response struct carrying a result code, a profile made of text fields and counters, and two
 * LessonInfo lists, encoded as JCE tags 0 through 10. writeTo emits the primitives on every call
 * and skips null strings and lists. readFrom reads every tag as optional in the same ascending
 * order and passes the current primitive values as fallbacks. The two static one-element lists act
 * as type templates, so the stream can decode each list's LessonInfo entries. equals compares all
 * eleven fields, while clone copies references, so cloned objects share their strings and lists.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonHomePageRsp extends JceStruct implements Cloneable {

    /**
     * One-element template for tag 9; the stream uses its LessonInfo entry to learn how to decode
     * each element of vAdvanceLessons.
     */
    static ArrayList<LessonInfo> cacheVAdvanceLessons = new ArrayList<>();

    static {
        LessonInfo var_tLessonInfo0 = new LessonInfo();
        cacheVAdvanceLessons.add(var_tLessonInfo0);

    }

    /**
     * Template for tag 10, filled in the static block below. Static initializers finish before any
     * instance exists, so it is ready before the first readFrom.
     */
    static ArrayList<LessonInfo> cacheVReplayLessons;

    static {
        cacheVReplayLessons = new ArrayList<>();
        LessonInfo var_tLessonInfo0 = new LessonInfo();
        cacheVReplayLessons.add(var_tLessonInfo0);
    }

    public int iRspCode = 0;
    public long lPid = 0;
    /**
     * The strings start as empty text rather than null, so a freshly built response writes tags 2
     * through 5; setting one to null drops its tag from the output.
     */
    public String sNick = "";
    public String sAvatar = "";
    public String sBrief = "";
    public String sDetail = "";
    public int iFansCount = 0;
    public int iSubscribeCount = 0;
    public int iSubScribeFlag = 0;
    /**
     * Both lists default to null, so tags 9 and 10 are absent from the output until a list is
     * assigned.
     */
    public ArrayList<LessonInfo> vAdvanceLessons = null;
    public ArrayList<LessonInfo> vReplayLessons = null;

    public String className() {
        return "YaoGuo.GetLessonHomePageRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonHomePageRsp";
    }

    public GetLessonHomePageRsp() {
    }

    /**
     * Stores every argument as given, including null strings or lists, which writeTo then leaves
     * out.
     */
    public GetLessonHomePageRsp(int iRspCode, long lPid, String sNick, String sAvatar, String sBrief, String sDetail,
            int iFansCount, int iSubscribeCount, int iSubScribeFlag, ArrayList<LessonInfo> vAdvanceLessons,
            ArrayList<LessonInfo> vReplayLessons) {
        this.iRspCode = iRspCode;
        this.lPid = lPid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.sBrief = sBrief;
        this.sDetail = sDetail;
        this.iFansCount = iFansCount;
        this.iSubscribeCount = iSubscribeCount;
        this.iSubScribeFlag = iSubScribeFlag;
        this.vAdvanceLessons = vAdvanceLessons;
        this.vReplayLessons = vReplayLessons;
    }

    public int getIRspCode() {
        return iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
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

    public int getIFansCount() {
        return iFansCount;
    }

    public void setIFansCount(int iFansCount) {
        this.iFansCount = iFansCount;
    }

    public int getISubscribeCount() {
        return iSubscribeCount;
    }

    public void setISubscribeCount(int iSubscribeCount) {
        this.iSubscribeCount = iSubscribeCount;
    }

    public int getISubScribeFlag() {
        return iSubScribeFlag;
    }

    public void setISubScribeFlag(int iSubScribeFlag) {
        this.iSubScribeFlag = iSubScribeFlag;
    }

    public ArrayList<LessonInfo> getVAdvanceLessons() {
        return vAdvanceLessons;
    }

    public void setVAdvanceLessons(ArrayList<LessonInfo> vAdvanceLessons) {
        this.vAdvanceLessons = vAdvanceLessons;
    }

    public ArrayList<LessonInfo> getVReplayLessons() {
        return vReplayLessons;
    }

    public void setVReplayLessons(ArrayList<LessonInfo> vReplayLessons) {
        this.vReplayLessons = vReplayLessons;
    }

    /**
     * All eleven fields must match for two responses to be equal. o must be a GetLessonHomePageRsp
     * or null, because the cast is unchecked.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonHomePageRsp _o0 = (GetLessonHomePageRsp) o;
        return (JceUtil.equals(iRspCode, _o0.iRspCode)) && (JceUtil.equals(lPid, _o0.lPid)) && (JceUtil.equals((Object) sNick, (Object) _o0.sNick))
                && (JceUtil.equals((Object) sAvatar, (Object) _o0.sAvatar)) && (JceUtil.equals((Object) sBrief, (Object) _o0.sBrief))
                && (JceUtil.equals((Object) sDetail, (Object) _o0.sDetail)) && (JceUtil.equals(iFansCount, _o0.iFansCount))
                && (JceUtil.equals(iSubscribeCount, _o0.iSubscribeCount)) && (JceUtil.equals(iSubScribeFlag, _o0.iSubScribeFlag))
                && (JceUtil.equals((Object) vAdvanceLessons, (Object) _o0.vAdvanceLessons))
                && (JceUtil.equals((Object) vReplayLessons, (Object) _o0.vReplayLessons));
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which stays consistent with
     * equals because equal objects get equal hashes.
     */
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
     * Object.clone makes a shallow copy. The clone gets its own primitive fields but shares the
     * same String and ArrayList references, so editing a list through one object shows through the
     * other.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags run in ascending order from 0 to 10, and readFrom reads them in the same order;
        // renumbering one side without the other breaks decoding.
        _os.write(iRspCode, 0);
        _os.write(lPid, 1);
        if (null != sNick) {
            _os.write(sNick, 2);
        }

        if (null != sAvatar) {
            _os.write(sAvatar, 3);
        }

        if (null != sBrief) {
            _os.write(sBrief, 4);
        }

        if (null != sDetail) {
            _os.write(sDetail, 5);
        }

        // The three counters are written even when 0, so they are always present on the wire.
        _os.write(iFansCount, 6);
        _os.write(iSubscribeCount, 7);
        _os.write(iSubScribeFlag, 8);
        if (null != vAdvanceLessons) {
            _os.write(vAdvanceLessons, 9);
        }

        if (null != vReplayLessons) {
            _os.write(vReplayLessons, 10);
        }

    }

    /**
     * Every read is optional, so a stream that carries only some tags still decodes without error.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read receives its own current value as the fallback, so a missing tag 6
        // keeps iFansCount at 0 on a new instance.
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sNick = _is.readString(2, false);
        this.sAvatar = _is.readString(3, false);
        this.sBrief = _is.readString(4, false);
        this.sDetail = _is.readString(5, false);
        this.iFansCount = _is.read(this.iFansCount, 6, false);
        this.iSubscribeCount = _is.read(this.iSubscribeCount, 7, false);
        this.iSubScribeFlag = _is.read(this.iSubScribeFlag, 8, false);
        // The unchecked cast relies on the template: cacheVAdvanceLessons is an ArrayList of
        // LessonInfo, so that is the shape the stream decodes at tag 9.
        this.vAdvanceLessons = (ArrayList<LessonInfo>) _is.read((Object) cacheVAdvanceLessons, 9, false);
        this.vReplayLessons = (ArrayList<LessonInfo>) _is.read((Object) cacheVReplayLessons, 10, false);

    }

    /**
     * Writes each field under its own name at indent level _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRspCode, "iRspCode");
        _ds.display(lPid, "lPid");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(sBrief, "sBrief");
        _ds.display(sDetail, "sDetail");
        _ds.display(iFansCount, "iFansCount");
        _ds.display(iSubscribeCount, "iSubscribeCount");
        _ds.display(iSubScribeFlag, "iSubScribeFlag");
        _ds.display(vAdvanceLessons, "vAdvanceLessons");
        _ds.display(vReplayLessons, "vReplayLessons");
    }
}
