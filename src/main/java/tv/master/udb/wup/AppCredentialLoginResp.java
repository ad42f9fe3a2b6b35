package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Reply with a header at number 0 and optional login data at number 1. writeTo and readFrom must
 * use the same numbers for each field, so change both together.
 */
public final class AppCredentialLoginResp extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;

    public String className() {
        return "wup.AppCredentialLoginResp";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppCredentialLoginResp";
    }

    public AppCredentialLoginResp() {
    }

    public AppCredentialLoginResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppCredentialLoginResp _o = (AppCredentialLoginResp) o;
        if (e.a(this.header, _o.header)) {
            return e.a(this.loginData, _o.loginData);
        }
        return false;
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace. This still agrees with
     * equals, because equal objects share the same hash.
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
     * Object.clone copies fields shallowly, so the copy shares its header and loginData objects
     * with this one.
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
     * header is written even when null, and readFrom reads it with true. loginData is skipped when
     * null, and readFrom reads it with false.
     */
    public void writeTo(d _os) {
        _os.a(this.header, 0);
        if (this.loginData != null) {
            _os.a(this.loginData, 1);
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
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.loginData, "loginData");
    }
}
