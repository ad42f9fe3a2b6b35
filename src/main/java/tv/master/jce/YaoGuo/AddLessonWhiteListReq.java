package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * White-list request with eight fields numbered 0 to 7. writeTo, readFrom and display list them in
 * the same order, and the numbers must stay paired between the first two.
 */
public final class AddLessonWhiteListReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public ArrayList<Long> vWhiteListUid = null;
    public long lAdminUid = 0;
    /**
     * sMD5 and sOpUser start as "", so they are written unless a caller sets them to null.
     */
    public String sMD5 = "";
    public int iWhiteListType = 0;
    public int iType = 0;
    public int iID = 0;
    public String sOpUser = "";
    
    public String className()
    {
        return "YaoGuo.AddLessonWhiteListReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLessonWhiteListReq";
    }
    
    public AddLessonWhiteListReq()
    {
    }
    
    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * request.
     */
    public AddLessonWhiteListReq(UserId var_tId, ArrayList<Long> var_vWhiteListUid, long var_lAdminUid, String var_sMD5, int var_iWhiteListType, int var_iType, int var_iID, String var_sOpUser)
    {
        this.tId = var_tId;
        this.vWhiteListUid = var_vWhiteListUid;
        this.lAdminUid = var_lAdminUid;
        this.sMD5 = var_sMD5;
        this.iWhiteListType = var_iWhiteListType;
        this.iType = var_iType;
        this.iID = var_iID;
        this.sOpUser = var_sOpUser;
    }
    
    public UserId getTId()
    {
        return tId;
    }
    
    public void setTId(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public ArrayList<Long> getVWhiteListUid()
    {
        return vWhiteListUid;
    }
    
    public void setVWhiteListUid(ArrayList<Long> var_vWhiteListUid)
    {
        this.vWhiteListUid = var_vWhiteListUid;
    }
    
    public long getLAdminUid()
    {
        return lAdminUid;
    }
    
    public void setLAdminUid(long var_lAdminUid)
    {
        this.lAdminUid = var_lAdminUid;
    }
    
    public String getSMD5()
    {
        return sMD5;
    }
    
    public void setSMD5(String var_sMD5)
    {
        this.sMD5 = var_sMD5;
    }
    
    public int getIWhiteListType()
    {
        return iWhiteListType;
    }
    
    public void setIWhiteListType(int var_iWhiteListType)
    {
        this.iWhiteListType = var_iWhiteListType;
    }
    
    public int getIType()
    {
        return iType;
    }
    
    public void setIType(int var_iType)
    {
        this.iType = var_iType;
    }
    
    public int getIID()
    {
        return iID;
    }
    
    public void setIID(int var_iID)
    {
        this.iID = var_iID;
    }
    
    public String getSOpUser()
    {
        return sOpUser;
    }
    
    public void setSOpUser(String var_sOpUser)
    {
        this.sOpUser = var_sOpUser;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        AddLessonWhiteListReq nco = (AddLessonWhiteListReq) o;
        return (
               com.duowan.taf.jce.e.a(tId, nco.tId) && 
               com.duowan.taf.jce.e.a((Object) vWhiteListUid, (Object) nco.vWhiteListUid) && 
               com.duowan.taf.jce.e.a(lAdminUid, nco.lAdminUid) && 
               com.duowan.taf.jce.e.a((Object) sMD5, (Object) nco.sMD5) && 
               com.duowan.taf.jce.e.a(iWhiteListType, nco.iWhiteListType) && 
               com.duowan.taf.jce.e.a(iType, nco.iType) && 
               com.duowan.taf.jce.e.a(iID, nco.iID) && 
               com.duowan.taf.jce.e.a((Object) sOpUser, (Object) nco.sOpUser) && 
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
        // The four object fields (0, 1, 3 and 7) are omitted when null, so they are absent rather
        // than empty in the output. The long and int fields (2, 4, 5 and 6) are always written.
        if (null != this.tId)
        {
            _os.a(tId, 0);
        }
        if (null != this.vWhiteListUid)
        {
            _os.a(vWhiteListUid, 1);
        }
        _os.a(lAdminUid, 2);
        if (null != this.sMD5)
        {
            _os.c(sMD5, 3);
        }
        _os.a(iWhiteListType, 4);
        _os.a(iType, 5);
        _os.a(iID, 6);
        if (null != this.sOpUser)
        {
            _os.c(sOpUser, 7);
        }
    }
    
    /**
     * One instance is shared by all AddLessonWhiteListReq objects and passed to readFrom for field
     * 0.
     */
    static UserId cache_tId = new UserId();
    
    /**
     * Shared list passed to readFrom for field 1. After class load it holds exactly one element,
     * 0L.
     */
    static ArrayList<Long> cache_vWhiteListUid = new ArrayList<Long>();
    
    /**
     * Runs once when the class loads, so the element is in place before any readFrom can use the
     * list.
     */
    static
    {
        // must init
        cache_vWhiteListUid.add(0L);
    }
    
    public void readFrom(com.duowan.taf.jce.c _is)
    {
        tId = (UserId) _is.b(cache_tId, 0, false);
        vWhiteListUid = (ArrayList<Long>) _is.a((Object) cache_vWhiteListUid, 1, false);
        lAdminUid = _is.a(lAdminUid, 2, false);
        sMD5 = _is.a(3, false);
        iWhiteListType = _is.a(iWhiteListType, 4, false);
        iType = _is.a(iType, 5, false);
        iID = _is.a(iID, 6, false);
        sOpUser = _is.a(7, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(vWhiteListUid, "vWhiteListUid");
        _ds.a(lAdminUid, "lAdminUid");
        _ds.a(sMD5, "sMD5");
        _ds.a(iWhiteListType, "iWhiteListType");
        _ds.a(iType, "iType");
        _ds.a(iID, "iID");
        _ds.a(sOpUser, "sOpUser");
    }
    
}
