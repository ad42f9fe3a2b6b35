/*
 * Wraps a single user identifier in a Jce request, stored under tag 0. The identifier is written
 * only when non-null and read back as optional through a shared static template. equals, clone and
 * display each work on that one field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserDeviceInfoReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportUserDeviceInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportUserDeviceInfoReq";
    }

    public ReportUserDeviceInfoReq() {
        this.tId = null;
    }

    public ReportUserDeviceInfoReq(UserId tId2) {
        this.tId = null;
        this.tId = tId2;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    /**
     * Type template for decoding tag 0. readFrom passes it to the stream to say which struct to
     * return.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;

    /**
     * A null argument gives false. Any other argument must be this class, since the cast is
     * unchecked.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportUserDeviceInfoReq t = (ReportUserDeviceInfoReq)o;
        return JceUtil.equals(this.tId, t.tId);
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
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

    }


    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
