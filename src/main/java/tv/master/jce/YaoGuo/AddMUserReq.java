/*
 * Wraps a single UserId as a JCE struct at tag 0. writeTo emits it only when non-null, readFrom
 * decodes it as optional using the static cache_tId as a template, and display prints it under the
 * name tId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddMUserReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    
    public String className()
    {
        return "YaoGuo.AddMUserReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddMUserReq";
    }
    
    public AddMUserReq()
    {
    }
    
    public AddMUserReq(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public UserId getTId()
    {
        return tId;
    }
    
    public void setTId(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // The cast has no type check, so a non-null argument of another class throws
        // ClassCastException.
        AddMUserReq nco = (AddMUserReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               true);
    }
    
    /**
     * Returns 0 for every instance after printing a stack trace.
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
        // With tId null, this method writes nothing at all, since tag 0 is the only field.
        if (null != this.tId)
        {
            _os.write(tId, 0);
        }
    }
    
    /**
     * Because the template is static, one instance serves every readFrom call across all
     * AddMUserReq objects.
     */
    static UserId cache_tId = new UserId();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }
    
}
