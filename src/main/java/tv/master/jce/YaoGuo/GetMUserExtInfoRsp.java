/*
 * Carries four string fields (name, address, phone, extra) as a JCE struct that is encoded to and
 * decoded from a tagged binary stream. writeTo puts the fields at tags 0 to 3 and readFrom pulls
 * them back from the same tags, so the two methods must keep the same tag order. equals, clone and
 * display cover the same four fields, and the getters and setters only read or replace them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMUserExtInfoRsp extends JceStruct implements Cloneable {
    /**
     * Each field starts as an empty string rather than null, so a fresh instance writes all four
     * tags; writeTo leaves a field out only after it has been set to null.
     */
    public String name = "";
    public String address = "";
    public String phone = "";
    public String extra = "";

    public String className() {
        return "YaoGuo.GetMUserExtInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMUserExtInfoRsp";
    }

    public GetMUserExtInfoRsp() {
    }

    public GetMUserExtInfoRsp(String name, String address, String phone, String extra) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.extra = extra;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The argument must be this type: any other non-null object makes the cast throw
        // ClassCastException instead of returning false.
        GetMUserExtInfoRsp t = (GetMUserExtInfoRsp) o;
        return JceUtil.equals((Object) this.name, (Object) t.name) && JceUtil.equals((Object) this.address, (Object) t.address) && JceUtil.equals((Object) this.phone, (Object) t.phone) && JceUtil.equals((Object) this.extra, (Object) t.extra);
    }

    public int hashCode() {
        // Every call prints a stack trace and yields 0, so all instances share one hash code.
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
            // This stops the call only when assertions are enabled; otherwise null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.address != null) {
            _os.write(this.address, 1);
        }
        if (this.phone != null) {
            _os.write(this.phone, 2);
        }
        if (this.extra != null) {
            _os.write(this.extra, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional, matching writeTo, which may skip any of them.
        this.name = _is.readString(0, false);
        this.address = _is.readString(1, false);
        this.phone = _is.readString(2, false);
        this.extra = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.address, "address");
        _ds.display(this.phone, "phone");
        _ds.display(this.extra, "extra");
    }
}
