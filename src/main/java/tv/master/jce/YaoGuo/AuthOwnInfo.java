/*
 * Holds one user's authentication record as a JCE struct of ten fields: ids, a type and a verified
 * flag, password and salt strings, and register and login times with their IPs. Both constructors
 * and readFrom set every value through the setters, while writeTo reads the fields directly.
 * writeTo and readFrom use tags 0 to 9 in the same order, and a null string is left out when
 * writing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AuthOwnInfo extends JceStruct implements Cloneable {
    static int cache_eAuthType = 0;
    static int cache_eVerified = 0;
    public int eAuthType = 0;
    public String sIdentifier = "";
    public long lUserId = 0;
    public int eVerified = 0;
    public String sPassword = "";
    public String sSalt = "";
    public int iRegisterTime = 0;
    public String sRegisterIp = "";
    public int iLoginTime = 0;
    public String sLoginIp = "";

    public String className() {
        // The short name carries the Master prefix, while fullClassName uses the YaoGuo package.
        return "Master.AuthOwnInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AuthOwnInfo";
    }

    /**
     * Passes each field's own initial value back through its setter, so a new object holds 0s and
     * empty strings, exactly as the field initializers set them.
     */
    public AuthOwnInfo() {
        setEAuthType(this.eAuthType);
        setSIdentifier(this.sIdentifier);
        setLUserId(this.lUserId);
        setEVerified(this.eVerified);
        setSPassword(this.sPassword);
        setSSalt(this.sSalt);
        setIRegisterTime(this.iRegisterTime);
        setSRegisterIp(this.sRegisterIp);
        setILoginTime(this.iLoginTime);
        setSLoginIp(this.sLoginIp);
    }

    /**
     * Uses the setters instead of plain assignment, so anything added to a setter also applies
     * here and in readFrom.
     */
    public AuthOwnInfo(int eAuthType, String sIdentifier, long lUserId, int eVerified, String sPassword, String sSalt, int iRegisterTime, String sRegisterIp, int iLoginTime, String sLoginIp) {
        setEAuthType(eAuthType);
        setSIdentifier(sIdentifier);
        setLUserId(lUserId);
        setEVerified(eVerified);
        setSPassword(sPassword);
        setSSalt(sSalt);
        setIRegisterTime(iRegisterTime);
        setSRegisterIp(sRegisterIp);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    public int getEAuthType() {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType) {
        this.eAuthType = eAuthType;
    }

    public String getSIdentifier() {
        return this.sIdentifier;
    }

    public void setSIdentifier(String sIdentifier) {
        this.sIdentifier = sIdentifier;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public int getEVerified() {
        return this.eVerified;
    }

    public void setEVerified(int eVerified) {
        this.eVerified = eVerified;
    }

    public String getSPassword() {
        return this.sPassword;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getSSalt() {
        return this.sSalt;
    }

    public void setSSalt(String sSalt) {
        this.sSalt = sSalt;
    }

    public int getIRegisterTime() {
        return this.iRegisterTime;
    }

    public void setIRegisterTime(int iRegisterTime) {
        this.iRegisterTime = iRegisterTime;
    }

    public String getSRegisterIp() {
        return this.sRegisterIp;
    }

    public void setSRegisterIp(String sRegisterIp) {
        this.sRegisterIp = sRegisterIp;
    }

    public int getILoginTime() {
        return this.iLoginTime;
    }

    public void setILoginTime(int iLoginTime) {
        this.iLoginTime = iLoginTime;
    }

    public String getSLoginIp() {
        return this.sLoginIp;
    }

    public void setSLoginIp(String sLoginIp) {
        this.sLoginIp = sLoginIp;
    }

    @Override
    public boolean equals(Object o) {
        // The identity test returns true at once for the same object. The getClass check returns
        // false for null or a different class before the cast runs.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthOwnInfo that = (AuthOwnInfo) o;
        // All ten fields must match. Strings go through JceUtil's Object overload and numbers
        // through its primitive overloads.
        if (!JceUtil.equals(this.eAuthType, that.eAuthType) || !JceUtil.equals((Object) this.sIdentifier, (Object) that.sIdentifier) || !JceUtil.equals(this.lUserId, that.lUserId) || !JceUtil.equals(this.eVerified, that.eVerified) || !JceUtil.equals((Object) this.sPassword, (Object) that.sPassword) || !JceUtil.equals((Object) this.sSalt, (Object) that.sSalt) || !JceUtil.equals(this.iRegisterTime, that.iRegisterTime) || !JceUtil.equals((Object) this.sRegisterIp, (Object) that.sRegisterIp) || !JceUtil.equals(this.iLoginTime, that.iLoginTime) || !JceUtil.equals((Object) this.sLoginIp, (Object) that.sLoginIp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so every record, equal or not, has hash
        // 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone copies the primitives and refers to the same String objects,
            // which cannot change.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers follow field order from 0 to 9. Changing one here means changing the same
        // tag in readFrom.
        _os.write(this.eAuthType, 0);
        // Each string field is written only when it is non-null. Numbers are always written, even
        // when they are 0.
        if (this.sIdentifier != null) {
            _os.write(this.sIdentifier, 1);
        }
        _os.write(this.lUserId, 2);
        _os.write(this.eVerified, 3);
        if (this.sPassword != null) {
            _os.write(this.sPassword, 4);
        }
        if (this.sSalt != null) {
            _os.write(this.sSalt, 5);
        }
        _os.write(this.iRegisterTime, 6);
        if (this.sRegisterIp != null) {
            _os.write(this.sRegisterIp, 7);
        }
        _os.write(this.iLoginTime, 8);
        if (this.sLoginIp != null) {
            _os.write(this.sLoginIp, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the default. Strings use readString, which
        // takes no default.
        setEAuthType(_is.read(this.eAuthType, 0, false));
        setSIdentifier(_is.readString(1, false));
        setLUserId(_is.read(this.lUserId, 2, false));
        setEVerified(_is.read(this.eVerified, 3, false));
        setSPassword(_is.readString(4, false));
        setSSalt(_is.readString(5, false));
        setIRegisterTime(_is.read(this.iRegisterTime, 6, false));
        setSRegisterIp(_is.readString(7, false));
        setILoginTime(_is.read(this.iLoginTime, 8, false));
        setSLoginIp(_is.readString(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all ten fields in tag order, each labelled with its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eAuthType, "eAuthType");
        _ds.display(this.sIdentifier, "sIdentifier");
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.eVerified, "eVerified");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.sSalt, "sSalt");
        _ds.display(this.iRegisterTime, "iRegisterTime");
        _ds.display(this.sRegisterIp, "sRegisterIp");
        _ds.display(this.iLoginTime, "iLoginTime");
        _ds.display(this.sLoginIp, "sLoginIp");
    }
}
