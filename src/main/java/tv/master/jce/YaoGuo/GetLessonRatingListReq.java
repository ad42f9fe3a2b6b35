/*
 * Carries the parameters of a lesson rating list request as a JCE struct: a user identifier,
 * lesson and series numbers, a pid, a last timestamp and a size. Wire order follows the tag
 * numbers used in writeTo and readFrom (tId 0, lessonId 1, seriesId 2, pid 3, lastTimestamp 4,
 * size 5), not the order in which the fields are declared.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonRatingListReq extends JceStruct implements Cloneable {
    /**
     * Static sample that tells readFrom which struct type tag 0 holds; shared by all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * Fields are declared in a different order from their tags; keep tag numbers, not declaration
     * order, in step with the peer that reads or writes this struct.
     */
    public long lastTimestamp = 0;
    public int lessonId = 0;
    public long pid = 0;
    public int seriesId = 0;
    public int size = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetLessonRatingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonRatingListReq";
    }

    public GetLessonRatingListReq() {
    }

    /**
     * Parameters follow tag order, so new GetLessonRatingListReq(u, 3, 9, 42L, 0L, 10) puts
     * lessonId 3 in tag 1, seriesId 9 in tag 2, pid 42 in tag 3, lastTimestamp 0 in tag 4 and size
     * 10 in tag 5.
     */
    public GetLessonRatingListReq(UserId tId, int lessonId, int seriesId, long pid, long lastTimestamp, int size) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.seriesId = seriesId;
        this.pid = pid;
        this.lastTimestamp = lastTimestamp;
        this.size = size;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getSeriesId() {
        return this.seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * All six fields must match, each through JceUtil, for two requests to be equal; a null
     * argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonRatingListReq t = (GetLessonRatingListReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.seriesId, t.seriesId) && JceUtil.equals(this.pid, t.pid) && JceUtil.equals(this.lastTimestamp, t.lastTimestamp) && JceUtil.equals(this.size, t.size)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0, and each call first prints the stack trace of an exception it
     * throws and catches itself.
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
     * Shallow copy: the primitives are copied, and tId is shared with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted, so the stream carries only tags 1 to 5; the primitives are always
        // written, even when they are 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        _os.write(this.seriesId, 2);
        // pid and lastTimestamp are longs, so they go through the long overload of write, while
        // the int fields use the int overload.
        _os.write(this.pid, 3);
        _os.write(this.lastTimestamp, 4);
        _os.write(this.size, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Each primitive read is optional and keeps the field's current value as its default when
        // its tag is absent.
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.seriesId = _is.read(this.seriesId, 2, false);
        this.pid = _is.read(this.pid, 3, false);
        this.lastTimestamp = _is.read(this.lastTimestamp, 4, false);
        this.size = _is.read(this.size, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.seriesId, "seriesId");
        _ds.display(this.pid, "pid");
        _ds.display(this.lastTimestamp, "lastTimestamp");
        _ds.display(this.size, "size");
    }
}
