/*
 * Request payload carrying a UserId and a PresenterBaseInfo, serialized as nested Jce structs at
 * tags 0 and 1. writeTo skips either field while it is null, and readFrom decodes each optional
 * tag using a shared static prototype that tells the stream which struct type to build. equals
 * compares both fields through JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NewPresenterReq extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.NewPresenterReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.NewPresenterReq";
    }

    public NewPresenterReq()
    {
        tId = null;
        tBaseInfo = null;
        setTId(tId);
        setTBaseInfo(tBaseInfo);
    }

    /**
     * Both fields are nulled before the setters run, so null arguments are accepted and simply
     * leave those tags out when writing.
     */
    public NewPresenterReq(UserId tId, PresenterBaseInfo tBaseInfo)
    {
        this.tId = null;
        this.tBaseInfo = null;
        setTId(tId);
        setTBaseInfo(tBaseInfo);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public PresenterBaseInfo getTBaseInfo()
    {
        return tBaseInfo;
    }

    public void setTBaseInfo(PresenterBaseInfo tBaseInfo)
    {
        this.tBaseInfo = tBaseInfo;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            NewPresenterReq t = (NewPresenterReq)o;
            return JceUtil.equals(tId, t.tId) && JceUtil.equals(tBaseInfo, t.tBaseInfo);
        }
    }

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

    public void writeTo(JceOutputStream _os)
    {
        // These tag numbers must stay identical to the ones in readFrom, since the other side
        // matches fields by tag and not by order or name.
        if(tId != null)
            _os.write(tId, 0);
        if(tBaseInfo != null)
            _os.write(tBaseInfo, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The prototypes are created lazily on the first decode and then shared by every instance
        // of this class.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId((UserId)_is.read(cache_tId, 0, false));
        if(cache_tBaseInfo == null)
            cache_tBaseInfo = new PresenterBaseInfo();
        setTBaseInfo((PresenterBaseInfo)_is.read(cache_tBaseInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tBaseInfo, "tBaseInfo");
    }

    /**
     * Null by default; while it is null, writeTo emits nothing for tag 0.
     */
    public UserId tId;
    static UserId cache_tId;
    public PresenterBaseInfo tBaseInfo;
    static PresenterBaseInfo cache_tBaseInfo;
}
