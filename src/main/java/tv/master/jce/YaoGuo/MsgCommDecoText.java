/*
 * Carries one text string under tag 0 of a tagged binary stream. writeTo omits the string when it
 * is null, and readFrom reads it back as an optional tag with readString. display prints the value
 * under its field name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoText extends JceStruct implements Cloneable {
    public String sText = "";

    public MsgCommDecoText() {
    }

    public MsgCommDecoText(String sText) {
        this.sText = sText;
    }

    public String className() {
        return "YaoGuo.MsgCommDecoText";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgCommDecoText";
    }

    public String getSText() {
        return this.sText;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    /**
     * Compares sText through JceUtil. Any non-null argument of another class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgCommDecoText t = (MsgCommDecoText) o;
        if (JceUtil.equals((Object) this.sText, (Object) t.sText)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances have one hash code.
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
     * Object.clone shares the immutable String. The catch is not reached while Cloneable is
     * implemented.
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
        if (this.sText != null) {
            _os.write(this.sText, 0);
        }
    }

    /**
     * Tag 0 must stay equal to the tag in writeTo. The false argument marks the tag optional.
     */
    public void readFrom(JceInputStream _is) {
        this.sText = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sText, "sText");
    }
}
