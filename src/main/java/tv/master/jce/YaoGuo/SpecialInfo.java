/*
 * Empty Jce struct: it writes and reads no fields, so its encoded form carries no tags, any two
 * instances compare equal, and className and fullClassName return fixed names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Special effect of a props item. It carries no field that the app reads.
 */
public final class SpecialInfo extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.SpecialInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SpecialInfo";
    }

    /**
     * With no fields, any SpecialInfo equals any other, which is why hashCode can return the
     * constant 0 and stay consistent with equals.
     */
    public boolean equals(Object o) {
        return o instanceof SpecialInfo;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Nothing is written here and readFrom reads nothing, so encoding and decoding round-trip to
     * the same empty struct.
     */
    public void writeTo(JceOutputStream _os) {
    }

    public void readFrom(JceInputStream _is) {
    }

    public void display(StringBuilder _os, int _level) {
    }
}
