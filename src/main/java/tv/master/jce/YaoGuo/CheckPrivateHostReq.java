/*
 * Request that pairs a nested UserId with a private host string, encoded as Jce tags 0 and 1.
 * writeTo skips any null field and readFrom reads both tags as optional, so a partly filled
 * request still round-trips. The static defaultTId is only a type template for decoding the nested
 * struct, and writeTo writes this.tId, never the template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CheckPrivateHostReq extends JceStruct implements Cloneable {
    /**
     * One instance is shared by every CheckPrivateHostReq. It is passed to the decoder so the
     * decoder knows which struct type to build for tag 0, so its contents must stay unchanged.
     */
    static UserId defaultTId = new UserId();
    public UserId tId = null;
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.CheckPrivateHostReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CheckPrivateHostReq";
    }

    public CheckPrivateHostReq() {
    }

    public CheckPrivateHostReq(UserId tId, String sPrivateHost) {
        this.tId = tId;
        this.sPrivateHost = sPrivateHost;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CheckPrivateHostReq otherObj = (CheckPrivateHostReq) o;
        if (JceUtil.equals(this.tId, otherObj.tId) && JceUtil.equals((Object) this.sPrivateHost, (Object) otherObj.sPrivateHost)) {
            return true;
        }
        return false;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out entirely instead of writing an empty struct.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // tId is reassigned from the decoder's result rather than filled in place, so the
        // reference held before the read is dropped.
        this.tId = (UserId) _is.read((JceStruct) defaultTId, 0, false);
        this.sPrivateHost = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sPrivateHost, "sPrivateHost");
    }
}
