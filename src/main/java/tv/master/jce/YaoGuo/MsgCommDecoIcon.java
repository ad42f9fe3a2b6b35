/*
 * Carries one URL string under tag 0 of a tagged binary stream. writeTo skips the string when it
 * is null, readFrom reads it back with readString as an optional tag, and display prints it by
 * name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoIcon extends JceStruct implements Cloneable {
    public String sUrl = "";

    public MsgCommDecoIcon() {
    }

    public MsgCommDecoIcon(String sUrl) {
        this.sUrl = sUrl;
    }

    public String className() {
        return "YaoGuo.MsgCommDecoIcon";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgCommDecoIcon";
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Compares sUrl through JceUtil. A non-null argument of another class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgCommDecoIcon t = (MsgCommDecoIcon) o;
        if (JceUtil.equals((Object) this.sUrl, (Object) t.sUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0, so every instance shares hash code 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so the clone shares the same immutable String with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sUrl != null) {
            _os.write(this.sUrl, 0);
        }
    }

    /**
     * Reads tag 0, the same tag writeTo uses. The false argument marks it optional.
     */
    public void readFrom(JceInputStream _is) {
        this.sUrl = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sUrl, "sUrl");
    }
}
