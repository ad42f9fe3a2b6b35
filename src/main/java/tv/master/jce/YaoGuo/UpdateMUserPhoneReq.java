/*
 * Carries a user identifier and a phone string as a Jce struct that can be serialized, parsed back
 * and printed. writeTo puts tId at tag 0 and sPhone at tag 1, skipping either one when it is null.
 * readFrom reads the same two tags back as optional fields, so the two methods must keep matching
 * tag numbers.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserPhoneReq extends JceStruct implements Cloneable {
    /**
     * Template instance handed to the input stream so it knows which struct type to decode for tag
     * 0. It is shared by every instance and is never filled with request data.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String sPhone = "";

    public String className() {
        return "YaoGuo.UpdateMUserPhoneReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpdateMUserPhoneReq";
    }

    public UpdateMUserPhoneReq() {
    }

    public UpdateMUserPhoneReq(UserId tId, String sPhone) {
        this.tId = tId;
        this.sPhone = sPhone;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UpdateMUserPhoneReq other = (UpdateMUserPhoneReq) o;
            // Fields are compared through JceUtil in tag order, and a mismatch in either one makes
            // the result false.
            if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals((Object) this.sPhone, (Object) other.sPhone)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sPhone != null) {
            _os.write(this.sPhone, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads pass false as the required flag, so a stream without tag 0 or tag 1 is not
        // treated as an error.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sPhone = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sPhone, "sPhone");
    }
}
