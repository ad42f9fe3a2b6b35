/*
 * Request holding a single UserId, encoded as a nested Jce struct at tag 0 and left out of the
 * output while it is null. readFrom decodes tag 0 as optional through a lazily created static
 * UserId prototype that all instances share.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterBandWidthReq extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.PresenterBandWidthReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.PresenterBandWidthReq";
    }

    public PresenterBandWidthReq()
    {
        tId = null;
        setTId(tId);
    }

    /**
     * A null argument is allowed and yields a request whose writeTo produces no fields at all.
     */
    public PresenterBandWidthReq(UserId tId)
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
            return true;
        if(o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            PresenterBandWidthReq t = (PresenterBandWidthReq)o;
            return JceUtil.equals(tId, t.tId);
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
        if(tId != null)
            _os.write(tId, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The prototype only tells the stream which struct type sits at tag 0; it is built on the
        // first decode and reused afterwards.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId((UserId)_is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public UserId tId;
    /**
     * Package-visible and static, so one prototype serves every decode of this class.
     */
    static UserId cache_tId;
}
