/*
 * Bundles a user id struct and a long room id into a Jce message. writeTo emits tId under tag 0
 * only when it is set and roomId under tag 1 always, and readFrom pulls both back from the same
 * tags. display prints them for logs. Because roomId is a long here, both sides must encode and
 * decode tag 1 as a long.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginMultTrainingPushStreamReq extends JceStruct implements Cloneable {
    /**
     * A static template shared by all instances. readFrom hands it to the stream to indicate the
     * struct type for tag 0.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public long roomId = 0;

    public String className() {
        return "YaoGuo.BeginMultTrainingPushStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginMultTrainingPushStreamReq";
    }

    public BeginMultTrainingPushStreamReq() {
    }

    public BeginMultTrainingPushStreamReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginMultTrainingPushStreamReq req = (BeginMultTrainingPushStreamReq) o;
            if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.roomId, req.roomId)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies fields shallowly, so the clone keeps a reference to the original tId.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Skipping a null tId leaves tag 0 out of the stream, while roomId is written even when it
        // is 0.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // Both tags are read as optional. The existing roomId is the fallback for a missing tag 1.
        this.tId = (UserId) ins.read(cacheTId, 0, false);
        this.roomId = ins.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.roomId, "roomId");
    }
}
