/*
 * Carries a request built from a user id struct, a lesson number and four integers for size and
 * position, and moves it to and from the Jce tagged format under tags 0 to 5. writeTo and readFrom
 * give each field the same tag, and the full constructor's parameters follow that tag order. The
 * nested user id is decoded with a shared static prototype, not with the instance's own field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MergeStreamReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype handed to input.read for tag 0, so the stream knows which struct type to
     * decode; it is created once for the class and used by every readFrom call.
     */
    static UserId cache_tId = new UserId();
    public int height = 0;
    public int lessonId = 0;
    public int locate_x = 0;
    public int locate_y = 0;
    /**
     * Starts null and is written only once it has been set.
     */
    public UserId tId = null;
    public int width = 0;

    public String className() {
        return "YaoGuo.MergeStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MergeStreamReq";
    }

    public MergeStreamReq() {
    }

    public MergeStreamReq(UserId userId, int lessonId, int width, int height, int locateX, int locateY) {
        this.tId = userId;
        this.lessonId = lessonId;
        this.width = width;
        this.height = height;
        this.locate_x = locateX;
        this.locate_y = locateY;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLocate_x() {
        return this.locate_x;
    }

    public void setLocate_x(int locateX) {
        this.locate_x = locateX;
    }

    public int getLocate_y() {
        return this.locate_y;
    }

    public void setLocate_y(int locateY) {
        this.locate_y = locateY;
    }

    /**
     * No class check precedes the cast, so an argument of another type throws ClassCastException;
     * otherwise all six fields must match.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MergeStreamReq mergeStreamReq = (MergeStreamReq) obj;
        if (!JceUtil.equals(this.tId, mergeStreamReq.tId) || !JceUtil.equals(this.lessonId, mergeStreamReq.lessonId) || !JceUtil.equals(this.width, mergeStreamReq.width) || !JceUtil.equals(this.height, mergeStreamReq.height) || !JceUtil.equals(this.locate_x, mergeStreamReq.locate_x) || !JceUtil.equals(this.locate_y, mergeStreamReq.locate_y)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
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
     * Shallow copy: the clone and the original share one tId object, so changes made to that
     * struct through either one show in both.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Tag 0 is omitted when tId is null; the five integers are always written.
     */
    public void writeTo(JceOutputStream output) {
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        output.write(this.lessonId, 1);
        output.write(this.width, 2);
        output.write(this.height, 3);
        output.write(this.locate_x, 4);
        output.write(this.locate_y, 5);
    }

    /**
     * Reads in ascending tag order to match writeTo, with every tag optional.
     */
    public void readFrom(JceInputStream input) {
        this.tId = (UserId) input.read(cache_tId, 0, false);
        this.lessonId = input.read(this.lessonId, 1, false);
        this.width = input.read(this.width, 2, false);
        this.height = input.read(this.height, 3, false);
        this.locate_x = input.read(this.locate_x, 4, false);
        this.locate_y = input.read(this.locate_y, 5, false);
    }

    /**
     * Appends the fields in tag order at the given nesting level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.width, "width");
        formatter.display(this.height, "height");
        formatter.display(this.locate_x, "locate_x");
        formatter.display(this.locate_y, "locate_y");
    }
}
