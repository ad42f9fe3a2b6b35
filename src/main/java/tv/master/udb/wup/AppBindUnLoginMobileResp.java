/*
 * A JCE struct whose only field is the response header at tag 0, written when not null and read
 * back as optional. equals and hashCode depend on that header alone.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Answer to AppBindUnLoginMobileReq.
 */
public final class AppBindUnLoginMobileResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header = new ResponseHeader();
    public ResponseHeader header = null;

    public String className() {
        return "wup.AppBindUnLoginMobileResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppBindUnLoginMobileResp";
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppBindUnLoginMobileResp)) {
            return false;
        }
        AppBindUnLoginMobileResp t = (AppBindUnLoginMobileResp) o;
        return JceUtil.equals(this.header, t.header);
    }

    /**
     * Even with one field the hash goes through Arrays.hashCode over a one-element array, so it
     * equals 31 plus the header's JceUtil hash.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.header)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Decoded against cache_header as the type template.
        this.header = (ResponseHeader) _is.read(cache_header, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
    }
}
