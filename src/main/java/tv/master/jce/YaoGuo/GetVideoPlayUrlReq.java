/*
 * Carries a request for a video play URL: three long ids, a user id, a terminal type and an
 * iTrialWatch value. writeTo and readFrom map these to JCE tags 0 to 5 in the order lPid, lRoomId,
 * lCourseId, tId, iTerminalType, iTrialWatch, which is also the order used by the full constructor
 * and by display.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetVideoPlayUrlReq extends JceStruct implements Cloneable {
    /**
     * Shared default UserId, used by readFrom only as the template for decoding tag 3.
     */
    static UserId cache_tId = new UserId();
    /**
     * Declaration order differs from tag order: lPid, not lCourseId, is tag 0.
     */
    public long lCourseId = 0;
    public long lPid = 0;
    public long lRoomId = 0;
    public UserId tId = null;
    public int iTerminalType = 0;
    public int iTrialWatch = 0;

    public String className() {
        return "YaoGuo.GetVideoPlayUrlReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetVideoPlayUrlReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLCourseId() {
        return this.lCourseId;
    }

    public void setLCourseId(long lCourseId) {
        this.lCourseId = lCourseId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public int getITrialWatch() {
        return this.iTrialWatch;
    }

    public void setITrialWatch(int iTrialWatch) {
        this.iTrialWatch = iTrialWatch;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetVideoPlayUrlReq getVideoPlayUrlReq = (GetVideoPlayUrlReq) obj;
        // All six fields must match; a null argument gives false, and an argument of another class
        // throws ClassCastException at the cast.
        if (JceUtil.equals(this.lPid, getVideoPlayUrlReq.lPid) && JceUtil.equals(this.lRoomId, getVideoPlayUrlReq.lRoomId) && JceUtil.equals(this.lCourseId, getVideoPlayUrlReq.lCourseId) && JceUtil.equals(this.tId, getVideoPlayUrlReq.tId) && JceUtil.equals(this.iTerminalType, getVideoPlayUrlReq.iTerminalType) && JceUtil.equals(this.iTrialWatch, getVideoPlayUrlReq.iTrialWatch)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Always returns 0 after printing a stack trace, so equal objects still get equal hashes.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if super.clone() throws; with assertions disabled the method then
            // returns null.
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lPid, 0);
        outputStream.write(this.lRoomId, 1);
        outputStream.write(this.lCourseId, 2);
        // tId is the only optional field: when it is null, tag 3 is left out and the stream goes
        // from tag 2 straight to tag 4, while the ids and ints are written even when 0.
        if (this.tId != null) {
            outputStream.write(this.tId, 3);
        }
        outputStream.write(this.iTerminalType, 4);
        outputStream.write(this.iTrialWatch, 5);
    }

    public void readFrom(JceInputStream inputStream) {
        // Each tag is read as optional with the current value as the fallback, so on a fresh
        // instance a missing tag leaves the number at 0.
        this.lPid = inputStream.read(this.lPid, 0, false);
        this.lRoomId = inputStream.read(this.lRoomId, 1, false);
        this.lCourseId = inputStream.read(this.lCourseId, 2, false);
        this.tId = (UserId) inputStream.read(cache_tId, 3, false);
        this.iTerminalType = inputStream.read(this.iTerminalType, 4, false);
        this.iTrialWatch = inputStream.read(this.iTrialWatch, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.lPid, "lPid");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.lCourseId, "lCourseId");
        formatter.display(this.tId, "tId");
        formatter.display(this.iTerminalType, "iTerminalType");
        formatter.display(this.iTrialWatch, "iTrialWatch");
    }

    public GetVideoPlayUrlReq() {
    }

    /**
     * Stores the arguments as given; tId is kept by reference, so later changes to that UserId
     * show through this request.
     */
    public GetVideoPlayUrlReq(long lPid, long lRoomId, long lCourseId, UserId tId, int iTerminalType, int iTrialWatch) {
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lCourseId = lCourseId;
        this.tId = tId;
        this.iTerminalType = iTerminalType;
        this.iTrialWatch = iTrialWatch;
    }
}
