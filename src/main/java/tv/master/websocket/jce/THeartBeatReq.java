/*
 * Defines a heartbeat request that carries a TubeId and an int state, and converts itself to and
 * from the JCE tagged binary format. writeTo puts tId under tag 0 and iState under tag 1. readFrom
 * reads the same tags back, so the two methods must keep the same tag numbers.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class THeartBeatReq extends JceStruct implements Cloneable {
    public TubeId tId = null;
    public int iState = 0;

    public String className() {
        return "Master.THeartBeatReq";
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.THeartBeatReq";
    }

    /**
     * Leaves tId null and iState 0, which are the values an object has before readFrom fills it.
     */
    public THeartBeatReq() {
        setTId(this.tId);
        setIState(this.iState);
    }

    public THeartBeatReq(TubeId tId, int iState) {
        setTId(tId);
        setIState(iState);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            THeartBeatReq other = (THeartBeatReq) o;
            // Equal only when both the id and the state match, each compared through JceUtil.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iState, other.iState);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // A null tId writes nothing for tag 0. readFrom reads that tag as optional, so such a
        // message still decodes.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }

        out.write(this.iState, 1);
    }

    /**
     * Created once and shared by all instances. readFrom hands it to the stream as the value that
     * tells it which struct type tag 0 holds.
     */
    static TubeId cache_tId = null;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }

        this.setTId((TubeId) in.read(cache_tId, 0, false));
        // Passing the current iState means a missing tag 1 leaves the field as it was.
        this.setIState(in.read(this.iState, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iState, "iState");
    }
}
