package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response with header at 0, loginData at 1 and sessionData at 2. Where AppThirdLoginResp has
 * refreshToken and openId, this class has sessionData.
 */
public final class AppThirdRegisterResp extends JceStruct implements Cloneable {
    /**
     * Static and created lazily in readFrom, so one object serves every instance's read of field
     * 1.
     */
    static AppLoginData cache_loginData;
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String sessionData = "";

    public AppThirdRegisterResp() {
    }

    public String className() {
        return "wup.AppThirdRegisterResp";

    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppThirdRegisterResp";
    }

    public AppThirdRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppThirdRegisterResp resp = (AppThirdRegisterResp) o;
            // All three fields must match. Two responses with null sessionData compare on the
            // other two fields.
            if ((e.a(this.header, resp.header)) && (e.a(this.loginData, resp.loginData)) && (e.a(this.sessionData, resp.sessionData))) {


            } else bool = false;
        } else {
            return false;
        }
        return bool;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: header and loginData are shared with the original.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return cloned;
    }

    /**
     * header always goes out. loginData and sessionData are skipped when null, which matches
     * readFrom using true only for header.
     */
    public void writeTo(d out) {
        out.a(this.header, 0);
        if (this.loginData != null) {
            out.a(this.loginData, 1);
        }
        if (this.sessionData != null) {
            out.c(this.sessionData, 2);
        }
    }

    public void readFrom(c in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = ((ResponseHeader) in.b(cache_header, 0, true));
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = ((AppLoginData) in.b(cache_loginData, 1, false));

        this.sessionData = in.a(2, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.header, "header");
        formatter.a(this.loginData, "loginData");
        formatter.a(this.sessionData, "sessionData");
    }
}
