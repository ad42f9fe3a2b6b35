/*
 * Carries the account data returned after a login or registration: two ids, a passport, a
 * credential blob, a list of Biztoken entries, a Cookie, masked mobile and email strings, a
 * timestamp, a sub-uid, a status and a registration origin. writeTo emits the twelve fields under
 * tags 0 to 11, and readFrom decodes them in the same order. Only uid and hyid at tags 0 and 1 are
 * required. AppCredentialLoginResp, AppLoginDataResp and AppMobileRegisterResp nest this class as
 * their loginData field and call its readFrom when they decode their own tag 1.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppLoginData extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ArrayList<Biztoken> cache_biztoken_vec;
    /**
     * Like the list prototype above, these are static and built on the first readFrom, then shared
     * by all later decodes.
     */
    static Cookie cache_cookie;
    static byte[] cache_cred;
    /**
     * A fresh instance starts with numbers at 0 and strings empty, and an optional primitive tag
     * missing from the stream leaves that default in place.
     */
    public long uid = 0;
    public long hyid = 0;
    public String passport = "";
    public byte[] cred = null;
    public ArrayList<Biztoken> biztoken_vec = null;
    public Cookie cookie = null;
    public String mobileMask = "";
    public String emailMask = "";
    public long timestamp = 0;
    public long subUid = 0;
    public long status = 0;
    public int regOrigin = 0;

    public String className() {
        return "wup.AppLoginData";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppLoginData";
    }

    public AppLoginData() {
    }

    public AppLoginData(long uid, long hyid, String passport, byte[] cred, ArrayList<Biztoken> biztoken_vec, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin) {
        this.uid = uid;
        this.hyid = hyid;
        this.passport = passport;
        this.cred = cred;
        this.biztoken_vec = biztoken_vec;
        this.cookie = cookie;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.timestamp = timestamp;
        this.subUid = subUid;
        this.status = status;
        this.regOrigin = regOrigin;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppLoginData _o = (AppLoginData) o;
        // All twelve fields must match, and the && chain stops at the first one that differs.
        if (JceUtil.equals(this.uid, _o.uid) && JceUtil.equals(this.hyid, _o.hyid) && JceUtil.equals((Object) this.passport, (Object) _o.passport) && JceUtil.equals((Object) this.cred, (Object) _o.cred) && JceUtil.equals((Object) this.biztoken_vec, (Object) _o.biztoken_vec) && JceUtil.equals(this.cookie, _o.cookie) && JceUtil.equals((Object) this.mobileMask, (Object) _o.mobileMask) && JceUtil.equals((Object) this.emailMask, (Object) _o.emailMask) && JceUtil.equals(this.timestamp, _o.timestamp) && JceUtil.equals(this.subUid, _o.subUid) && JceUtil.equals(this.status, _o.status) && JceUtil.equals(this.regOrigin, _o.regOrigin)) {
            return true;
        }
        return false;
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
        // uid and hyid are written unconditionally because readFrom requires tags 0 and 1.
        _os.write(this.uid, 0);
        _os.write(this.hyid, 1);
        if (this.passport != null) {
            _os.write(this.passport, 2);
        }
        // Reference fields are skipped when null, so their tags are absent from the stream, while
        // the primitive fields from tag 8 on are always written.
        if (this.cred != null) {
            _os.write(this.cred, 3);
        }
        if (this.biztoken_vec != null) {
            _os.write(this.biztoken_vec, 4);
        }
        if (this.cookie != null) {
            _os.write(this.cookie, 5);
        }
        if (this.mobileMask != null) {
            _os.write(this.mobileMask, 6);
        }
        if (this.emailMask != null) {
            _os.write(this.emailMask, 7);
        }
        _os.write(this.timestamp, 8);
        _os.write(this.subUid, 9);
        _os.write(this.status, 10);
        _os.write(this.regOrigin, 11);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as required, so a stream missing either one fails to decode rather
        // than keeping the default 0.
        this.uid = _is.read(this.uid, 0, true);
        this.hyid = _is.read(this.hyid, 1, true);
        this.passport = _is.readString(2, false);
        if (cache_cred == null) {
            // The one-byte prototype makes tag 3 decode as a byte array.
            cache_cred = new byte[1];
            cache_cred[0] = (byte) 0;
        }
        this.cred = _is.read(cache_cred, 3, false);
        if (cache_biztoken_vec == null) {
            // The list prototype holds one Biztoken so the reader knows to build Biztoken elements
            // for tag 4.
            cache_biztoken_vec = new ArrayList<>();
            cache_biztoken_vec.add(new Biztoken());
        }
        this.biztoken_vec = (ArrayList) _is.read((Object) cache_biztoken_vec, 4, false);
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        this.cookie = (Cookie) _is.read(cache_cookie, 5, false);
        this.mobileMask = _is.readString(6, false);
        this.emailMask = _is.readString(7, false);
        // Each primitive read passes the current field as its fallback. For example, a stream
        // without tag 10 leaves status at 0 on a fresh instance.
        this.timestamp = _is.read(this.timestamp, 8, false);
        this.subUid = _is.read(this.subUid, 9, false);
        this.status = _is.read(this.status, 10, false);
        this.regOrigin = _is.read(this.regOrigin, 11, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.hyid, "hyid");
        _ds.display(this.passport, "passport");
        _ds.display(this.cred, "cred");
        _ds.display(this.biztoken_vec, "biztoken_vec");
        _ds.display(this.cookie, "cookie");
        _ds.display(this.mobileMask, "mobileMask");
        _ds.display(this.emailMask, "emailMask");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.subUid, "subUid");
        _ds.display(this.status, "status");
        _ds.display(this.regOrigin, "regOrigin");
    }
}
