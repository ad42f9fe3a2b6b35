/*
 * Carries the reply to a third-party login: a response header, optional login data, a refresh
 * token and an open id, moved to and from the JCE tagged binary format. writeTo emits the fields
 * under tags 0 to 3 and readFrom reads the same tags back, so tag numbers and types in the two
 * methods must stay paired. The static cache fields belong to the class and serve readFrom only as
 * type templates.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppThirdLoginResp extends JceStruct
        implements Cloneable {
    /**
     * Created lazily by readFrom on its first call and then reused by every later decode; the
     * stream uses this instance to know which struct type tag 1 holds.
     */
    static AppLoginData cache_loginData;
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String refreshToken = "";

    public String openId = "";

    public AppThirdLoginResp() {
    }

    public String className() {
        return "wup.AppThirdLoginResp";

    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppThirdLoginResp";
    }

    public AppThirdLoginResp(ResponseHeader header, AppLoginData loginData, String refreshToken, String openId) {
        this.header = header;
        this.loginData = loginData;
        this.refreshToken = refreshToken;
        this.openId = openId;
    }



    /**
     * Equal only when the other object is the same class and all four fields match under
     * JceUtil.equals, which is also applied to the object-valued header and loginData.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        AppThirdLoginResp resp = (AppThirdLoginResp) o;
        if ((JceUtil.equals(this.header, resp.header)) && (JceUtil.equals(this.loginData, resp.loginData)) && (JceUtil.equals(this.refreshToken, resp.refreshToken)) && (JceUtil.equals(this.openId, resp.openId))) {


        } else bool = false;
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
     * Tag 0 is written unconditionally; the other three are skipped when null, so a reply with a
     * null refreshToken has no tag 2 on the wire.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        if (this.loginData != null) {
            out.write(this.loginData, 1);
        }
        if (this.refreshToken != null) {
            out.write(this.refreshToken, 2);
        }
        if (this.openId != null) {
            out.write(this.openId, 3);
        }
    }

    /**
     * The header is read as required and the rest as optional, matching which fields writeTo may
     * leave out.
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
        this.refreshToken = in.readString(2, false);
        this.openId = in.readString(3, false);
    }

    /**
     * Appends each field with its label at the given nesting level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.loginData, "loginData");
        formatter.display(this.refreshToken, "refreshToken");


        formatter.display(this.openId, "openId");
    }
}
