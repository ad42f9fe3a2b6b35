/*
 * Holds the reply to a credential login, made of a response header and optional login data, and
 * moves it to and from the Jce tag-based binary format. writeTo puts the header at tag 0 and
 * writes the login data at tag 1 only when it is present. readFrom reads the two fields back in
 * the same order and requires tag 0. display renders both fields as indented text.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppCredentialLoginResp extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ResponseHeader cache_header;
    /**
     * The prototypes are created lazily by the first readFrom and are then reused by every later
     * readFrom on any instance.
     */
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
        // Equality needs both header and loginData to match, and loginData is compared only after
        // the headers agree.
        if (JceUtil.equals(this.header, _o.header)) {
            return JceUtil.equals(this.loginData, _o.loginData);
        }
        return false;
    }

    public int hashCode() {
        // Every instance hashes to 0, and each call prints the stack trace of the caught exception
        // first.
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
        // The header has no null check, which matches its required status in readFrom, while a
        // null loginData leaves tag 1 out of the stream.
        _os.write(this.header, 0);
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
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
        this.loginData = (AppLoginData) _is.read(cache_loginData, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
    }
}
