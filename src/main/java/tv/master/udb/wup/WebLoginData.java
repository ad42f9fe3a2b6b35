package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields sit at tags 0 to 9. uid, hyid and the four trailing numbers are always written; passport,
 * cookie, mobileMask and emailMask are skipped when null.
 */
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
     * The arguments replace the defaults as given. A null passport, cookie or mask is then left
     * out by writeTo.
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
        return JceUtil.a(uid, weblogindata.uid) && JceUtil.a(hyid, weblogindata.hyid) && JceUtil.a((Object)passport, (Object)weblogindata.passport) && JceUtil.a(cookie, weblogindata.cookie) && JceUtil.a((Object)mobileMask, (Object)weblogindata.mobileMask) && JceUtil.a((Object)emailMask, (Object)weblogindata.emailMask) && JceUtil.a(timestamp, weblogindata.timestamp) && JceUtil.a(subUid, weblogindata.subUid) && JceUtil.a(status, weblogindata.status) && JceUtil.a(regOrigin, weblogindata.regOrigin);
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
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream _pd)
    {
        // Tag order must match readFrom: uid 0, hyid 1, passport 2, cookie 3, the masks 4 and 5,
        // then timestamp, subUid, status and regOrigin at 6 to 9.
        _pd.a(uid, 0);
        _pd.a(hyid, 1);
        if(passport != null)
            _pd.c(passport, 2);
        if(cookie != null)
            _pd.a(cookie, 3);
        if(mobileMask != null)
            _pd.c(mobileMask, 4);
        if(emailMask != null)
            _pd.c(emailMask, 5);
        _pd.a(timestamp, 6);
        _pd.a(subUid, 7);
        _pd.a(status, 8);
        _pd.a(regOrigin, 9);
    }

    /**
     * Only uid and hyid are read with true. Tags 2 to 9 use false, even though writeTo always
     * writes 6 to 9.
     */
    public void readFrom(JceInputStream _jd)
    {
        uid = _jd.a(uid, 0, true);
        hyid = _jd.a(hyid, 1, true);
        passport = _jd.a(2, false);
        // cache_cookie is static. It is created once, on the first read, and then shared by every
        // later read.
        if(cache_cookie == null)
            cache_cookie = new Cookie();
        cookie = (Cookie)_jd.b(cache_cookie, 3, false);
        mobileMask = _jd.a(4, false);
        emailMask = _jd.a(5, false);
        // The current field values are passed alongside tags 6 to 9. In a freshly constructed
        // instance they are all 0.
        timestamp = _jd.a(timestamp, 6, false);
        subUid = _jd.a(subUid, 7, false);
        status = _jd.a(status, 8, false);
        regOrigin = _jd.a(regOrigin, 9, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(uid, "uid");
        _ds.a(hyid, "hyid");
        _ds.a(passport, "passport");
        _ds.a(cookie, "cookie");
        _ds.a(mobileMask, "mobileMask");
        _ds.a(emailMask, "emailMask");
        _ds.a(timestamp, "timestamp");
        _ds.a(subUid, "subUid");
        _ds.a(status, "status");
        _ds.a(regOrigin, "regOrigin");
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
    static Cookie cache_cookie;
}
