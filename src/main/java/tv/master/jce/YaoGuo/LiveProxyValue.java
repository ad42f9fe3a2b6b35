package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One proxy entry of a live launch response. It carries no field that the app reads.
 */
public final class LiveProxyValue extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.LiveProxyValue";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveProxyValue";
    }

    public boolean equals(Object o) {
        return o instanceof LiveProxyValue;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
    }

    public void readFrom(JceInputStream _is) {
    }

    public void display(StringBuilder _os, int _level) {
    }
}
