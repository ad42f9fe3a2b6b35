/*
 * Carries a short view of a series as a Jce struct encoded under tag numbers 0 to 9: ids, names, a
 * cover, the owner's nick, a lesson total and a living flag. The tag order follows the parameter
 * order of the full constructor, not the field declaration order, and writeTo, readFrom and
 * display all walk the fields in that tag order. The four string fields are left out of the stream
 * when null, while every numeric and boolean field is always encoded. Instances are mutable
 * holders with getters and setters and no shared state.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SerieBriefInfo extends JceStruct implements Cloneable {
    /**
     * Starts as true while every other field starts at zero or empty, so a default-constructed
     * instance that is written out encodes true at tag 6.
     */
    public boolean isLiving = true;
    public int iGameID = 0;
    public String sGameName = "";
    public int iStatus = 0;
    public int iSeriesID = 0;
    public long lPid = 0;
    public int iTotSubLesson = 0;
    public String sSeriesName = "";
    public String sCoverUrl = "";
    public String sNick = "";

    public SerieBriefInfo() {
    }

    public String className() {
        return "YaoGuo.SerieBriefInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SerieBriefInfo";
    }

    /**
     * The arguments follow tag order, with iSeriesID as tag 0 and iTotSubLesson as tag 9, which is
     * why this list differs from the declaration order above.
     */
    public SerieBriefInfo(int iSeriesID, String sSeriesName, String sCoverUrl, int iGameID, String sGameName, int iStatus, boolean isLiving, long lPid, String sNick, int iTotSubLesson) {
        this.iSeriesID = iSeriesID;
        this.sSeriesName = sSeriesName;
        this.sCoverUrl = sCoverUrl;
        this.iGameID = iGameID;
        this.sGameName = sGameName;
        this.iStatus = iStatus;
        this.isLiving = isLiving;
        this.lPid = lPid;
        this.sNick = sNick;
        this.iTotSubLesson = iTotSubLesson;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public String getSSeriesName() {
        return this.sSeriesName;
    }

    public void setSSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean getIsLiving() {
        return this.isLiving;
    }

    public void setIsLiving(boolean isLiving) {
        this.isLiving = isLiving;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getITotSubLesson() {
        return this.iTotSubLesson;
    }

    public void setITotSubLesson(int iTotSubLesson) {
        this.iTotSubLesson = iTotSubLesson;
    }

    /**
     * Compares all ten fields with JceUtil.equals in tag order and stops at the first mismatch, so
     * two briefs that differ only in isLiving are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SerieBriefInfo serieBriefInfo = (SerieBriefInfo) obj;
        return JceUtil.equals(this.iSeriesID, serieBriefInfo.iSeriesID) && JceUtil.equals((Object) this.sSeriesName, (Object) serieBriefInfo.sSeriesName) && JceUtil.equals((Object) this.sCoverUrl, (Object) serieBriefInfo.sCoverUrl) && JceUtil.equals(this.iGameID, serieBriefInfo.iGameID) && JceUtil.equals((Object) this.sGameName, (Object) serieBriefInfo.sGameName) && JceUtil.equals(this.iStatus, serieBriefInfo.iStatus) && JceUtil.equals(this.isLiving, serieBriefInfo.isLiving) && JceUtil.equals(this.lPid, serieBriefInfo.lPid) && JceUtil.equals((Object) this.sNick, (Object) serieBriefInfo.sNick) && JceUtil.equals(this.iTotSubLesson, serieBriefInfo.iTotSubLesson);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * The four string tags (1, 2, 4 and 8) are guarded by null checks. For example, when only
     * sCoverUrl is null, the stream carries tags 0, 1 and 3 through 9, which is nine fields.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iSeriesID, 0);
        if (this.sSeriesName != null) {
            out.write(this.sSeriesName, 1);
        }
        if (this.sCoverUrl != null) {
            out.write(this.sCoverUrl, 2);
        }
        out.write(this.iGameID, 3);
        if (this.sGameName != null) {
            out.write(this.sGameName, 4);
        }
        out.write(this.iStatus, 5);
        out.write(this.isLiving, 6);
        out.write(this.lPid, 7);
        if (this.sNick != null) {
            out.write(this.sNick, 8);
        }
        out.write(this.iTotSubLesson, 9);
    }

    /**
     * Reads tags in the same order they are written, and all of them are optional. The numeric and
     * boolean reads pass the current field value as the fallback, so a missing tag 6 leaves
     * isLiving at its existing value, which is true on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.iSeriesID = in.read(this.iSeriesID, 0, false);
        this.sSeriesName = in.readString(1, false);
        this.sCoverUrl = in.readString(2, false);
        this.iGameID = in.read(this.iGameID, 3, false);
        this.sGameName = in.readString(4, false);
        this.iStatus = in.read(this.iStatus, 5, false);
        this.isLiving = in.read(this.isLiving, 6, false);
        this.lPid = in.read(this.lPid, 7, false);
        this.sNick = in.readString(8, false);
        this.iTotSubLesson = in.read(this.iTotSubLesson, 9, false);
    }

    /**
     * Emits the fields in tag order, each with its field name, through a JceDisplayer built on the
     * given builder and level i.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.iSeriesID, "iSeriesID");
        formatter.display(this.sSeriesName, "sSeriesName");
        formatter.display(this.sCoverUrl, "sCoverUrl");
        formatter.display(this.iGameID, "iGameID");
        formatter.display(this.sGameName, "sGameName");
        formatter.display(this.iStatus, "iStatus");
        formatter.display(this.isLiving, "isLiving");
        formatter.display(this.lPid, "lPid");
        formatter.display(this.sNick, "sNick");
        formatter.display(this.iTotSubLesson, "iTotSubLesson");
    }
}
