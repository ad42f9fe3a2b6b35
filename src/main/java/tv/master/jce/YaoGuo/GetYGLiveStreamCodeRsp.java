package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Reply with an upstream URL at number 0 and a stream name at number 1. Both strings default to
 * empty.
 */
public final class GetYGLiveStreamCodeRsp extends JceStruct implements Cloneable {
    public String sStreamName = "";
    public String sUpStreamUrl = "";

    public String className() {
        return "YaoGuo.GetYGLiveStreamCodeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveStreamCodeRsp";
    }

    public GetYGLiveStreamCodeRsp() {
    }

    /**
     * The parameters take the URL first and the name second, the reverse of the field
     * declarations.
     */
    public GetYGLiveStreamCodeRsp(String sUpStreamUrl, String sStreamName) {
        this.sUpStreamUrl = sUpStreamUrl;
        this.sStreamName = sStreamName;
    }

    public String getSUpStreamUrl() {
        return this.sUpStreamUrl;
    }

    public void setSUpStreamUrl(String sUpStreamUrl) {
        this.sUpStreamUrl = sUpStreamUrl;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveStreamCodeRsp t = (GetYGLiveStreamCodeRsp) o;
        if (!e.a((Object) this.sUpStreamUrl, (Object) t.sUpStreamUrl) || !e.a((Object) this.sStreamName, (Object) t.sStreamName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Each string is written only when non-null, so a null passed to the setter or constructor
     * leaves that number out.
     */
    public void writeTo(d _os) {
        if (this.sUpStreamUrl != null) {
            _os.c(this.sUpStreamUrl, 0);
        }
        if (this.sStreamName != null) {
            _os.c(this.sStreamName, 1);
        }
    }

    /**
     * Neither read is given the current value, so the empty-string defaults are not passed in.
     */
    public void readFrom(c _is) {
        this.sUpStreamUrl = _is.a(0, false);
        this.sStreamName = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.sUpStreamUrl, "sUpStreamUrl");
        _ds.a(this.sStreamName, "sStreamName");
    }
}
