/*
 * Carries a small request message: the caller's UserId, a room id and an int trial-watch flag.
 * writeTo and readFrom map them to tags 0, 1 and 2, with only the UserId optional on write. A
 * static UserId template shared by all instances tells readFrom how to decode tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveInfoForWebReq extends JceStruct implements Cloneable {

    /**
     * 用户Id
     */
    public UserId tId;
    /**
     * 直播间Id
     */
    public long lRoomId;
    /**
     * 是否试看
     */
    public int iTrialWatch;

    public String className() {
        return "YaoGuo.GetYGLiveInfoForWebReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveInfoForWebReq";
    }

    /**
     * tId starts as null, so tag 0 is skipped on write; iTrialWatch starts at 0.
     */
    public GetYGLiveInfoForWebReq() {
        this.tId = null;
        this.lRoomId = 0L;
        this.iTrialWatch = 0;
    }

    public GetYGLiveInfoForWebReq(UserId tId, long lRoomId, int iTrialWatch) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.iTrialWatch = iTrialWatch;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITrialWatch() {
        return this.iTrialWatch;
    }

    public void setITrialWatch(int iTrialWatch) {
        this.iTrialWatch = iTrialWatch;
    }

    /**
     * Compares the nested UserId and both numbers; the argument is cast unchecked, so it must be
     * this type or null.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveInfoForWebReq t = (GetYGLiveInfoForWebReq) o;
        return (JceUtil.equals((Object) this.tId, (Object) t.tId)) && (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.iTrialWatch, t.iTrialWatch));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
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
     * Shallow copy: the clone shares the original's UserId object.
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
     * lRoomId and iTrialWatch are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iTrialWatch, 2);
    }

    /**
     * Static template passed to readFrom so tag 0 is decoded as a UserId; shared by every
     * instance.
     */
    static UserId cache_tId = new UserId();

    /**
     * Reads in writeTo's tag order, all optional; the numeric reads use the current values as
     * defaults.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iTrialWatch = _is.read(this.iTrialWatch, 2, false);
    }

    /**
     * Shows the UserId as a nested struct, then the two numbers, at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iTrialWatch, "iTrialWatch");
    }
}
