/*
 * Holds one user id and converts it to and from the tagged JCE wire format. writeTo puts lUid at
 * tag 0 and readFrom reads the same tag back, so both methods must keep the same tag number.
 * display renders the field as text, and equals compares that single field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserDeviceInfoReq extends JceStruct implements Cloneable {

    public long lUid = 0;

    public String className() {
        return "YaoGuo.QueryUserDeviceInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserDeviceInfoReq";
    }

    /**
     * Passing the field's own default through the setter leaves lUid at 0.
     */
    public QueryUserDeviceInfoReq() {
        this.setLUid(this.lUid);
    }

    public QueryUserDeviceInfoReq(long lUid) {
        this.setLUid(lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserDeviceInfoReq t = (QueryUserDeviceInfoReq) o;
            result = JceUtil.equals(this.lUid, t.lUid);
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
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
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional, and the current lUid is passed in as the value
        // to keep when the tag is absent.
        this.setLUid(_is.read(this.lUid, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
    }
}
