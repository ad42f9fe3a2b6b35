package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Format of a bullet-screen message. It carries no field that the app sets or reads.
 */
public final class BulletFormat extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.BulletFormat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BulletFormat";
    }

    public boolean equals(Object o) {
        return o instanceof BulletFormat;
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
