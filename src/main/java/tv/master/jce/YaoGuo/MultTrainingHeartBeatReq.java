/*
 * Encodes a request that names a user as a nested UserId struct, plus a room id and an int status,
 * using JCE tags 0 to 2, all optional on read. writeTo leaves tag 0 out when tId is null, and
 * readFrom fills tId through the shared cache_tId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingHeartBeatReq extends JceStruct implements Cloneable {
    public MultTrainingHeartBeatReq() {
    }

    public MultTrainingHeartBeatReq(UserId tId, long roomId, int status) {
        this.tId = tId;
        this.roomId = roomId;
        this.status = status;
    }

    public String className() {
        return "YaoGuo.MultTrainingHeartBeatReq";
    }

    /**
     * The copy is shallow, so the clone and the original point to the same UserId object.
     */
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
        displayer.display(this.tId, "tId");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.status, "status");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingHeartBeatReq multTrainingHeartBeatReq = (MultTrainingHeartBeatReq) obj;
        return JceUtil.equals(this.tId, multTrainingHeartBeatReq.tId) && JceUtil.equals(this.roomId, multTrainingHeartBeatReq.roomId) && JceUtil.equals(this.status, multTrainingHeartBeatReq.status);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingHeartBeatReq";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int getStatus() {
        return this.status;
    }

    public UserId getTId() {
        return this.tId;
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
     * cache_tId is passed only as a template for the nested struct, and the decoded result, not
     * the template, is stored in tId. roomId and status keep their current values when their tags
     * are absent.
     */
    public void readFrom(JceInputStream inputStream) {
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        this.roomId = inputStream.read(this.roomId, 1, false);
        this.status = inputStream.read(this.status, 2, false);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream outputStream) {
        // A null tId is omitted, so the nested struct encoder is never handed null. Tags 1 and 2
        // are always written, even when they hold zero.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.roomId, 1);
        outputStream.write(this.status, 2);
    }

    /**
     * This single static instance is shared by all requests. It serves only as a decoding template
     * and is never assigned to tId directly.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long roomId = 0L;
    public int status = 0;
}
