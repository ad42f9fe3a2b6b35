package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Heartbeat carrying a single int state at tag 0. writeTo and readFrom must keep the same tag.
 */
public final class WSHeartBeat extends JceStruct implements Cloneable {
    public int iState;

    public String className() {
        return "YaoGuo.WSHeartBeat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.WSHeartBeat";
    }

    public WSHeartBeat() {
        this.iState = 0;
    }

    public WSHeartBeat(int state) {
        this.iState = 0;
        this.iState = state;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int state) {
        this.iState = state;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WSHeartBeat t = (WSHeartBeat) o;
        if (!e.a(this.iState, t.iState)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0 after printing a stack trace, so every heartbeat hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        _os.a(this.iState, 0);
    }

    public void readFrom(c _is) {
        // The current iState, 0 on a new instance, is passed in with tag 0.
        this.iState = _is.a(this.iState, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.iState, "iState");
    }
}
