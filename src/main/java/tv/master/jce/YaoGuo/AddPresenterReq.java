package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * Request with tId, lPid and iGameId under field numbers 0, 1 and 2, in the same order in writeTo,
 * readFrom and display.
 */
public final class AddPresenterReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public long lPid = 0;
    public int iGameId = 0;
    
    public String className()
    {
        return "YaoGuo.AddPresenterReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddPresenterReq";
    }
    
    public AddPresenterReq()
    {
    }
    
    public AddPresenterReq(UserId var_tId, long var_lPid, int var_iGameId)
    {
        this.tId = var_tId;
        this.lPid = var_lPid;
        this.iGameId = var_iGameId;
    }
    
    public UserId getTId()
    {
        return tId;
    }
    
    public void setTId(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public long getLPid()
    {
        return lPid;
    }
    
    public void setLPid(long var_lPid)
    {
        this.lPid = var_lPid;
    }
    
    public int getIGameId()
    {
        return iGameId;
    }
    
    public void setIGameId(int var_iGameId)
    {
        this.iGameId = var_iGameId;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        AddPresenterReq nco = (AddPresenterReq) o;
        return (
               com.duowan.taf.jce.e.a(tId, nco.tId) && 
               com.duowan.taf.jce.e.a(lPid, nco.lPid) && 
               com.duowan.taf.jce.e.a(iGameId, nco.iGameId) && 
               true);
    }
    
    /**
     * Every instance hashes to 0, so objects that equals treats as equal always share a hash code.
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
        } catch (CloneNotSupportedException e)
        {
            assert false; // impossible
        }
        return o;
    }
    
    public void writeTo(com.duowan.taf.jce.d _os)
    {
        // Only tId can be absent from the output. lPid and iGameId are always written, 0 included.
        if (null != this.tId)
        {
            _os.a(tId, 0);
        }
        _os.a(lPid, 1);
        _os.a(iGameId, 2);
    }
    
    /**
     * One instance is shared by all AddPresenterReq objects and passed to readFrom for field 0.
     * This class never reassigns it.
     */
    static UserId cache_tId = new UserId();
    
    public void readFrom(com.duowan.taf.jce.c _is)
    {
        tId = (UserId) _is.b(cache_tId, 0, false);
        lPid = _is.a(lPid, 1, false);
        iGameId = _is.a(iGameId, 2, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(lPid, "lPid");
        _ds.a(iGameId, "iGameId");
    }
    
}
