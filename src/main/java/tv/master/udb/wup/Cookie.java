/*
 * Carries four cookie strings and encodes them as JCE string tags 0 to 3, in the order uid,
 * passport, version, biztoken. writeTo leaves out any null field and readFrom reads every tag as
 * optional, so the tag numbers in both methods must stay in step. equals and hashCode cover the
 * same four fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The web cookie values of a UDB login: uid, passport, version and biztoken, as text.
 */
public final class Cookie extends JceStruct implements Cloneable {
    public String uid = "";
    public String passport = "";
    public String version = "";
    public String biztoken = "";

    public String className() {
        return "wup.Cookie";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.Cookie";
    }

    public boolean equals(Object o) {
        if (!(o instanceof Cookie)) {
            return false;
        }
        Cookie t = (Cookie) o;
        // Cookies are equal only when all four strings match; a null o fails instanceof and gives
        // false.
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.passport, t.passport)
                && JceUtil.equals(this.version, t.version)
                && JceUtil.equals(this.biztoken, t.biztoken);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.uid), JceUtil.hashCode(this.passport), JceUtil.hashCode(this.version), JceUtil.hashCode(this.biztoken)});
    }

    /**
     * A null field writes nothing, so a reader finds its tag missing rather than holding a string.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        if (this.passport != null) {
            _os.write(this.passport, 1);
        }
        if (this.version != null) {
            _os.write(this.version, 2);
        }
        if (this.biztoken != null) {
            _os.write(this.biztoken, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.uid = _is.readString(0, false);
        this.passport = _is.readString(1, false);
        this.version = _is.readString(2, false);
        this.biztoken = _is.readString(3, false);
    }

    /**
     * Appends each field, labelled with its name, at the given indent level as readable text.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.passport, "passport");
        _ds.display(this.version, "version");
        _ds.display(this.biztoken, "biztoken");
    }
}
