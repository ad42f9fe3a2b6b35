/*
 * Packages a user id struct and an int lesson id as a Jce message. writeTo encodes them under tags
 * 0 and 1, and readFrom decodes the same tags back into the fields. display prints them by name
 * for logs. The tag numbers form the wire contract, so writeTo, readFrom and any peer that decodes
 * this message must agree on them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginJoinPushStreamReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance. readFrom passes it to the stream as the template for
     * the struct decoded at tag 0.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.BeginJoinPushStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginJoinPushStreamReq";
    }

    public BeginJoinPushStreamReq() {
    }

    public BeginJoinPushStreamReq(UserId tId, int lessonId) {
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
            BeginJoinPushStreamReq req = (BeginJoinPushStreamReq) o;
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
     * Object.clone makes a shallow copy, so the clone and the original share one UserId instance.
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
        // A null tId is left out of the stream entirely, while lessonId is always written, even
        // when it is 0.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.lessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // The false argument marks each tag optional. Passing the current lessonId lets the stream
        // fall back to it when tag 1 is absent.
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
