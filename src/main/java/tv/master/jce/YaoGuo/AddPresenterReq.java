/*
 * Packs a user id, a long pid and an integer game id into JCE tags 0, 1 and 2. writeTo emits them
 * in that order, skipping tId when it is null. readFrom reads the same three tags as optional,
 * with the static cache_tId as the template for the nested UserId. equals compares the three
 * fields through JceUtil, and display prints them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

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
        
        // The unchecked cast means a non-null argument of another type throws ClassCastException.
        AddPresenterReq nco = (AddPresenterReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               com.duowan.taf.jce.JceUtil.equals(lPid, nco.lPid) && 
               com.duowan.taf.jce.JceUtil.equals(iGameId, nco.iGameId) && 
               true);
    }
    
    /**
     * Returns 0 for each instance after printing a stack trace.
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
    
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(tId, 0);
        }
        // lPid and iGameId are primitives and are written on every call, so only tag 0 can be
        // missing from the output.
        _os.write(lPid, 1);
        _os.write(iGameId, 2);
    }
    
    static UserId cache_tId = new UserId();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value together with its tag; on a freshly
        // built instance that value is 0.
        lPid = _is.read(lPid, 1, false);
        iGameId = _is.read(iGameId, 2, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iGameId, "iGameId");
    }
    
}
