/*
 * Holds a user id struct and an int lesson id and moves them through Jce encoding. writeTo puts
 * tId at tag 0 and lessonId at tag 1, and readFrom reads those same tags back. display renders
 * both fields for logging. Renumbering either tag on only one side would make writer and reader
 * disagree about the payload.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginJoinPusherReq extends JceStruct implements Cloneable {
    /**
     * One static template instance, shared across all decodes, that tells the stream which struct
     * type to build for tag 0.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.BeginJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginJoinPusherReq";
    }

    public BeginJoinPusherReq() {
    }

    public BeginJoinPusherReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginJoinPusherReq req = (BeginJoinPusherReq) o;
            if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lessonId, req.lessonId)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: tId still points at the same UserId object as the source.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // tId is written only when it is set, but lessonId goes out unconditionally, so a default
        // request carries only tag 1.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.lessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // Both reads are optional. For the int read, the value already in lessonId serves as the
        // fallback when tag 1 is missing.
        this.tId = (UserId) ins.read(cacheTId, 0, false);
        this.lessonId = ins.read(this.lessonId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.lessonId, "lessonId");
    }
}
