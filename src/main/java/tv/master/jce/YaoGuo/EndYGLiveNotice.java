package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 结束直播通知
 */
public final class EndYGLiveNotice extends JceStruct implements Cloneable
{

    /**
     * Same three fields and numbers as EndLiveNotice, but the constructors assign them directly
     * rather than through setters.
     */
    public long lLiveId = 0L;

    public long lAUid = 0L;

    public int iReason = 0;

    public EndYGLiveNotice()
    {
    }

    public EndYGLiveNotice(long lLiveId, long lAUid, int iReason)
    {
        this.lLiveId = lLiveId;
        this.lAUid = lAUid;
        this.iReason = iReason;
    }

    public long getLLiveId()
    {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId)
    {
        this.lLiveId = lLiveId;
    }

    public long getLAUid()
    {
        return lAUid;
    }

    public void setLAUid(long lAUid)
    {
        this.lAUid = lAUid;
    }

    public int getIReason()
    {
        return iReason;
    }

    public void setIReason(int iReason)
    {
        this.iReason = iReason;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EndYGLiveNotice t = (EndYGLiveNotice) o;
        return (
                e.a(lLiveId, t.lLiveId)
                        && e.a(lAUid, t.lAUid)
                        && e.a(iReason, t.iReason)
        );
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not expected, since the class implements Cloneable. With assertions off, clone
            // returns null.
            assert false;
        }
        return o;
    }

    /**
     * All three primitives are passed every time, even at 0. The numbers 0 to 2 must match
     * readFrom.
     */
    public void writeTo(d _os)
    {
        _os.a(lLiveId, 0);
        _os.a(lAUid, 1);
        _os.a(iReason, 2);
    }

    public void readFrom(c _is)
    {
        // Fields are assigned directly, so the setters are bypassed on read.
        this.lLiveId = _is.a(lLiveId, 0, false);
        this.lAUid = _is.a(lAUid, 1, false);
        this.iReason = _is.a(iReason, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(lLiveId, "lLiveId");
        _ds.a(lAUid, "lAUid");
        _ds.a(iReason, "iReason");
    }

    public String className()
    {
        return "YaoGuo.EndYGLiveNotice";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndYGLiveNotice";
    }
}
