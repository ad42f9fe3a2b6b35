/*
 * Holds a request naming a user, a lesson and a series, and converts it to and from the JCE tagged
 * binary form. The UserId goes at tag 0, lessonId at tag 1 and seriesId at tag 2. readFrom mirrors
 * that order and uses the static cache_tId template to decode the UserId. equals, display and the
 * constructor all follow the same field order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserLessonRatingStatusReq extends JceStruct implements Cloneable {
    // Prototype instance used by the decoder.
    static UserId cache_tId = new UserId();
    /**
     * lessonId and seriesId default to 0 and are always written, so the receiver gets 0 for an id
     * that was never set.
     */
    public int lessonId = 0;
    public int seriesId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserLessonRatingStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserLessonRatingStatusReq";
    }

    public GetUserLessonRatingStatusReq() {
    }

    /**
     * The arguments follow tag order: tId, then lessonId, then seriesId. Swapping the two ints
     * still compiles, so keep this order in mind.
     */
    public GetUserLessonRatingStatusReq(UserId tId, int lessonId, int seriesId) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.seriesId = seriesId;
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserLessonRatingStatusReq getUserLessonRatingStatusReq = (GetUserLessonRatingStatusReq) obj;
        // All three fields must match for equality, and the comparison stops at the first field
        // that differs.
        if (!JceUtil.equals(this.tId, getUserLessonRatingStatusReq.tId) || !JceUtil.equals(this.lessonId, getUserLessonRatingStatusReq.lessonId) || !JceUtil.equals(this.seriesId, getUserLessonRatingStatusReq.seriesId)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream out) {
        UserId userId = this.tId;
        // A null tId omits tag 0, but lessonId and seriesId still follow at tags 1 and 2.
        if (userId != null) {
            out.write((JceStruct) userId, 0);
        }
        out.write(this.lessonId, 1);
        out.write(this.seriesId, 2);
    }

    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.lessonId = in.read(this.lessonId, 1, false);
        this.seriesId = in.read(this.seriesId, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display((JceStruct) this.tId, "tId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.seriesId, "seriesId");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
