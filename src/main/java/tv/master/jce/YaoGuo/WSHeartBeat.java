/*
 * A one-field JCE struct wrapping the int iState: writeTo encodes it under tag 0 and readFrom
 * decodes it from tag 0. With no reference field, every write emits the tag, 0 included.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        // Equality rests on iState alone, since it is the only field.
        if (!JceUtil.equals(this.iState, t.iState)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so a stream without it leaves iState at its current value: 0 for a
        // new object.
        this.iState = _is.read(this.iState, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        // With only one field to print, display builds its JceDisplayer inline rather than keeping
        // a local.
        new JceDisplayer(_os, _level).display(this.iState, "iState");
    }
}
