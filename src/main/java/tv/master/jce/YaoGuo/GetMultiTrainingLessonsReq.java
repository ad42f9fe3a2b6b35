/*
 * Carries a request made of a user id and a start and end time, encoded as JCE tagged fields: tId
 * at tag 0, startTime at tag 1, endTime at tag 2. writeTo and readFrom must keep that tag order
 * and numbering in step with each other and with the peer that decodes the struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMultiTrainingLessonsReq extends JceStruct implements Cloneable {
    /**
     * Static template handed to read so tag 0 is decoded as a UserId. It is shared by every
     * instance.
     */
    static UserId cache_tId = new UserId();
    public long endTime = 0;
    public long startTime = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetMultiTrainingLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultiTrainingLessonsReq";
    }

    public GetMultiTrainingLessonsReq() {
    }

    /**
     * Parameter order follows the tag order (tId, startTime, endTime), not the order the fields
     * are declared in above.
     */
    public GetMultiTrainingLessonsReq(UserId tId, long startTime, long endTime) {
        this.tId = tId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMultiTrainingLessonsReq p = (GetMultiTrainingLessonsReq) o;
        // Checks all three fields, and any one differing makes the objects unequal.
        if (!JceUtil.equals((Object) this.tId, (Object) p.tId) || !JceUtil.equals(this.startTime, p.startTime) || !JceUtil.equals(this.endTime, p.endTime)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted from the output. Both times are always written, with 0 when unset.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.startTime, 1);
        _os.write(this.endTime, 2);
    }

    /**
     * Reads tags in the same order writeTo wrote them. Each read passes false as its last
     * argument, which fits tag 0 being optional on the write side.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.startTime = _is.read(this.startTime, 1, false);
        this.endTime = _is.read(this.endTime, 2, false);
    }

    /**
     * Prints the three fields in tag order through one JceDisplayer at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
    }
}
