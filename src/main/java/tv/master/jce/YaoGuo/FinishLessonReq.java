/*
 * Carries a finished-lesson report, holding a user id, lesson id, duration, type and start and end
 * times, as a JCE struct. writeTo and readFrom tie each field to a tag from 0 to 5 in the
 * constructor's argument order, not the order in which the fields are declared, and the two
 * methods must keep those tags matched. The static cacheTId instance, created at class load, is
 * given to the input stream as the type prototype for the nested UserId. display lists the fields
 * in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FinishLessonReq extends JceStruct implements Cloneable {
    /**
     * Prototype only; readFrom passes it so the stream builds a UserId for tag 0, and the result
     * is cast back.
     */
    static UserId cacheTId;
    public long duration = 0;
    public long endTime = 0;
    public int lessonId = 0;
    public long startTime = 0;
    public UserId tId = null;
    public int type = 0;

    public String className() {
        return "YaoGuo.FinishLessonReq";
    }

    /**
     * Argument order follows the tag order used in serialization; tId is kept by reference, not
     * copied.
     */
    public FinishLessonReq(UserId tId, int lessonId, long duration, int type, long startTime, long endTime) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.duration = duration;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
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

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishLessonReq";
    }

    public FinishLessonReq() {
    }

    /**
     * Equal only when the user id and all five numeric fields match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FinishLessonReq finishLessonReq = (FinishLessonReq) obj;
        if (JceUtil.equals(this.tId, finishLessonReq.tId) && JceUtil.equals(this.lessonId, finishLessonReq.lessonId) && JceUtil.equals(this.duration, finishLessonReq.duration) && JceUtil.equals(this.type, finishLessonReq.type) && JceUtil.equals(this.startTime, finishLessonReq.startTime) && JceUtil.equals(this.endTime, finishLessonReq.endTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares the same UserId object as the original, so changing one's
     * user id changes both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * tId is skipped when null, so tag 0 may be missing; the five numbers are always written, even
     * when zero.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.lessonId, 1);
        out.write(this.duration, 2);
        out.write(this.type, 3);
        out.write(this.startTime, 4);
        out.write(this.endTime, 5);
    }

    /**
     * Every tag is read as optional, and the UserId read depends on cacheTId already being set by
     * the static block.
     */
    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cacheTId, 0, false);
        this.lessonId = in.read(this.lessonId, 1, false);
        this.duration = in.read(this.duration, 2, false);
        this.type = in.read(this.type, 3, false);
        this.startTime = in.read(this.startTime, 4, false);
        this.endTime = in.read(this.endTime, 5, false);
    }

    /**
     * Appends the six fields with their names at the given nesting level, the user id first as in
     * tag 0.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.duration, "duration");
        formatter.display(this.type, "type");
        formatter.display(this.startTime, "startTime");
        formatter.display(this.endTime, "endTime");
    }

    static {
        // Built at class load so readFrom always has a prototype to pass.
        cacheTId = new UserId();
    }
}
