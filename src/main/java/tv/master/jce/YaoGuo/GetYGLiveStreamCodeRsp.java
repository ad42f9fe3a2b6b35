/*
 * Response struct holding two strings, sUpStreamUrl at tag 0 and sStreamName at tag 1, serialized
 * with JCE. Each string is written only when it is non-null, and readFrom assigns both from the
 * stream.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveStreamCodeRsp extends JceStruct implements Cloneable {
    /**
     * Declared in a different order from the tags; sStreamName travels at tag 1 and sUpStreamUrl
     * at tag 0.
     */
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
     * The URL comes first here, matching its tag 0.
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
        // Both strings are compared as Objects through JceUtil.
        if (!JceUtil.equals((Object) this.sUpStreamUrl, (Object) t.sUpStreamUrl) || !JceUtil.equals((Object) this.sStreamName, (Object) t.sStreamName)) {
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

    public void writeTo(JceOutputStream _os) {
        // Each string is guarded on its own, so one can be sent without the other; an empty string
        // is still written.
        if (this.sUpStreamUrl != null) {
            _os.write(this.sUpStreamUrl, 0);
        }
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both fields are assigned from readString whether or not their tag is present, since no
        // current value is passed as a fallback.
        this.sUpStreamUrl = _is.readString(0, false);
        this.sStreamName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUpStreamUrl, "sUpStreamUrl");
        _ds.display(this.sStreamName, "sStreamName");
    }
}
