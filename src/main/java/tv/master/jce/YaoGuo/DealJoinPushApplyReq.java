/*
 * Request carrying a UserId, a lessonId, a uid and a type on Jce tags 0 to 3. It decodes the
 * nested user id through a static prototype, skips tag 0 when tId is null, and treats every tag as
 * optional on read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DealJoinPushApplyReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int lessonId = 0;
    /**
     * type defaults to 1 rather than 0. Because readFrom passes the current value as the fallback,
     * a fresh object that reads a stream without tag 3 ends with type 1.
     */
    public int type = 1;
    public long uid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.DealJoinPushApplyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DealJoinPushApplyReq";
    }

    public DealJoinPushApplyReq() {
    }

    /**
     * Arguments follow tag order 0 to 3, which differs from the order in which the fields are
     * declared.
     */
    public DealJoinPushApplyReq(UserId tId, int lessonId, long uid, int type) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.uid = uid;
        this.type = type;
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

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DealJoinPushApplyReq t = (DealJoinPushApplyReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.type, t.type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the clone shares tId with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            // The cast picks the JceStruct overload of write, which encodes tId as a nested struct
            // on tag 0.
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        // uid is written as a long and lessonId as an int, so readers must use the same type for
        // each tag.
        _os.write(this.uid, 2);
        _os.write(this.type, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.uid = _is.read(this.uid, 2, false);
        this.type = _is.read(this.type, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
    }
}
