/*
 * Request struct pairing a tId with a long pid, a long roomId and an int lessonId, moved through
 * JCE at tags 0 to 3 in that order. writeTo and readFrom must keep the same tag for each field.
 * Reading never requires a tag, so a partial message decodes with the missing fields left at their
 * prior values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLivingTrainingStatusReq extends JceStruct implements Cloneable{
    /**
     * Static template that tells the input stream to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long pid = 0;
    public long roomId = 0;
    public int lessonId = 0;
    public GetLivingTrainingStatusReq() {
    }
    public GetLivingTrainingStatusReq(UserId tId, long pid, long roomId, int lessonId) {
        this.tId = tId;
        this.pid = pid;
        this.roomId = roomId;
        this.lessonId = lessonId;
    }
    public String className() {
        return "YaoGuo.GetLivingTrainingStatusReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLivingTrainingStatusReq";
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public long getPid() {
        return pid;
    }
    public void setPid(long pid) {
        this.pid = pid;
    }
    public long getRoomId() {
        return roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public int getLessonId() {
        return lessonId;
    }
    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLivingTrainingStatusReq tmp = (GetLivingTrainingStatusReq) o;
        // Compares all four fields through JceUtil, so two requests that differ only in lessonId
        // are unequal.
        return JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.pid, tmp.pid) && JceUtil.equals(this.roomId, tmp.roomId) && JceUtil.equals(this.lessonId, tmp.lessonId);
    }
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null tId drops tag 0; the three numeric fields are always written, even when 0.
        if (this.tId != null) {
            _os.write((JceStruct)tId, 0);
        }
        _os.write(pid, 1);
        _os.write(roomId, 2);
        _os.write(lessonId, 3);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow tag order 0 to 3. For example, a stream with tag 1 = 7 and tag 3 = 2, read
        // into a fresh object, gives pid 7, roomId 0 and lessonId 2.
        this.tId = (UserId) (_is.read(cache_tId, 0, false));
        this.pid = _is.read(this.pid, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        this.lessonId = _is.read(this.lessonId, 3, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tId, "tId");
        _ds.display(pid, "pid");
        _ds.display(roomId, "roomId");
        _ds.display(lessonId, "lessonId");
    }

}
