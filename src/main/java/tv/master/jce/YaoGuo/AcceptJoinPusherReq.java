/*
 * Carries a user identity and a lesson number as a JCE struct that serializes itself to and from a
 * tagged stream. writeTo emits tId under tag 0 only when it is set, and always emits lessonId
 * under tag 1. readFrom reads the same tags back, using the shared cache_tId instance as the type
 * template for the nested struct. display renders both fields for debugging, and equals compares
 * them field by field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AcceptJoinPusherReq extends JceStruct implements Cloneable{
    /**
     * Template instance created once in the static block and handed to the reader so it knows to
     * decode tag 0 as a UserId; it is not the value of any request.
     */
    static UserId cache_tId;
    public UserId tId;
    public int lessonId;

    public String className() {
        return "YaoGuo.AcceptJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AcceptJoinPusherReq";
    }

    public AcceptJoinPusherReq() {
        this.tId = null;
        this.lessonId = 0;
    }

    /**
     * The defaults set first are overwritten at once, so a request built with (null, 7) keeps tId
     * null and lessonId 7.
     */
    public AcceptJoinPusherReq(UserId tId, int lessonId) {
        this.tId = null;
        this.lessonId = 0;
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

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            AcceptJoinPusherReq req = (AcceptJoinPusherReq)other;
            if(JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lessonId, req.lessonId)) {
                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the same UserId object with its
     * original.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // A null tId is left out of the stream entirely rather than written as an empty struct, so
        // the receiver sees tag 0 as absent.
        if(this.tId != null) {
            out.write((JceStruct)this.tId, 0);
        }

        out.write(this.lessonId, 1);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream in) {
        // Passing false marks both tags optional; when tag 1 is absent, the current lessonId is
        // passed as the default and kept.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.lessonId = in.read(this.lessonId, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display((JceStruct)this.tId, "tId");
        formatter.display(this.lessonId, "lessonId");
    }
}
