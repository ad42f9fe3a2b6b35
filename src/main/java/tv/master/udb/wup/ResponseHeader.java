/*
 * Holds the header returned with a response: a uri, version and context like the request header's,
 * a numeric returnCode, and optional message and description strings. writeTo writes tags 0 to 5
 * and readFrom reads them in the same order. Tags 0 to 3 are required, while 4 and 5 may be
 * absent, which is why writeTo skips them when they are null. The struct serves as the header
 * field of SmsChangePasswordResp.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ResponseHeader extends JceStruct
        implements Cloneable
{

    public ResponseHeader()
    {
        uri = 0;
        version = "";
        context = "";
        returnCode = 0;
        message = "";
        description = "";
    }

    /**
     * Defaults are set first and then overwritten by the arguments, so null strings passed in stay
     * null; only message and description are then safe to leave out on write.
     */
    public ResponseHeader(int uri, String version, String context, int returnCode, String message, String description)
    {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.returnCode = 0;
        this.message = "";
        this.description = "";
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.returnCode = returnCode;
        this.message = message;
        this.description = description;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ResponseHeader responseheader = (ResponseHeader)o;
        // Equality covers all six fields, including the optional message and description.
        return JceUtil.equals(uri, responseheader.uri) && JceUtil.equals((Object)version, (Object)responseheader.version) && JceUtil.equals((Object)context, (Object)responseheader.context) && JceUtil.equals(returnCode, responseheader.returnCode) && JceUtil.equals((Object)message, (Object)responseheader.message) && JceUtil.equals((Object)description, (Object)responseheader.description);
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
            // Shallow copy; the fields are ints and immutable strings, so the clone is independent
            // of the original.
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
        // The first four tags are written unconditionally because readFrom requires them and fails
        // when any one is absent.
        _os.write(uri, 0);
        _os.write(version, 1);
        _os.write(context, 2);
        _os.write(returnCode, 3);
        // Optional strings are left out of the stream when null; the non-required reads for tags 4
        // and 5 accept their absence.
        if(message != null)
            _os.write(message, 4);
        if(description != null)
            _os.write(description, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        uri = _is.read(uri, 0, true);
        version = _is.readString(1, true);
        context = _is.readString(2, true);
        returnCode = _is.read(returnCode, 3, true);
        // Tags 4 and 5 are read as optional, so a response carrying only tags 0 to 3 still
        // decodes.
        message = _is.readString(4, false);
        description = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uri, "uri");
        _ds.display(version, "version");
        _ds.display(context, "context");
        _ds.display(returnCode, "returnCode");
        _ds.display(message, "message");
        _ds.display(description, "description");
    }

    public String className()
    {
        return "wup.ResponseHeader";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.ResponseHeader";
    }

    public int uri;
    public String version;
    public String context;
    public int returnCode;
    public String message;
    public String description;
}
