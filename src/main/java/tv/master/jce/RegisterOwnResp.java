/*
 * Holds a response with an integer result code at tag 0 and a long user id at tag 1, in the Jce
 * tagged format. Both fields are primitives, so writeTo emits both tags every time and readFrom
 * needs no type templates. Each value read falls back to the field's current value when its tag is
 * missing.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegisterOwnResp extends JceStruct implements Cloneable {
    static int cache_eRspCode;
    public int eRspCode = 0;
    public long lUserId = 0;

    public String className() {
        return "Master.RegisterOwnResp";
    }

    public String fullClassName() {
        return "tv.master.jce.RegisterOwnResp";
    }

    /**
     * Both fields are already 0 from their initializers, so the setters store 0 again.
     */
    public RegisterOwnResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
    }

    public RegisterOwnResp(int eRspCode2, long lUserId2) {
        setERspCode(eRspCode2);
        setLUserId(lUserId2);
    }

    public int getERspCode() {
        return this.eRspCode;
    }

    public void setERspCode(int eRspCode2) {
        this.eRspCode = eRspCode2;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId2) {
        this.lUserId = lUserId2;
    }

    /**
     * Equality checks the runtime class, then compares the code and the id as numbers through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterOwnResp t = (RegisterOwnResp) o;
        if (!JceUtil.equals(this.eRspCode, t.eRspCode) || !JceUtil.equals(this.lUserId, t.lUserId)) {
            return false;
        }
        return true;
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A fresh response encodes 0 at tag 0 and 0 at tag 1. The id keeps its long type on the wire
     * because the long overload of write is used.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspCode, 0);
        _os.write(this.lUserId, 1);
    }

    /**
     * Reading tag 1 with a long fallback selects the long overload, so the id is decoded as a
     * long.
     */
    public void readFrom(JceInputStream _is) {
        setERspCode(_is.read(this.eRspCode, 0, false));
        setLUserId(_is.read(this.lUserId, 1, false));
    }

    /**
     * Both values are shown under their field names in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
        _ds.display(this.lUserId, "lUserId");
    }
}
