/*
 * Request for one page of knowledge entries in a category, encoded as a Jce struct: tId at tag 0,
 * categoryId at 1, page at 2 and pagesize at 3. writeTo and readFrom keep the same tag order, and
 * the three ints are always written, so a default request sends category 0, page 0 and size 0. A
 * new field needs a new tag in writeTo, readFrom and display.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取知识库列表请求
 * tId 账号ID		
 * categoryId 分类ID
 * page 页码
 * pagesize 每页展示数量
 */
public final class GetKnowledgeListReq extends JceStruct implements Cloneable {

    /**
     * Template telling the stream that tag 0 decodes as a UserId.
     */
    static UserId cache_tId;
    
    public String className()
    {
        return "YaoGuo.GetKnowledgeListReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetKnowledgeListReq";
    }



    public GetKnowledgeListReq()
    {
    }
    
    /**
     * Stores all four values as given, without range checks, so zero or negative pages pass
     * straight through.
     */
    public GetKnowledgeListReq(UserId tId, int categoryId, int page, int pagesize)
    {
        this.tId = tId;
        this.categoryId = categoryId;
        this.page = page;
        this.pagesize = pagesize;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public int getPage()
    {
        return page;
    }

    public void setPage(int page)
    {
        this.page = page;
    }

    public int getPagesize()
    {
        return pagesize;
    }

    public void setPagesize(int pagesize)
    {
        this.pagesize = pagesize;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetKnowledgeListReq rsp = (GetKnowledgeListReq) o;
        // Two requests are equal only when all four fields match; the ints are compared by value
        // through JceUtil.
        return 
				JceUtil.equals( tId, rsp.tId)
				&& 
				JceUtil.equals( categoryId, rsp.categoryId)
				&& 
				JceUtil.equals( page, rsp.page)
				&& 
				JceUtil.equals( pagesize, rsp.pagesize);

    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)  {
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
        catch(CloneNotSupportedException e)
        {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tId skips tag 0, but tags 1 to 3 are still written after it.
        if (tId != null)
        {
            _os.write((JceStruct) tId, 0);
        }
        // Each int is written at its fixed tag; for example a request with categoryId 5, page 2
        // and pagesize 20 writes 5 at tag 1, 2 at tag 2 and 20 at tag 3.
        _os.write( categoryId, 1);
        _os.write( page, 2);
        _os.write( pagesize, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as optional, using cache_tId to pick the UserId type.
        tId = (UserId) _is.read(cache_tId, 0, false);
        // The current value is passed in, so a missing tag leaves categoryId unchanged; page and
        // pagesize below behave the same way.
        categoryId = _is.read(categoryId, 1, false);
        page = _is.read(page, 2, false);
        pagesize = _is.read(pagesize, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( tId, "tId");
        _ds.display( categoryId, "categoryId");
        _ds.display( page, "page");
        _ds.display( pagesize, "pagesize");
    }
    public UserId tId;
    public int categoryId;
    public int page;
    public int pagesize;

    /**
     * Creates the UserId template once when the class loads.
     */
    static
    {
        cache_tId = new UserId();
    }

}
