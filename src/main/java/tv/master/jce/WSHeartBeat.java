/*
 * Wraps a single int state value for the tagged binary stream. writeTo puts it at tag 0, readFrom
 * reads tag 0 back into it, and display prints it under its field name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WSHeartBeat extends JceStruct implements Cloneable {
    public int iState = 0;

    public String className() {
        return "YaoGuo.WSHeartBeat";
    }

    public String fullClassName() {
        return "tv.master.jce.WSHeartBeat";
    }

    public WSHeartBeat() {
        setIState(this.iState);
    }

    public WSHeartBeat(int iState) {
        setIState(iState);
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    /**
     * Equality depends only on iState, so two heartbeats with the same state are equal.
     */
    public boolean equals(Object o) {
        boolean equals;
        if (this == o) {
            equals = true;
        } else if (o == null || getClass() != o.getClass()) {
            equals = false;
        } else {
            equals = JceUtil.equals(this.iState, ((WSHeartBeat) o).iState);
        }
        return equals;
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The int is always written, even when it is 0, so any stream from this writer contains tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current iState is passed as the value to read into, and the tag must stay 0 to match
        // writeTo.
        setIState(_is.read(this.iState, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iState, "iState");
    }
}
