/*
 * Request pairing a UserId with an sPhone string, carried in JCE tagged form as tId at tag 0 and
 * sPhone at tag 1. writeTo checks each field for null before writing it, and readFrom decodes tag
 * 0 using a lazily created static UserId template and tag 1 with readString, passing both through
 * the setters. equals treats two requests as equal when both fields match under JceUtil.equals.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserPhoneReq extends JceStruct implements Cloneable {
    public String sPhone;
    public UserId tId;

    public String className() {
        return "YaoGuo.UpdateMUserPhoneReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateMUserPhoneReq";
    }

    public UpdateMUserPhoneReq() {
        this.tId = null;
        // Starts as the empty string, so a request built without setting sPhone still writes tag
        // 1.
        this.sPhone = "";
        setTId(this.tId);
        setSPhone(this.sPhone);
    }

    public UpdateMUserPhoneReq(UserId tId, String sPhone) {
        this.tId = null;
        this.sPhone = "";
        setTId(tId);
        setSPhone(sPhone);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSPhone() {
        return this.sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateMUserPhoneReq t = (UpdateMUserPhoneReq) o;
            if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sPhone, t.sPhone)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Returns 0 for all instances after printing a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // For example, tId set and sPhone null writes tag 0 only.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sPhone != null) {
            _os.write(this.sPhone, 1);
        }
    }

    /**
     * Static, so one template serves every instance; it is only a type hint for decoding tag 0.
     */
    static UserId cache_tId = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Read order follows write order: tag 0, then tag 1.
        setSPhone(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sPhone, "sPhone");
    }
}
