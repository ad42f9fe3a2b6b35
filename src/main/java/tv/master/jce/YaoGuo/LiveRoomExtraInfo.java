/*
 * Holds timing figures for one live room, identified by lRoomId: the last begin time, the last
 * stop time and a total duration, each on its own Jce tag from 0 to 3. All four fields are
 * primitives, so writeTo always emits all four tags. readFrom reads each tag as optional and keeps
 * the field's current value when the tag is missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomExtraInfo extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.LiveRoomExtraInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveRoomExtraInfo";
    }

    public int iLastLiveBeginTime;
    public int iLastLiveStopTime;
    public int iTotalDuration;
    public long lRoomId;

    public LiveRoomExtraInfo() {
        this.lRoomId = 0;
        this.iLastLiveBeginTime = 0;
        this.iLastLiveStopTime = 0;
        this.iTotalDuration = 0;
    }

    /**
     * Sets the zero defaults and then overwrites each field with its argument. No range or
     * ordering check is made between the begin and stop times.
     */
    public LiveRoomExtraInfo(long lRoomId, int iLastLiveBeginTime, int iLastLiveStopTime, int iTotalDuration) {
        this.lRoomId = 0;
        this.iLastLiveBeginTime = 0;
        this.iLastLiveStopTime = 0;
        this.iTotalDuration = 0;
        this.lRoomId = lRoomId;
        this.iLastLiveBeginTime = iLastLiveBeginTime;
        this.iLastLiveStopTime = iLastLiveStopTime;
        this.iTotalDuration = iTotalDuration;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILastLiveBeginTime() {
        return this.iLastLiveBeginTime;
    }

    public void setILastLiveBeginTime(int iLastLiveBeginTime) {
        this.iLastLiveBeginTime = iLastLiveBeginTime;
    }

    public int getILastLiveStopTime() {
        return this.iLastLiveStopTime;
    }

    public void setILastLiveStopTime(int iLastLiveStopTime) {
        this.iLastLiveStopTime = iLastLiveStopTime;
    }

    public int getITotalDuration() {
        return this.iTotalDuration;
    }

    public void setITotalDuration(int iTotalDuration) {
        this.iTotalDuration = iTotalDuration;
    }

    /**
     * Returns false for null. Otherwise it returns true only when all four fields match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LiveRoomExtraInfo t = (LiveRoomExtraInfo) o;
        if (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iLastLiveBeginTime, t.iLastLiveBeginTime) && JceUtil.equals(this.iLastLiveStopTime, t.iLastLiveStopTime) && JceUtil.equals(this.iTotalDuration, t.iTotalDuration)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after creating, catching and printing an exception.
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
     * Delegates to super.clone(). Because every field is primitive, the copy shares no mutable
     * state with the original. If CloneNotSupportedException is raised, null is returned unless
     * assertions are enabled.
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
     * Tags 0 to 3 must stay in step with readFrom and with any peer that decodes this struct.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iLastLiveBeginTime, 1);
        _os.write(this.iLastLiveStopTime, 2);
        _os.write(this.iTotalDuration, 3);
    }

    /**
     * Passes each field's current value as the fallback. On a fresh object, a message missing tag
     * 3 therefore leaves iTotalDuration at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.iLastLiveBeginTime = _is.read(this.iLastLiveBeginTime, 1, false);
        this.iLastLiveStopTime = _is.read(this.iLastLiveStopTime, 2, false);
        this.iTotalDuration = _is.read(this.iTotalDuration, 3, false);
    }

    /**
     * Appends the four fields with their names to _os, indented to _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iLastLiveBeginTime, "iLastLiveBeginTime");
        _ds.display(this.iLastLiveStopTime, "iLastLiveStopTime");
        _ds.display(this.iTotalDuration, "iTotalDuration");
    }
}
