/*
 * Carries the user identity for an anchor assistant status request and moves it to and from JCE
 * tag 0. Callers set tId, writeTo encodes it, readFrom decodes the same tag, and display renders
 * it as text into a StringBuilder.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorAssistantStatusReq extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAnchorAssistantStatusReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAnchorAssistantStatusReq";
    }

    public GetAnchorAssistantStatusReq()
    {
        tId = null;
        setTId(tId);
    }

    public GetAnchorAssistantStatusReq(UserId tId)
    {
        this.tId = null;
        setTId(tId);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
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
        GetAnchorAssistantStatusReq t = (GetAnchorAssistantStatusReq)o;
        return JceUtil.equals(tId, t.tId);
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances hash alike, while equals
     * compares only tId.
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
     * Shallow copy through Object.clone, so the clone shares the same UserId instance.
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
     * A null tId is skipped, which leaves tag 0 absent from the stream.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(tId != null)
        {
            _os.write(tId, 0);
        }
    }

    /**
     * Prototype UserId shared by all instances, created on the first readFrom and handed to the
     * reader so it knows what type tag 0 holds.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is)
    {
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public UserId tId;
}
