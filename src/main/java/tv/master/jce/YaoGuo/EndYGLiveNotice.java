/*
 * Holds a long live id, a long uid and an int reason as a Jce struct under tags 0, 1 and 2. With
 * only primitive fields, writeTo always writes all three. readFrom assigns them directly, without
 * the setters, using each current value as the fallback for a missing tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 结束直播通知
 */
public final class EndYGLiveNotice extends JceStruct implements Cloneable
{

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

        // The argument is cast straight to EndYGLiveNotice, and then all three fields are compared
        // with JceUtil.equals.
        EndYGLiveNotice t = (EndYGLiveNotice) o;
        return (
                JceUtil.equals(lLiveId, t.lLiveId)
                        && JceUtil.equals(lAUid, t.lAUid)
                        && JceUtil.equals(iReason, t.iReason)
        );
    }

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
            // All fields are primitive, so the copy is independent of this object. If cloning
            // throws, null is returned when assertions are off.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(lLiveId, 0);
        _os.write(lAUid, 1);
        _os.write(iReason, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // A stream with tag 0 = 42 and tag 2 = 5 but no tag 1 gives lLiveId 42 and iReason 5, and
        // leaves lAUid unchanged.
        this.lLiveId = _is.read(lLiveId, 0, false);
        this.lAUid = _is.read(lAUid, 1, false);
        this.iReason = _is.read(iReason, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lLiveId, "lLiveId");
        _ds.display(lAUid, "lAUid");
        _ds.display(iReason, "iReason");
    }

    /**
     * Module-prefixed name; fullClassName returns the Java package name instead.
     */
    public String className()
    {
        return "YaoGuo.EndYGLiveNotice";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndYGLiveNotice";
    }
}
