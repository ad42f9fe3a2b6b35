/*
 * Announces the end of a live training session as a JCE struct holding a room id, lesson id and
 * training id. writeTo and readFrom bind these to tags 0, 1 and 2 in constructor order; roomId is
 * a long while the other two are int, so the read and write calls pick matching overloads from the
 * field types. All three fields are primitives, so every tag is always written and no prototype
 * objects are needed. display prints the same three in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FinishLivingTrainingNotice extends JceStruct implements Cloneable {
    public int lessonId = 0;
    public int livingTrainingId = 0;
    public long roomId = 0;

    public String className() {
        return "YaoGuo.FinishLivingTrainingNotice";
    }

    /**
     * roomId comes first to match its tag 0, even though it is declared last among the fields.
     */
    public FinishLivingTrainingNotice(long roomId, int lessonId, int livingTrainingId) {
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.livingTrainingId = livingTrainingId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLivingTrainingId() {
        return this.livingTrainingId;
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishLivingTrainingNotice";
    }

    public FinishLivingTrainingNotice() {
    }

    /**
     * Equal when room, lesson and training ids all match; all three are compared as numbers.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FinishLivingTrainingNotice finishLivingTrainingNotice = (FinishLivingTrainingNotice) obj;
        if (JceUtil.equals(this.roomId, finishLivingTrainingNotice.roomId) && JceUtil.equals(this.lessonId, finishLivingTrainingNotice.lessonId) && JceUtil.equals(this.livingTrainingId, finishLivingTrainingNotice.livingTrainingId)) {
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
     * Every field is a primitive, so the shallow copy from super.clone is fully independent of the
     * original.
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
     * No null checks are needed; all three values are written, zeros included.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.roomId, 0);
        out.write(this.lessonId, 1);
        out.write(this.livingTrainingId, 2);
    }

    /**
     * Reads back tags 0 to 2 as optional, each into a field of the same type it was written from.
     */
    public void readFrom(JceInputStream in) {
        this.roomId = in.read(this.roomId, 0, false);
        this.lessonId = in.read(this.lessonId, 1, false);
        this.livingTrainingId = in.read(this.livingTrainingId, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.roomId, "roomId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.livingTrainingId, "livingTrainingId");
    }
}
