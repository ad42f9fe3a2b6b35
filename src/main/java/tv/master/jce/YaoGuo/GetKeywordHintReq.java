package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/*
 * 获取搜索关键词请求
 * tId 账号ID	
 */
public final class GetKeywordHintReq extends JceStruct implements Cloneable {

    /**
     * One UserId template, built in the static block and reused by every readFrom for tag 0.
     */
    static UserId cache_tId;
    
    public String className()
    {
        return "YaoGuo.GetKeywordHintReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetKeywordHintReq";
    }



    public GetKeywordHintReq()
    {
    }
    
    public GetKeywordHintReq(UserId tId)
    {
        this.tId = tId;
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
        if (o == null) return false;
        GetKeywordHintReq rsp = (GetKeywordHintReq) o;
        return 
				e.a( tId, rsp.tId);

    }

    /**
     * Always 0, and each call also prints a stack trace.
     */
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

    /**
     * With tId null the output carries no fields at all.
     */
    public void writeTo(d _os)
    {
        if (tId != null)
        {
            _os.a((JceStruct) tId, 0);
        }
    }

    /**
     * Reads back tag 0, the same tag writeTo uses.
     */
    public void readFrom(c _is)
    {
        tId = (UserId) _is.b(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a( tId, "tId");
    }
    public UserId tId;

    static
    {
        cache_tId = new UserId();
    }

}
