/*
 * Holds four numeric values for one live room, keyed by lRoomId, and moves them through a Jce
 * binary stream under tags 0 to 3. writeTo and readFrom must use the same tag numbers, and equals
 * and display cover the same four fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomExtraInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.LiveRoomExtraInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveRoomExtraInfo";
    }
    /**
     * The field initializers have already run, so these setter calls store the zero defaults back
     * unchanged.
     */
    public LiveRoomExtraInfo() {
        this.setLRoomId(lRoomId);
        this.setILastLiveBeginTime(iLastLiveBeginTime);
        this.setILastLiveStopTime(iLastLiveStopTime);
        this.setITotalDuration(iTotalDuration);
    }
    public LiveRoomExtraInfo(long lRoomId, int iLastLiveBeginTime, int iLastLiveStopTime, int iTotalDuration) {
        this.setLRoomId(lRoomId);
        this.setILastLiveBeginTime(iLastLiveBeginTime);
        this.setILastLiveStopTime(iLastLiveStopTime);
        this.setITotalDuration(iTotalDuration);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILastLiveBeginTime() {
        return iLastLiveBeginTime;
    }

    public void setILastLiveBeginTime(int iLastLiveBeginTime) {
        this.iLastLiveBeginTime = iLastLiveBeginTime;
    }

    public int getILastLiveStopTime() {
        return iLastLiveStopTime;
    }

    public void setILastLiveStopTime(int iLastLiveStopTime) {
        this.iLastLiveStopTime = iLastLiveStopTime;
    }

    public int getITotalDuration() {
        return iTotalDuration;
    }

    public void setITotalDuration(int iTotalDuration) {
        this.iTotalDuration = iTotalDuration;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        LiveRoomExtraInfo t = (LiveRoomExtraInfo) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(iLastLiveBeginTime, t.iLastLiveBeginTime) && JceUtil.equals(iLastLiveStopTime, t.iLastLiveStopTime) && JceUtil.equals(iTotalDuration, t.iTotalDuration));
    }

    /**
     * Each call prints a stack trace and returns 0, so all instances hash alike and hash lookups
     * depend on equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
     * All four fields are primitives, so each tag is always written and there is no null check.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(iLastLiveBeginTime, 1);
        _os.write(iLastLiveStopTime, 2);
        _os.write(iTotalDuration, 3);
    }
    /**
     * Each read passes the field's current value as the fallback for a missing tag. For example,
     * reading a stream that has only tag 0 updates lRoomId and leaves the three time fields as
     * they were.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(lRoomId, 0, false));
        this.setILastLiveBeginTime(_is.read(iLastLiveBeginTime, 1, false));
        this.setILastLiveStopTime(_is.read(iLastLiveStopTime, 2, false));
        this.setITotalDuration(_is.read(iTotalDuration, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iLastLiveBeginTime, "iLastLiveBeginTime");
        _ds.display(iLastLiveStopTime, "iLastLiveStopTime");
        _ds.display(iTotalDuration, "iTotalDuration");
    }

    public long lRoomId = 0L;
    public int iLastLiveBeginTime = 0;
    public int iLastLiveStopTime = 0;
    public int iTotalDuration = 0;

}
