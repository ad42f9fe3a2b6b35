/*
 * Request for search keyword hints, carrying only the account tId as a Jce struct at tag 0. The
 * field is written only when non-null and read back as optional, using a static UserId template to
 * pick the decoded type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取搜索关键词请求
 * tId 账号ID	
 */
public final class GetKeywordHintReq extends JceStruct implements Cloneable {

    /**
     * Template passed to readFrom so tag 0 decodes as a UserId.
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
				JceUtil.equals( tId, rsp.tId);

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
        // A null tId writes an empty struct body with no tags.
        if (tId != null)
        {
            _os.write((JceStruct) tId, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is optional, so a message without it still decodes.
        tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( tId, "tId");
    }
    public UserId tId;

    /**
     * Creates the template once when the class loads.
     */
    static
    {
        cache_tId = new UserId();
    }

}
