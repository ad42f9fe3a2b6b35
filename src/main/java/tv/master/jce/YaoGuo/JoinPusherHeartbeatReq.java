/*
 * Packs a user id and a lesson id into a JCE struct for a heartbeat request. writeTo puts them at
 * tags 0 and 1 of a JCE output stream, and readFrom takes them back from the same tags, so the two
 * methods must keep matching tag numbers and types. display writes both fields into a
 * StringBuilder through JceDisplayer, labelled with their field names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinPusherHeartbeatReq extends JceStruct implements Cloneable {
    /**
     * Static template that tells readFrom which struct type to decode at tag 0. It is shared by
     * every instance and is never this object's own user id.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.JoinPusherHeartbeatReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.JoinPusherHeartbeatReq";
    }

    public JoinPusherHeartbeatReq() {
    }

    public JoinPusherHeartbeatReq(UserId tId, int lessonId) {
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
        JoinPusherHeartbeatReq joinPusherHeartbeatReq = (JoinPusherHeartbeatReq) o;
        // Both fields go through JceUtil, so two requests are equal only when the user ids and the
        // lesson ids both match.
        if (!JceUtil.equals(this.tId, joinPusherHeartbeatReq.tId) || !JceUtil.equals(this.lessonId, joinPusherHeartbeatReq.lessonId)) {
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
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // A null user id is left out of the stream, so tag 0 is missing. The primitive lessonId at
        // tag 1 is always written.
        if (this.tId != null) {
            bos.write(this.tId, 0);
        }
        bos.write(this.lessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        // The false flag marks tag 1 as not required, and the field's current value is passed in
        // as the type hint for the int read.
        this.lessonId = jceInputStream.read(this.lessonId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.tId, "tId");
        _os.display(this.lessonId, "lessonId");
    }
}
