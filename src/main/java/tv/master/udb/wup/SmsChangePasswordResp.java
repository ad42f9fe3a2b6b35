/*
 * Carries the reply to the SMS password change: a required ResponseHeader under tag 0 and an
 * optional sessionData string under tag 1. readFrom decodes the header through a lazily created
 * static ResponseHeader shared across instances, then reads the optional string. It follows the
 * same order that writeTo uses.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordResp extends JceStruct
        implements Cloneable
{

    public SmsChangePasswordResp()
    {
        header = null;
        sessionData = "";
    }

    /**
     * A null header passed here stays null, and writeTo still writes tag 0 without checking it.
     */
    public SmsChangePasswordResp(ResponseHeader header, String sessionData)
    {
        this.header = null;
        this.sessionData = "";
        this.header = header;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        SmsChangePasswordResp smschangepasswordresp = (SmsChangePasswordResp)o;
        return JceUtil.equals(header, smschangepasswordresp.header) && JceUtil.equals((Object)sessionData, (Object)smschangepasswordresp.sessionData);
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
            // Shallow copy: the clone and the original share one ResponseHeader object.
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
        // The header is written unconditionally because readFrom requires tag 0; sessionData is
        // dropped when null.
        _os.write(header, 0);
        if(sessionData != null)
            _os.write(sessionData, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Built once, on the first decode, and reused afterwards for every instance.
        if(cache_header == null)
            cache_header = new ResponseHeader();
        header = (ResponseHeader)_is.read(cache_header, 0, true);
        // An optional tag, so a reply holding only the header still decodes.
        sessionData = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.SmsChangePasswordResp";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.SmsChangePasswordResp";
    }

    public ResponseHeader header;
    public String sessionData;
    static ResponseHeader cache_header;
}
