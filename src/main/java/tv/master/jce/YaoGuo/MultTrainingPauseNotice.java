/*
 * Carries a room id, a lesson id and a boolean pause flag as JCE tags 0 to 2, all required on
 * read. readFrom and writeTo use the same tags, so a decoded notice always takes all three values
 * from the stream. pause defaults to true, while the other two fields default to zero.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingPauseNotice extends JceStruct implements Cloneable {
    public MultTrainingPauseNotice() {
    }

    public MultTrainingPauseNotice(long roomId, int lessonId, boolean pause) {
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.pause = pause;
    }

    public String className() {
        return "YaoGuo.MultTrainingPauseNotice";
    }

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
        displayer.display(this.roomId, "roomId");
        displayer.display(this.lessonId, "lessonId");
        displayer.display(this.pause, "pause");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingPauseNotice multTrainingPauseNotice = (MultTrainingPauseNotice) obj;
        return JceUtil.equals(this.roomId, multTrainingPauseNotice.roomId) && JceUtil.equals(this.lessonId, multTrainingPauseNotice.lessonId) && JceUtil.equals(this.pause, multTrainingPauseNotice.pause);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingPauseNotice";
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public boolean getPause() {
        return this.pause;
    }

    public long getRoomId() {
        return this.roomId;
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
     * All three tags are required, so a stream missing any of them fails to decode. The passed
     * field values pick which read overload applies, matching each field's type.
     */
    public void readFrom(JceInputStream inputStream) {
        this.roomId = inputStream.read(this.roomId, 0, true);
        this.lessonId = inputStream.read(this.lessonId, 1, true);
        this.pause = inputStream.read(this.pause, 2, true);
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * The flag is always written, so a notice with pause false still sends tag 2 explicitly.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        outputStream.write(this.lessonId, 1);
        outputStream.write(this.pause, 2);
    }

    public long roomId = 0L;
    public int lessonId = 0;
    /**
     * A notice built with the no-argument constructor reports pause as true until setPause(false)
     * or readFrom changes it.
     */
    public boolean pause = true;
}
