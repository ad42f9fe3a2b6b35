/*
 * Wraps a single UserId as a Jce struct. writeTo writes it under tag 0 only when it is non-null,
 * and readFrom reads tag 0 back using a shared static UserId prototype. equals compares the
 * wrapped UserId through JceUtil.equals.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BaseUserIdReq extends JceStruct implements Cloneable
{
    /**
     * Stays null until it is set, and while null it is not written at all.
     */
    public UserId tId = null;

    public BaseUserIdReq()
    {
    }

    public BaseUserIdReq(UserId tId)
    {
        setTId(tId);
    }

    public String className()
    {
        return "YaoGuo.BaseUserIdReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.BaseUserIdReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        if (o == null) return false;
        BaseUserIdReq that = (BaseUserIdReq)o;
        result = JceUtil.equals(tId, that.tId);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Prints a stack trace and returns 0 on every call.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // With a null tId nothing is written, so the struct serializes with no fields.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
    }

    /**
     * A static prototype handed to readFrom as the type template for tag 0, and shared across
     * instances.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The optional read means a stream without tag 0 does not fail here.
        this.setTId((UserId)_is.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }
}
