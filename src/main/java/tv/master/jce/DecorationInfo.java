package tv.master.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One decoration shown before or after a chat message. It carries no field that the app
 * sets or reads.
 */
public final class DecorationInfo extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.DecorationInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.DecorationInfo";
    }

    public boolean equals(Object o) {
        return o instanceof DecorationInfo;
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
