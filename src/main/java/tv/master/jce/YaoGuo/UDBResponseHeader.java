/*
 * Holds a response header that repeats uri, version and context and adds a returnCode with message
 * and description strings, converting it to and from the Jce tagged binary format. writeTo emits
 * the six fields under tags 0 to 5 in declaration order, and readFrom reads the same tags. A
 * change to one tag therefore needs the matching change in the other method and in any peer that
 * reads the data. Only uri and version are read as required; the other four tags are optional.
 * display writes every field with its name for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UDBResponseHeader extends JceStruct implements Cloneable {

    public int uri = 0;

    public String version = "";

    public String context = "";

    /**
     * Tag 3; it is always written as an int and read as optional.
     */
    public int returnCode = 0;

    public String message = "";

    public String description = "";

    public UDBResponseHeader() {
    }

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
        // Compares all six fields through JceUtil, so two headers that differ only in description
        // are unequal.
        return JceUtil.equals(this.uri, t.uri) && JceUtil.equals((Object) this.version, (Object) t.version) && JceUtil.equals((Object) this.context, (Object) t.context) && JceUtil.equals(this.returnCode, t.returnCode) && JceUtil.equals((Object) this.message, (Object) t.message) && JceUtil.equals((Object) this.description, (Object) t.description);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // With assertions disabled, a refused clone makes this method return null instead of
            // failing.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uri, 0);
        _os.write(this.version, 1);
        // Null strings at tags 2, 4 and 5 are skipped rather than written, while version at tag 1
        // has no such check.
        if (this.context != null) {
            _os.write(this.context, 2);
        }
        _os.write(this.returnCode, 3);
        if (this.message != null) {
            _os.write(this.message, 4);
        }
        if (this.description != null) {
            _os.write(this.description, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The first two tags are required, matching the header fields that writeTo always emits.
        this.uri = _is.read(this.uri, 0, true);
        this.version = _is.readString(1, true);
        this.context = _is.readString(2, false);
        // The current returnCode is the fallback, so decoding into a reused instance keeps its old
        // code when tag 3 is missing; a fresh instance keeps 0.
        this.returnCode = _is.read(this.returnCode, 3, false);
        this.message = _is.readString(4, false);
        this.description = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uri, "uri");
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
    }
}
