package tv.master.udb.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Web cookie part of a udb login; the app reads none of its entries.
 */
public final class Cookie extends JceStruct implements Cloneable {

    public String className() {
        return "wup.Cookie";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.Cookie";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
    }

    public void readFrom(JceInputStream _is) {
    }

    public void display(StringBuilder _os, int _level) {
    }
}
