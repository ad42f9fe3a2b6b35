package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Notice with roomId, lessonId and pause under the numbers 0 to 2, matched between readFrom and
 * writeTo.
 */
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
        b displayer = new b(stringBuilder, level);
        displayer.a(this.roomId, "roomId");
        displayer.a(this.lessonId, "lessonId");
        displayer.a(this.pause, "pause");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingPauseNotice multTrainingPauseNotice = (MultTrainingPauseNotice) obj;
        return e.a(this.roomId, multTrainingPauseNotice.roomId) && e.a(this.lessonId, multTrainingPauseNotice.lessonId) && e.a(this.pause, multTrainingPauseNotice.pause);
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

    /**
     * Prints a stack trace and returns 0 every time, like the other structs here.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * All three reads pass true, as MultTrainingGrid does, unlike the other notices here.
     */
    public void readFrom(c inputStream) {
        this.roomId = inputStream.a(this.roomId, 0, true);
        this.lessonId = inputStream.a(this.lessonId, 1, true);
        this.pause = inputStream.a(this.pause, 2, true);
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

    public void writeTo(d outputStream) {
        outputStream.a(this.roomId, 0);
        outputStream.a(this.lessonId, 1);
        outputStream.a(this.pause, 2);
    }

    public long roomId = 0L;
    public int lessonId = 0;
    /**
     * Starts as true, not false. A notice from the no-argument constructor has pause true until
     * setPause or readFrom changes it.
     */
    public boolean pause = true;
}
