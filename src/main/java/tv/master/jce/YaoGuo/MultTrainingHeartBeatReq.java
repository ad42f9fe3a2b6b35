package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Heartbeat request carrying tId, roomId and status under the numbers 0 to 2. readFrom and writeTo
 * keep these numbers matched.
 */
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
        displayer.a(this.tId, "tId");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.status, "status");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingHeartBeatReq multTrainingHeartBeatReq = (MultTrainingHeartBeatReq) obj;
        return e.a(this.tId, multTrainingHeartBeatReq.tId) && e.a(this.roomId, multTrainingHeartBeatReq.roomId) && e.a(this.status, multTrainingHeartBeatReq.status);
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

    public void readFrom(c inputStream) {
        // cache_tId is a single static UserId that every instance passes when reading field 0.
        this.tId = (UserId) inputStream.b(cache_tId, 0, false);
        this.roomId = inputStream.a(this.roomId, 1, false);
        this.status = inputStream.a(this.status, 2, false);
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

    public void writeTo(d outputStream) {
        // tId defaults to null, so field 0 is left out until a UserId is set. roomId and status
        // are always written, zero included.
        if (this.tId != null) {
            outputStream.a(this.tId, 0);
        }
        outputStream.a(this.roomId, 1);
        outputStream.a(this.status, 2);
    }

    /**
     * Created once at class load and never reassigned in this class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long roomId = 0L;
    public int status = 0;
}
