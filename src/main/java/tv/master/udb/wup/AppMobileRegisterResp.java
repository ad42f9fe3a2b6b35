package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Registration reply: header at 0 and loginData at 1, as in AppLoginDataResp, plus sessionData at
 * 2.
 */
public final class AppMobileRegisterResp extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    /**
     * Starts as "". readFrom always assigns a new value, and writeTo skips the field only when it
     * is null.
     */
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
        if (!e.a(this.header, _o.header) || !e.a(this.loginData, _o.loginData) || !e.a((Object) this.sessionData, (Object) _o.sessionData)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace. Equal objects still agree.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy. header and loginData are shared, and the String needs no copy since it is
     * immutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Only header is written unconditionally. loginData and sessionData are dropped when null.
     */
    public void writeTo(d _os) {
        _os.a(this.header, 0);
        if (this.loginData != null) {
            _os.a(this.loginData, 1);
        }
        if (this.sessionData != null) {
            _os.c(this.sessionData, 2);
        }
    }

    public void readFrom(c _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = (ResponseHeader) _is.b(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = (AppLoginData) _is.b(cache_loginData, 1, false);
        this.sessionData = _is.a(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.loginData, "loginData");
        _ds.a(this.sessionData, "sessionData");
    }
}
