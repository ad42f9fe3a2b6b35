/*
 * Carries a phone-number lookup request as a JCE struct, with a UserId under tag 0 and the phone
 * string under tag 1. writeTo and readFrom must use the same tag number for each field, and
 * display prints the same fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 通过手机号码获取UID
 */
public final class QueryUIDByPhoneReq extends JceStruct implements Cloneable {
    /**
     * Shared template handed to the stream so readFrom knows to decode tag 0 as a UserId; it is
     * shared by all instances and used here only as that template.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String sPhone = "";

    public String className() {
        return "YaoGuo.QueryUIDByPhoneReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryUIDByPhoneReq";
    }

    public QueryUIDByPhoneReq() {
    }

    public QueryUIDByPhoneReq(UserId tId, String sPhone) {
        this.tId = tId;
        this.sPhone = sPhone;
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryUIDByPhoneReq queryuidbyphonereq = (QueryUIDByPhoneReq)obj;
        // Compares both fields through JceUtil.equals; a null argument returns false.
        return com.duowan.taf.jce.JceUtil.equals(tId, queryuidbyphonereq.tId) && com.duowan.taf.jce.JceUtil.equals((Object) sPhone, (Object) queryuidbyphonereq.sPhone);
    }

    public int hashCode() {
        // Every instance hashes to 0: an exception is thrown, caught and printed on each call.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    /**
     * Null fields are left off the stream, so a reader sees tag 0 or tag 1 as absent rather than
     * as a null value.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sPhone != null) {
            _os.write(sPhone, 1);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        tId = (UserId)_is.read(cache_tId, 0, false);
        sPhone = _is.readString(1, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        com.duowan.taf.jce.JceDisplayer b1 = new com.duowan.taf.jce.JceDisplayer(stringbuilder, i);
        b1.display(tId, "tId");
        b1.display(sPhone, "sPhone");
    }
}
