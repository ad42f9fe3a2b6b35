/*
 * Reports whether a captcha token passed a check, as a JCE struct holding the token and a boolean.
 * writeTo encodes the token under tag 0 and the flag under tag 1, and readFrom reads them back
 * from the same tags. display prints both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ValidateCaptchaTokenResultRsp extends JceStruct implements Cloneable {
    public boolean isValid;
    public String token;

    public String className() {
        return "YaoGuo.ValidateCaptchaTokenResultRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ValidateCaptchaTokenResultRsp";
    }

    /**
     * isValid starts as true, both here and in the two-argument constructor before its argument
     * replaces it. So an object built with no arguments reports valid until it is told otherwise.
     */
    public ValidateCaptchaTokenResultRsp() {
        this.token = "";
        this.isValid = true;
    }

    public ValidateCaptchaTokenResultRsp(String token, boolean isValid) {
        this.token = "";
        this.isValid = true;
        this.token = token;
        this.isValid = isValid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsValid() {
        return this.isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ValidateCaptchaTokenResultRsp t = (ValidateCaptchaTokenResultRsp) o;
        // The token is compared as an object and the flag as a boolean; either one differing gives
        // false.
        if (!JceUtil.equals((Object) this.token, (Object) t.token) || !JceUtil.equals(this.isValid, t.isValid)) {
            return false;
        }
        return true;
    }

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
        // A null token is left out of the stream, while isValid, being a primitive, is always
        // written.
        if (this.token != null) {
            _os.write(this.token, 0);
        }
        _os.write(this.isValid, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.token = _is.readString(0, false);
        // The current isValid is passed in as the default, so a message without tag 1 leaves the
        // flag unchanged. On a freshly built object that value is true, so a missing flag decodes
        // as valid.
        this.isValid = _is.read(this.isValid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.token, "token");
        _ds.display(this.isValid, "isValid");
    }
}
