/*
 * Carries the inputs for changing a credential as JCE tags 0 through 4: an identifier, an int auth
 * type, the current and new password strings and an int expiry value. writeTo always emits the
 * ints and emits each string only when it is non-null, and readFrom reads the five tags in the
 * same ascending order. Its protocol name begins with "Master." while the other structs here begin
 * with "YaoGuo.". equals compares all five fields, and display prints each one by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateCredentialReq extends JceStruct implements Cloneable {

    static int cache_eAuthType;
    public String sIdentifier = "";
    /**
     * A plain int, so any value is accepted; nothing here limits it to a fixed set of auth types.
     */
    public int eAuthType = 0;
    public String sPassword = "";
    public String sNewPassword = "";
    /**
     * Written on every encode, even when it is still 0.
     */
    public int iExpiredTime = 0;

    public String className() {
        return "Master.UpdateCredentialReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateCredentialReq";
    }

    /**
     * Re-applies the initializers, leaving the three strings empty and both ints at 0.
     */
    public UpdateCredentialReq() {
        setSIdentifier(this.sIdentifier);
        setEAuthType(this.eAuthType);
        setSPassword(this.sPassword);
        setSNewPassword(this.sNewPassword);
        setIExpiredTime(this.iExpiredTime);
    }

    public UpdateCredentialReq(String sIdentifier, int eAuthType, String sPassword, String sNewPassword, int iExpiredTime) {
        setSIdentifier(sIdentifier);
        setEAuthType(eAuthType);
        setSPassword(sPassword);
        setSNewPassword(sNewPassword);
        setIExpiredTime(iExpiredTime);
    }

    public String getSIdentifier() {
        return this.sIdentifier;
    }

    public void setSIdentifier(String sIdentifier) {
        this.sIdentifier = sIdentifier;
    }

    public int getEAuthType() {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType) {
        this.eAuthType = eAuthType;
    }

    public String getSPassword() {
        return this.sPassword;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getSNewPassword() {
        return this.sNewPassword;
    }

    public void setSNewPassword(String sNewPassword) {
        this.sNewPassword = sNewPassword;
    }

    public int getIExpiredTime() {
        return this.iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateCredentialReq t = (UpdateCredentialReq) o;
        // Checks the fields in declaration order and returns false at the first mismatch; all five
        // must match for true.
        if (!JceUtil.equals(this.sIdentifier, t.sIdentifier) || !JceUtil.equals(this.eAuthType, t.eAuthType) || !JceUtil.equals(this.sPassword, t.sPassword) || !JceUtil.equals(this.sNewPassword, t.sNewPassword) || !JceUtil.equals(this.iExpiredTime, t.iExpiredTime)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace on each call and returns 0, so every instance used as a hash key lands
     * in one bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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
        // Null strings are skipped tag by tag. For example, a request with only sNewPassword null
        // encodes tags 0, 1, 2 and 4.
        if (this.sIdentifier != null) {
            _os.write(this.sIdentifier, 0);
        }
        _os.write(this.eAuthType, 1);
        if (this.sPassword != null) {
            _os.write(this.sPassword, 2);
        }
        if (this.sNewPassword != null) {
            _os.write(this.sNewPassword, 3);
        }
        _os.write(this.iExpiredTime, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Strings use readString, which takes no default, so a missing tag replaces the field with
        // whatever the stream returns rather than keeping the current value. The ints at tags 1
        // and 4 do keep theirs.
        setSIdentifier(_is.readString(0, false));
        setEAuthType(_is.read(this.eAuthType, 1, false));
        setSPassword(_is.readString(2, false));
        setSNewPassword(_is.readString(3, false));
        setIExpiredTime(_is.read(this.iExpiredTime, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIdentifier, "sIdentifier");
        _ds.display(this.eAuthType, "eAuthType");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.sNewPassword, "sNewPassword");
        _ds.display(this.iExpiredTime, "iExpiredTime");
    }
}
