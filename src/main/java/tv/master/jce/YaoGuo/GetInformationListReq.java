/*
 * Request for one page of learning materials for an account, encoded as a Jce struct with tId at
 * tag 0, iPageNum at tag 1 and iPageSize at tag 2. writeTo and readFrom walk the fields in the
 * same tag order, so a new field needs its own tag in both methods and in display. equals compares
 * all three fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取学习资料列表请求
 * tId 账号ID
 * iPageNum 拉去页码	
 * iPageSize 页大小
 */
public final class GetInformationListReq extends JceStruct implements Cloneable {

    /**
     * Template handed to the stream so tag 0 is decoded as a UserId.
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
				JceUtil.equals( tId, rsp.tId)
				&& 
				JceUtil.equals( iPageNum, rsp.iPageNum)
				&& 
				JceUtil.equals( iPageSize, rsp.iPageSize);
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
        // tId is optional on the wire: when it is null, tag 0 is skipped, while both page ints are
        // still written.
        if (tId != null)
        {
            _os.write((JceStruct) tId, 0);
        }
        // Ints are written unconditionally, so a request built with the no-argument constructor
        // sends page 0 and size 0.
        _os.write( iPageNum, 1);
        _os.write( iPageSize, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // The current field value is passed in, so with required set to false a missing tag 1
        // leaves iPageNum unchanged.
        iPageNum = _is.read(iPageNum, 1, false);
        iPageSize = _is.read(iPageSize, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( tId, "tId");
        _ds.display( iPageNum, "iPageNum");
        _ds.display( iPageSize, "iPageSize");
    }
    public UserId tId;
    public int iPageNum;

    public int iPageSize;

    /**
     * Creates the UserId template once when the class loads.
     */
    static
    {
        cache_tId = new UserId();
    }


}
