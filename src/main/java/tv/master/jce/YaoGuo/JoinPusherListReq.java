/*
 * Packs a user id and a lesson id into a JCE struct that requests a pusher list. writeTo encodes
 * the fields at tags 0 and 1, and readFrom decodes them from the same tags, so any change to a tag
 * or type must be made in both. display prints each field under its name for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinPusherListReq extends JceStruct implements Cloneable {
    /**
     * Shared static prototype that shows the decoder which struct type sits at tag 0. It is never
     * assigned to an instance's tId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.JoinPusherListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.JoinPusherListReq";
    }

    public JoinPusherListReq() {
    }

    public JoinPusherListReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        JoinPusherListReq joinPusherListReq = (JoinPusherListReq) o;
        // The request is equal only when both the user id and the lesson id compare equal under
        // JceUtil.
        if (!JceUtil.equals(this.tId, joinPusherListReq.tId) || !JceUtil.equals(this.lessonId, joinPusherListReq.lessonId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so a cloned request points at the same UserId as
            // its source.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // Tag 0 is skipped when tId is null. Tag 1 is written unconditionally because lessonId is
        // a primitive int.
        if (this.tId != null) {
            bos.write(this.tId, 0);
        }
        bos.write(this.lessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        // The read uses the same tag 1 that writeTo uses, and the false flag marks the field as
        // optional.
        this.lessonId = jceInputStream.read(this.lessonId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.tId, "tId");
        _os.display(this.lessonId, "lessonId");
    }
}
