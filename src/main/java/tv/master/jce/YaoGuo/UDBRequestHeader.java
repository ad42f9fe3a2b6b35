/*
 * Holds a request header of four fields, an integer uri and the strings version, context and
 * appId, and converts it to and from the Jce tagged binary format. writeTo emits each field under
 * a fixed tag from 0 to 3, and readFrom reads the same tags back, so the two methods must keep
 * their tag numbers in step. display renders every field with its name for debug text. Instances
 * are mutable and share no static state.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UDBRequestHeader extends JceStruct implements Cloneable {

    /**
     * Tag 0 on the wire; it is always written, and readFrom reads it as required.
     */
    public int uri = 0;

    /**
     * Tag 1; writeTo writes it without a null check and readFrom reads it as required.
     */
    public String version = "";

    public String context = "";

    public String appId = "";

    public UDBRequestHeader() {
    }

    public UDBRequestHeader(int uri, String version, String context, String appId) {
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
    }

    public String className() {
        return "YaoGuo.UDBRequestHeader";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UDBRequestHeader";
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

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UDBRequestHeader t = (UDBRequestHeader) o;
        // Compares all four fields in order through JceUtil, stopping at the first field that
        // differs.
        return JceUtil.equals(this.uri, t.uri) && JceUtil.equals((Object) this.version, (Object) t.version) && JceUtil.equals((Object) this.context, (Object) t.context) && JceUtil.equals((Object) this.appId, (Object) t.appId);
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
            // If the superclass refuses to clone, this fails only when assertions are enabled;
            // otherwise the method returns null.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uri, 0);
        _os.write(this.version, 1);
        // A null context or appId is left out of the stream, so a reader sees that tag as absent.
        if (this.context != null) {
            _os.write(this.context, 2);
        }
        if (this.appId != null) {
            _os.write(this.appId, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current uri is passed as the value to keep if the tag is missing, and the true flag
        // marks tags 0 and 1 as required, matching the two fields writeTo always emits.
        this.uri = _is.read(this.uri, 0, true);
        this.version = _is.readString(1, true);
        this.context = _is.readString(2, false);
        this.appId = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uri, "uri");
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.appId, "appId");
    }
}
