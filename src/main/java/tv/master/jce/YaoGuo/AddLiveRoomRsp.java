/*
 * Carries one long room id as a JCE struct, written and read at tag 0, compared through JceUtil in
 * equals and printed under the name lRoomId by display.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddLiveRoomRsp extends JceStruct implements Cloneable
{
    public long lRoomId = 0;
    
    public String className()
    {
        return "YaoGuo.AddLiveRoomRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLiveRoomRsp";
    }
    
    public AddLiveRoomRsp()
    {
    }
    
    public AddLiveRoomRsp(long var_lRoomId)
    {
        this.lRoomId = var_lRoomId;
    }
    
    public long getLRoomId()
    {
        return lRoomId;
    }
    
    public void setLRoomId(long var_lRoomId)
    {
        this.lRoomId = var_lRoomId;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // An argument of another type makes this cast throw ClassCastException before lRoomId is
        // compared.
        AddLiveRoomRsp nco = (AddLiveRoomRsp) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(lRoomId, nco.lRoomId) && 
               true);
    }
    
    /**
     * Returns 0 for every instance, printing a stack trace from an exception thrown and caught in
     * place.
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
    
    /**
     * Delegates to the superclass clone; the class declares Cloneable, which Object.clone checks
     * before copying.
     */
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
        _os.write(lRoomId, 0);
    }
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        // Tag 0 is optional here, and the current lRoomId, which is 0 on a fresh instance, is
        // passed with the tag.
        lRoomId = _is.read(lRoomId, 0, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
    }
    
}
