/*
 * Holds the reply to a mobile registration: a response header, optional login data and a session
 * string, encoded in the Jce tag format under tags 0 to 2. writeTo and readFrom walk the tags in
 * the same ascending order. Only the header is required on read, while loginData and sessionData
 * are written only when non-null. display prints all three fields by name.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppMobileRegisterResp extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ResponseHeader cache_header;
    /**
     * Created by the first readFrom and reused across all instances afterwards.
     */
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String sessionData = "";

    public String className() {
        return "wup.AppMobileRegisterResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppMobileRegisterResp";
    }

    public AppMobileRegisterResp() {
    }

    public AppMobileRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMobileRegisterResp _o = (AppMobileRegisterResp) o;
        // Compares header, loginData and sessionData in that order and returns false at the first
        // difference.
        if (!JceUtil.equals(this.header, _o.header) || !JceUtil.equals(this.loginData, _o.loginData) || !JceUtil.equals((Object) this.sessionData, (Object) _o.sessionData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each call prints a stack trace and returns 0, so every instance gets the same hash.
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
        // The header is written unconditionally, to match its required read at tag 0.
        _os.write(this.header, 0);
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }
        // A null sessionData leaves tag 2 out of the stream, and the other optional field,
        // loginData, is handled the same way.
        if (this.sessionData != null) {
            _os.write(this.sessionData, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        // This read runs AppLoginData.readFrom, so a loginData at tag 1 that lacks its uid or hyid
        // makes the whole decode fail.
        this.loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
        // sessionData is reassigned from the stream on every decode, whether or not tag 2 is
        // present.
        this.sessionData = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.sessionData, "sessionData");
    }
}
