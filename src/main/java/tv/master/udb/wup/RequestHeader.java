/*
 * Holds the header sent with a request: a numeric uri, a version, a context string and an app id,
 * serialized as a JCE struct. writeTo emits the four fields under tags 0 to 3, and readFrom reads
 * them back from the same tags, each one required. The two methods must stay in step with each
 * other and with any peer that decodes the struct. clone gives a shallow copy, and display appends
 * a labeled dump of the fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestHeader extends JceStruct
        implements Cloneable
{

    public RequestHeader()
    {
        uri = 0;
        version = "";
        context = "";
        appId = "";
    }

    /**
     * Fields get their defaults first and the arguments then replace them, so a null argument
     * leaves that field null rather than empty.
     */
    public RequestHeader(int uri, String version, String context, String appId)
    {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.appId = "";
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RequestHeader requestheader = (RequestHeader)o;
        // All four fields must match for equality; the class is final, so the exact-class check
        // above only admits other RequestHeader instances.
        return JceUtil.equals(uri, requestheader.uri) && JceUtil.equals((Object)version, (Object)requestheader.version) && JceUtil.equals((Object)context, (Object)requestheader.context) && JceUtil.equals((Object)appId, (Object)requestheader.appId);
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
            // Object.clone copies fields shallowly, which is enough here because the fields are an
            // int and immutable strings; Cloneable is implemented, so the catch is not expected to
            // run.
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
        // Every field is written without a null check, matching readFrom, which marks all four
        // tags as required.
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        _os.write(appId, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current uri is passed in as the default, but because the tag is required, a stream
        // without tag 0 makes the read fail instead.
        uri = _is.read(uri, 0, true);
        version = _is.readString(1, true);
        context = _is.readString(2, true);
        appId = _is.readString(3, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(appId, "appId");
    }

    public String className()
    {
        return "wup.RequestHeader";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.RequestHeader";
    }

    public int uri;
    public String version;
    public String context;
    public String appId;
}
