/*
 * Holds account data from a web login as a JCE struct. It carries two long ids (uid and hyid), a
 * passport string, a nested Cookie, masked mobile and email strings, a timestamp, a subUid, a
 * status and a regOrigin code. writeTo emits tags 0 to 9 and readFrom reads them back in the same
 * order, with only uid and hyid required. Optional strings and the cookie are skipped on write
 * when null, while the numeric fields are always written. The nested Cookie is decoded through a
 * lazily created static instance shared by all WebLoginData objects.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WebLoginData extends JceStruct
        implements Cloneable
{

    public WebLoginData()
    {
        uid = 0L;
        hyid = 0L;
        passport = "";
        cookie = null;
        mobileMask = "";
        emailMask = "";
        timestamp = 0L;
        subUid = 0L;
        status = 0L;
        regOrigin = 0;
    }

    /**
     * Arguments overwrite the defaults, so null strings or a null cookie pass through and are then
     * omitted by writeTo.
     */
    public WebLoginData(long uid, long hyid, String passport, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin)
    {
        this.uid = 0L;
        this.hyid = 0L;
        this.passport = "";
        this.cookie = null;
        this.mobileMask = "";
        this.emailMask = "";
        this.timestamp = 0L;
        this.subUid = 0L;
        this.status = 0L;
        this.regOrigin = 0;
        this.uid = uid;
        this.hyid = hyid;
        this.passport = passport;
        this.cookie = cookie;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.timestamp = timestamp;
        this.subUid = subUid;
        this.status = status;
        this.regOrigin = regOrigin;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        WebLoginData weblogindata = (WebLoginData)o;
        // Equality compares all ten fields, the nested cookie included.
        return JceUtil.equals(uid, weblogindata.uid) && JceUtil.equals(hyid, weblogindata.hyid) && JceUtil.equals((Object)passport, (Object)weblogindata.passport) && JceUtil.equals(cookie, weblogindata.cookie) && JceUtil.equals((Object)mobileMask, (Object)weblogindata.mobileMask) && JceUtil.equals((Object)emailMask, (Object)weblogindata.emailMask) && JceUtil.equals(timestamp, weblogindata.timestamp) && JceUtil.equals(subUid, weblogindata.subUid) && JceUtil.equals(status, weblogindata.status) && JceUtil.equals(regOrigin, weblogindata.regOrigin);
    }

    // No key fields are defined, so hashing is unsupported: reports it and returns 0.
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            // Shallow copy: the Cookie object is shared between the clone and the original.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream _os)
    {
        // uid and hyid are written first, with no condition, because readFrom requires tags 0 and
        // 1.
        _os.write(uid, 0);
        _os.write(hyid, 1);
        if(passport != null)
            _os.write(passport, 2);
        if(cookie != null)
            _os.write(cookie, 3);
        if(mobileMask != null)
            _os.write(mobileMask, 4);
        if(emailMask != null)
            _os.write(emailMask, 5);
        // Primitive fields cannot be null, so they are written every time, even though readFrom
        // treats tags 6 to 9 as optional.
        _os.write(timestamp, 6);
        _os.write(subUid, 7);
        _os.write(status, 8);
        _os.write(regOrigin, 9);
    }

    public void readFrom(JceInputStream _is)
    {
        uid = _is.read(uid, 0, true);
        hyid = _is.read(hyid, 1, true);
        passport = _is.readString(2, false);
        // Created on the first decode and reused as the argument to read on every later call, for
        // all instances.
        if(cache_cookie == null)
            cache_cookie = new Cookie();
        cookie = (Cookie)_is.read(cache_cookie, 3, false);
        mobileMask = _is.readString(4, false);
        emailMask = _is.readString(5, false);
        // The field's current value is passed as the default, so when tag 6 is missing, the value
        // held before readFrom (0 on a fresh object) is kept; the same holds for tags 7 to 9.
        timestamp = _is.read(timestamp, 6, false);
        subUid = _is.read(subUid, 7, false);
        status = _is.read(status, 8, false);
        regOrigin = _is.read(regOrigin, 9, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(hyid, "hyid");
        _ds.display(passport, "passport");
        _ds.display(cookie, "cookie");
        _ds.display(mobileMask, "mobileMask");
        _ds.display(emailMask, "emailMask");
        _ds.display(timestamp, "timestamp");
        _ds.display(subUid, "subUid");
        _ds.display(status, "status");
        _ds.display(regOrigin, "regOrigin");
    }

    public String className()
    {
        return "wup.WebLoginData";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.WebLoginData";
    }

    public long uid;
    public long hyid;
    public String passport;
    public Cookie cookie;
    public String mobileMask;
    public String emailMask;
    public long timestamp;
    public long subUid;
    public long status;
    public int regOrigin;
    /**
     * Static template for decoding tag 3, shared by all instances.
     */
    static Cookie cache_cookie;
}
