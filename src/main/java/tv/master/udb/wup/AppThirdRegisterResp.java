/*
 * Carries the reply to a third-party registration: a response header, optional login data and a
 * session data string, serialised as JCE tags 0 to 2. writeTo and readFrom use the same tag
 * numbers, and the header is the only field both write unconditionally and read as required. The
 * two static cache fields are shared type templates filled lazily by readFrom.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppThirdRegisterResp extends JceStruct implements Cloneable {
    /**
     * Shared across instances; readFrom creates it only when it is still null and passes it to the
     * stream to describe tag 1.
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

    /**
     * Same class and matching header, loginData and sessionData under JceUtil.equals; anything
     * else, including null, is unequal.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppThirdRegisterResp resp = (AppThirdRegisterResp) o;
            if ((JceUtil.equals(this.header, resp.header)) && (JceUtil.equals(this.loginData, resp.loginData)) && (JceUtil.equals(this.sessionData, resp.sessionData))) {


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
     * loginData and sessionData are omitted when null, which readFrom accepts because both are
     * optional there.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        if (this.loginData != null) {
            out.write(this.loginData, 1);
        }
        if (this.sessionData != null) {
            out.write(this.sessionData, 2);
        }
    }

    /**
     * Header must be present at tag 0; tags 1 and 2 may be missing from the stream.
     */
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = ((ResponseHeader) in.read(cache_header, 0, true));
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = ((AppLoginData) in.read(cache_loginData, 1, false));

        this.sessionData = in.readString(2, false);
    }

    /**
     * Writes the three fields with their labels at the given indentation level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.loginData, "loginData");
        formatter.display(this.sessionData, "sessionData");
    }
}
