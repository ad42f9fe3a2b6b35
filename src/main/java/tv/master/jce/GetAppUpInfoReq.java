/*
 * Sends a user identity and a version string in an app update info request, as JCE tags 0 and 1.
 * Both are references, so writeTo drops either one when it is null. readFrom decodes tId through a
 * shared UserId prototype and reads the version as a plain string.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpInfoReq extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAppUpInfoReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAppUpInfoReq";
    }

    public GetAppUpInfoReq()
    {
        tId = null;
        sVersion = "";
        setTId(tId);
        setSVersion(sVersion);
    }

    /**
     * Resets both fields to their defaults, then applies the arguments through the setters, so
     * null arguments end up stored as null.
     */
    public GetAppUpInfoReq(UserId tId, String sVersion)
    {
        this.tId = null;
        this.sVersion = "";
        setTId(tId);
        setSVersion(sVersion);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSVersion()
    {
        return sVersion;
    }

    public void setSVersion(String sVersion)
    {
        this.sVersion = sVersion;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GetAppUpInfoReq t = (GetAppUpInfoReq)o;
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(sVersion, t.sVersion);
    }

    /**
     * Prints a stack trace and returns 0, so every instance hashes the same.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: tId is shared with the clone, and the immutable version string needs no copy.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes follow tag order, 0 then 1; with tId null and the version set, only tag 1 is written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(tId != null)
        {
            _os.write(tId, 0);
        }
        if(sVersion != null)
        {
            _os.write(sVersion, 1);
        }
    }

    /**
     * Shared UserId prototype, created on the first readFrom.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is)
    {
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        setSVersion(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sVersion, "sVersion");
    }

    public UserId tId;
    public String sVersion;
}
