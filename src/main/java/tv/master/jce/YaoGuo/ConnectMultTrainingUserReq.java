/*
 * Carries a UserId, two long ids and an int id as tags 0 to 3 of a JCE struct. writeTo writes tId
 * only when it is non-null and always writes the three numbers. readFrom reads the same four tags,
 * resolving tag 0 through the static cache_tId object, and display prints the fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ConnectMultTrainingUserReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.ConnectMultTrainingUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ConnectMultTrainingUserReq";
    }

    /**
     * Shared by all instances and used only as the argument for tag 0 in readFrom.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * uid and roomId are long and lessonId is int. readFrom passes each field's current value with
     * its tag, so the Java type declared here decides which read overload applies.
     */
    public long uid = 0;
    public long roomId = 0;
    public int lessonId = 0;

    public ConnectMultTrainingUserReq() {
    }

    public ConnectMultTrainingUserReq(UserId tId, long uid, long roomId, int lessonId) {
        this.tId = tId;
        this.uid = uid;
        this.roomId = roomId;
        this.lessonId = lessonId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        ConnectMultTrainingUserReq connectMultTrainingUserReq = (ConnectMultTrainingUserReq) obj;
        // Compares tId through JceUtil.equals and then the three numbers one by one; all four must
        // match for equals to return true.
        if (!(JceUtil.equals(this.tId, connectMultTrainingUserReq.tId) && JceUtil.equals(this.uid, connectMultTrainingUserReq.uid) && JceUtil.equals(this.roomId, connectMultTrainingUserReq.roomId) && JceUtil.equals(this.lessonId, connectMultTrainingUserReq.lessonId))) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // With tId null only tags 1 to 3 are written. For example, uid 1001, roomId 55 and
        // lessonId 7 give tag 1 = 1001, tag 2 = 55 and tag 3 = 7.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        writer.write(this.uid, 1);
        writer.write(this.roomId, 2);
        writer.write(this.lessonId, 3);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        this.uid = reader.read(this.uid, 1, false);
        this.roomId = reader.read(this.roomId, 2, false);
        this.lessonId = reader.read(this.lessonId, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // The labels match the field names, so each printed line can be matched to tags 0 to 3 in
        // order.
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.uid, "uid");
        formatter.display(this.roomId, "roomId");
        formatter.display(this.lessonId, "lessonId");
    }
}
