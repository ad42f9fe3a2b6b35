/*
 * Bundles a UserId with a page number and a page size as a Jce struct. writeTo nests the UserId
 * under tag 0 only when it is set, then always writes page and pageSize under tags 1 and 2.
 * readFrom reads the same tags back, using the shared static cache_tId as the prototype for the
 * nested struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BasePageReq extends JceStruct implements Cloneable
{
    /**
     * Null until it is set, and writeTo leaves tag 0 out while it stays null.
     */
    public UserId tId = null;
    /**
     * Neither page nor pageSize is range-checked anywhere in this class. Both default to 0.
     */
    public int page = 0;
    public int pageSize = 0;

    public BasePageReq()
    {
    }

    public BasePageReq(UserId tId, int page, int pageSize)
    {
        setTId(tId);
        setPage(page);
        setPageSize(pageSize);
    }

    public String className()
    {
        return "YaoGuo.BasePageReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.BasePageReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getPage()
    {
        return page;
    }

    public void setPage(int page)
    {
        this.page = page;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        // Null gives false. Otherwise tId, page and pageSize must all match.
        if (o == null) return false;
        BasePageReq that = (BasePageReq)o;
        result = JceUtil.equals(tId, that.tId) && JceUtil.equals(page, that.page) && JceUtil.equals(pageSize, that.pageSize);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Always returns 0 after printing a stack trace.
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
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(page, 1);
        _os.write(pageSize, 2);
    }

    /**
     * A UserId prototype shared by every instance, passed to the stream so it knows which struct
     * to build for tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The stream's result is cast back to UserId. page and pageSize fall back to their current
        // values if their tags are absent.
        this.setTId((UserId)_is.read(cache_tId, 0, false));
        this.setPage(_is.read(this.page, 1, false));
        this.setPageSize(_is.read(this.pageSize, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(page, "page");
        _ds.display(pageSize, "pageSize");
    }
}
