/*
 * Check-in request whose only field is a nested UserId under Jce tag 0. writeTo leaves the tag out
 * when tId is null, and readFrom treats the tag as optional, using the static defaultTId only as a
 * type template for the decoder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CheckinReq extends JceStruct implements Cloneable {
    static UserId defaultTId = new UserId();
    /**
     * Null by default, so a newly built request writes an empty payload until a UserId is set.
     */
    public UserId tId = null;

    public String className() {
        return "YaoGuo.CheckinReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CheckinReq";
    }

    public CheckinReq() {
    }

    public CheckinReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.tId, ((CheckinReq) o).tId);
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
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Because of the optional flag, a payload with no tag 0 decodes without error.
        this.tId = (UserId) _is.read((JceStruct) defaultTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tId, "tId");
    }
}
