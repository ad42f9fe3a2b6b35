package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/*
 * 获取学习资料列表请求
 * tId 账号ID
 * iPageNum 拉去页码	
 * iPageSize 页大小
 */
public final class GetInformationListReq extends JceStruct implements Cloneable {

    /**
     * Shared template for reading tag 0, built once in the static block. All instances read
     * through the same object.
     */
    static UserId cache_tId;
    
    public String className()
    {
        return "YaoGuo.GetInformationListReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetInformationListReq";
    }



    public GetInformationListReq()
    {
    }
    
    /**
     * Page number and size are stored as given with no range check, so zero or negative values go
     * out unchanged.
     */
    public GetInformationListReq(UserId tId, int iPageNum, int iPageSize)
    {
        this.tId = tId;
        this.iPageNum = iPageNum;
        this.iPageSize = iPageSize;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIPageNum()
    {
        return iPageNum;
    }

    public void setIPageNum(int iPageNum)
    {
        this.iPageNum = iPageNum;
    }

    public int getIPageSize()
    {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize)
    {
        this.iPageSize = iPageSize;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetInformationListReq rsp = (GetInformationListReq) o;
        return 
				e.a( tId, rsp.tId)
				&& 
				e.a( iPageNum, rsp.iPageNum)
				&& 
				e.a( iPageSize, rsp.iPageSize);
    }

    /**
     * Constant 0, with a stack trace printed on every call, so heavy use as a hash key is costly.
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
     * Tags 0, 1 and 2 identify the fields and must match readFrom. Only tId is skipped when null;
     * the two ints are always written, zero included.
     */
    public void writeTo(d _os)
    {
        if (tId != null)
        {
            _os.a((JceStruct) tId, 0);
        }
        _os.a( iPageNum, 1);
        _os.a( iPageSize, 2);
    }

    public void readFrom(c _is)
    {
        tId = (UserId) _is.b(cache_tId, 0, false);
        iPageNum = (int) _is.a(iPageNum, 1, false);
        iPageSize = (int) _is.a(iPageSize, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a( tId, "tId");
        _ds.a( iPageNum, "iPageNum");
        _ds.a( iPageSize, "iPageSize");
    }
    public UserId tId;
    public int iPageNum;

    public int iPageSize;

    static
    {
        cache_tId = new UserId();
    }


}
