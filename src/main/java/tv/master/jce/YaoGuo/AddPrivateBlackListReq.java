/*
 * Holds a user id and a long pid as a two-tag JCE struct. writeTo emits tId at tag 0 only when
 * non-null and lPid at tag 1 on every call. readFrom reads both as optional, with cache_tId as the
 * template for the UserId, and display prints both fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddPrivateBlackListReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public long lPid = 0;
    
    public String className()
    {
        return "YaoGuo.AddPrivateBlackListReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddPrivateBlackListReq";
    }
    
    public AddPrivateBlackListReq()
    {
    }
    
    public AddPrivateBlackListReq(UserId var_tId, long var_lPid)
    {
        this.tId = var_tId;
        this.lPid = var_lPid;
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
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // A non-null argument that is not an AddPrivateBlackListReq makes this cast throw
        // ClassCastException.
        AddPrivateBlackListReq nco = (AddPrivateBlackListReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               com.duowan.taf.jce.JceUtil.equals(lPid, nco.lPid) && 
               true);
    }
    
    /**
     * Returns 0 for each instance while printing the stack trace of an exception it throws itself.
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
        // Copies via the superclass clone; since the class declares Cloneable, the catch branch is
        // not expected to run.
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
        _os.write(lPid, 1);
    }
    
    /**
     * One static instance serves every readFrom call on any AddPrivateBlackListReq.
     */
    static UserId cache_tId = new UserId();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lPid = _is.read(lPid, 1, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
    
}
