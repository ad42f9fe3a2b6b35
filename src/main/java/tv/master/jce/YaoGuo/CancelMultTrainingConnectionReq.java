/*
 * Carries a user identity plus a room id and a lesson id, and converts them to and from the Jce
 * tagged format under tags 0, 1 and 2. The nested UserId is written only when present. On read,
 * the nested UserId is decoded through a static template object shared by every instance. display
 * and equals work over the same three fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CancelMultTrainingConnectionReq extends JceStruct
        implements Cloneable {
    public CancelMultTrainingConnectionReq() {
        // tId starts null. In that state writeTo leaves tag 0 out of the message entirely instead
        // of encoding an empty struct.
        tId = null;
        roomId = 0L;
        lessonId = 0;
    }

    public CancelMultTrainingConnectionReq(UserId tId, long roomId, int lessonId) {
        this.tId = tId;
        this.roomId = roomId;
        this.lessonId = lessonId;
    }

    public String className() {
        return "YaoGuo.CancelMultTrainingConnectionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelMultTrainingConnectionReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelMultTrainingConnectionReq t = (tv.master.jce.YaoGuo.CancelMultTrainingConnectionReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(roomId, t.roomId)) && (JceUtil.equals(lessonId, t.lessonId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only the object field needs this guard; roomId and lessonId are primitives and are
        // always written under tags 1 and 2.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(lessonId, 2);
    }

    /**
     * A static UserId passed to the stream as the template for decoding tag 0; one object serves
     * every readFrom call of this class.
     */
    static UserId cache_tId = new UserId();

    /**
     * All three tags are read as optional, so a message written with a null tId still decodes. The
     * primitives fall back to their current values when their tags are absent.
     */
    public void readFrom(JceInputStream _is) {
        tId = ((UserId) _is.read(cache_tId, 0, false));
        roomId = _is.read(roomId, 1, false);
        lessonId = _is.read(lessonId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(lessonId, "lessonId");
    }

    public UserId tId;

    public long roomId;

    public int lessonId;
}
