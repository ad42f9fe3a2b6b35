package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response counterpart of UDBRequestHeader. It uses the same numbers 0 to 2 for uri, version and
 * context, then returnCode at 3, message at 4 and description at 5. writeTo and readFrom must keep
 * these numbers paired.
 */
public final class UDBResponseHeader extends JceStruct implements Cloneable {

    public int uri = 0;

    public String version = "";

    public String context = "";

    public int returnCode = 0;

    public String message = "";

    public String description = "";

    public UDBResponseHeader() {
    }

    /**
     * Arguments are stored as given. A null string here is later skipped by writeTo, except
     * version, which is always passed on.
     */
    public UDBResponseHeader(int uri, String version, String context, int returnCode, String message, String description) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    public String className() {
        return "YaoGuo.UDBResponseHeader";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UDBResponseHeader";
    }

    public int getUri() {
        return this.uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UDBResponseHeader t = (UDBResponseHeader) o;
        return e.a(this.uri, t.uri) && e.a((Object) this.version, (Object) t.version) && e.a((Object) this.context, (Object) t.context) && e.a(this.returnCode, t.returnCode) && e.a((Object) this.message, (Object) t.message) && e.a((Object) this.description, (Object) t.description);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone. With Cloneable implemented the catch never runs, so this
     * does not return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The two ints are always written, so a returnCode of 0 goes out as well. Null strings other
     * than version are skipped.
     */
    public void writeTo(d _os) {
        _os.a(this.uri, 0);
        _os.c(this.version, 1);
        if (this.context != null) {
            _os.c(this.context, 2);
        }
        _os.a(this.returnCode, 3);
        if (this.message != null) {
            _os.c(this.message, 4);
        }
        if (this.description != null) {
            _os.c(this.description, 5);
        }
    }

    /**
     * Only uri and version are read with true. returnCode, message and description are read with
     * false, and each result replaces its field.
     */
    public void readFrom(c _is) {
        this.uri = _is.a(this.uri, 0, true);
        this.version = _is.a(1, true);
        this.context = _is.a(2, false);
        this.returnCode = _is.a(this.returnCode, 3, false);
        this.message = _is.a(4, false);
        this.description = _is.a(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.uri, "uri");
        _ds.a(this.version, "version");
        _ds.a(this.context, "context");
        _ds.a(this.returnCode, "returnCode");
        _ds.a(this.message, "message");
        _ds.a(this.description, "description");
    }
}
