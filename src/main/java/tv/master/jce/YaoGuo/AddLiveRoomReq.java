/*
 * Bundles a user id with a live-room base record into a two-field JCE struct. writeTo emits tId at
 * tag 0 and tRoomInfo at tag 1, each only when non-null. readFrom decodes both tags as optional,
 * using the static cache_tId and cache_tRoomInfo instances as type templates for the nested
 * structs, and display prints both fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddLiveRoomReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public LiveRoomBaseInfo tRoomInfo = null;
    
    public String className()
    {
        return "YaoGuo.AddLiveRoomReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLiveRoomReq";
    }
    
    public AddLiveRoomReq()
    {
    }
    
    public AddLiveRoomReq(UserId var_tId, LiveRoomBaseInfo var_tRoomInfo)
    {
        this.tId = var_tId;
        this.tRoomInfo = var_tRoomInfo;
    }
    
    public UserId getTId()
    {
        return tId;
    }
    
    public void setTId(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public LiveRoomBaseInfo getTRoomInfo()
    {
        return tRoomInfo;
    }
    
    public void setTRoomInfo(LiveRoomBaseInfo var_tRoomInfo)
    {
        this.tRoomInfo = var_tRoomInfo;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // Assumes o is an AddLiveRoomReq; the comparison of the nested structs is delegated to
        // JceUtil.
        AddLiveRoomReq nco = (AddLiveRoomReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               com.duowan.taf.jce.JceUtil.equals(tRoomInfo, nco.tRoomInfo) && 
               true);
    }
    
    /**
     * Gives 0 for every instance after printing the stack trace of an exception it throws itself.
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
        // When tRoomInfo is null, tag 1 is left out, so a request with no room info still
        // serializes.
        if (null != this.tRoomInfo)
        {
            _os.write(tRoomInfo, 1);
        }
    }
    
    /**
     * Both caches are static and shared by all instances; readFrom passes them to the stream as
     * templates and stores whatever the stream returns.
     */
    static UserId cache_tId = new UserId();
    
    static LiveRoomBaseInfo cache_tRoomInfo = new LiveRoomBaseInfo();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        tRoomInfo = (LiveRoomBaseInfo) _is.read(cache_tRoomInfo, 1, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tRoomInfo, "tRoomInfo");
    }
    
}
