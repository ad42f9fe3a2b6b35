package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Reply of AppBindNewMobileSmscodeReq; sessionData goes with the bind request.
 */
public final class AppBindNewMobileSmscodeResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public String sessionData = "";

    public String className() {
        return "wup.AppBindNewMobileSmscodeResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppBindNewMobileSmscodeResp";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppBindNewMobileSmscodeResp t = (AppBindNewMobileSmscodeResp) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.sessionData, t.sessionData);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{header, sessionData});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.sessionData != null) {
            _os.write(this.sessionData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, false);
        this.sessionData = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.sessionData, "sessionData");
    }
}
