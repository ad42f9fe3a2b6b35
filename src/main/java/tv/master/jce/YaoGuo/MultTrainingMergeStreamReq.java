/*
 * Encodes a request carrying a user as a nested UserId struct, an int lesson id, and four float
 * values named width, height, locate_x and locate_y, each on its own optional JCE tag from 0 to 5.
 * The nested user is decoded through the shared cache_tId template and omitted on write when null.
 * The int and float fields are always written. Getters and setters mirror the public fields, which
 * can also be assigned directly.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingMergeStreamReq extends JceStruct implements Cloneable {
    public MultTrainingMergeStreamReq() {
    }

    /**
     * The arguments are in tag order, and the four floats are stored as given, with no range
     * checks.
     */
    public MultTrainingMergeStreamReq(UserId tId, int lessonId, float width, float height, float locate_x, float locate_y) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.width = width;
        this.height = height;
        this.locate_x = locate_x;
        this.locate_y = locate_y;
    }

    public String className() {
        return "YaoGuo.MultTrainingMergeStreamReq";
    }

    /**
     * The copy is shallow, so tId refers to the same UserId in the clone and in the original.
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

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lessonId, "lessonId");
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
        displayer.display(this.locate_x, "locate_x");
        displayer.display(this.locate_y, "locate_y");
    }

    /**
     * All six fields are compared through JceUtil.equals in tag order, and the comparison stops at
     * the first one that differs.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingMergeStreamReq multTrainingMergeStreamReq = (MultTrainingMergeStreamReq) obj;
        return JceUtil.equals(this.tId, multTrainingMergeStreamReq.tId) && JceUtil.equals(this.lessonId, multTrainingMergeStreamReq.lessonId) && JceUtil.equals(this.width, multTrainingMergeStreamReq.width) && JceUtil.equals(this.height, multTrainingMergeStreamReq.height) && JceUtil.equals(this.locate_x, multTrainingMergeStreamReq.locate_x) && JceUtil.equals(this.locate_y, multTrainingMergeStreamReq.locate_y);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingMergeStreamReq";
    }

    public float getHeight() {
        return this.height;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public float getLocate_x() {
        return this.locate_x;
    }

    public float getLocate_y() {
        return this.locate_y;
    }

    public UserId getTId() {
        return this.tId;
    }

    public float getWidth() {
        return this.width;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Each float read passes the current value as its default. A missing tag therefore leaves the
     * field at 0.0F on a fresh object, or at its prior value on a reused one.
     */
    public void readFrom(JceInputStream inputStream) {
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        this.lessonId = inputStream.read(this.lessonId, 1, false);
        this.width = inputStream.read(this.width, 2, false);
        this.height = inputStream.read(this.height, 3, false);
        this.locate_x = inputStream.read(this.locate_x, 4, false);
        this.locate_y = inputStream.read(this.locate_y, 5, false);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLocate_x(float locate_x) {
        this.locate_x = locate_x;
    }

    public void setLocate_y(float locate_y) {
        this.locate_y = locate_y;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * For example, lessonId 5, width 0.5, height 0.25, locate_x 0 and locate_y 0.75 with tId null
     * write tags 1 to 5 only. The zero locate_x is still sent.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.lessonId, 1);
        outputStream.write(this.width, 2);
        outputStream.write(this.height, 3);
        outputStream.write(this.locate_x, 4);
        outputStream.write(this.locate_y, 5);
    }

    /**
     * This static template is used only by readFrom and is never this request's own user.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;
    public float width = 0.0F;
    public float height = 0.0F;
    public float locate_x = 0.0F;
    public float locate_y = 0.0F;
}
