/*
 * Request struct that carries a UserId, a room id, a lesson id and an action key over JCE tags 0
 * to 3. writeTo and readFrom use the same tag for each field, and the static cache_tId serves as
 * the prototype passed to input.read when reading the UserId at tag 0. display and equals walk the
 * four fields in that same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartLivingTrainingReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; readFrom hands it to input.read and casts the result to UserId.
     */
    static UserId cache_tId = new UserId();
    public String actionKey = "";
    public int lessonId = 0;
    public long roomId = 0;
    /**
     * Starts null, so a default-built request writes no tag 0 until setTId or the four-argument
     * constructor supplies one.
     */
    public UserId tId = null;

    public StartLivingTrainingReq() {
    }

    /**
     * Arguments follow tag order 0 to 3.
     */
    public StartLivingTrainingReq(UserId tId, long roomId, int lessonId, String actionKey) {
        this.tId = tId;
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.actionKey = actionKey;
    }

    public String className() {
        return "YaoGuo.StartLivingTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartLivingTrainingReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public String getActionKey() {
        return this.actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartLivingTrainingReq startLivingTrainingReq = (StartLivingTrainingReq) obj;
        return JceUtil.equals(this.tId, startLivingTrainingReq.tId) && JceUtil.equals(this.roomId, startLivingTrainingReq.roomId) && JceUtil.equals(this.lessonId, startLivingTrainingReq.lessonId) && JceUtil.equals((Object) this.actionKey, (Object) startLivingTrainingReq.actionKey);
    }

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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // tId and actionKey are optional on the wire: a null value leaves its tag out, while
        // roomId at tag 1 and lessonId at tag 2 are always written.
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        output.write(this.roomId, 1);
        output.write(this.lessonId, 2);
        if (this.actionKey != null) {
            output.write(this.actionKey, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Reads must use tags 0 to 3 as writeTo does; changing one side alone would put values
        // into the wrong fields.
        this.tId = (UserId) input.read(cache_tId, 0, false);
        this.roomId = input.read(this.roomId, 1, false);
        this.lessonId = input.read(this.lessonId, 2, false);
        this.actionKey = input.readString(3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.roomId, "roomId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.actionKey, "actionKey");
    }
}
