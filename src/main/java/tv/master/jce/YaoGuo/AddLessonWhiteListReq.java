/*
 * Describes a lesson white-list change as a JCE struct of eight fields mapped to tags 0 through 7:
 * a user id, a list of uids, an admin uid, an MD5 string, three integer codes and an operator
 * name. writeTo emits them in tag order and skips every null reference field. readFrom reads the
 * same tags, all as optional, so a stream may omit any of them. Two static caches, a UserId and a
 * one-element Long list, serve as decoding templates for the nested struct at tag 0 and the list
 * at tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AddLessonWhiteListReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    /**
     * This list is sent at tag 1 only when non-null. The setter stores the given list itself, so
     * later changes to the caller's list show up in this request.
     */
    public ArrayList<Long> vWhiteListUid = null;
    public long lAdminUid = 0;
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
        
        // Another type passed here fails the cast; the list and string fields are compared as
        // Object values through JceUtil.
        AddLessonWhiteListReq nco = (AddLessonWhiteListReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               com.duowan.taf.jce.JceUtil.equals((Object) vWhiteListUid, (Object) nco.vWhiteListUid) && 
               com.duowan.taf.jce.JceUtil.equals(lAdminUid, nco.lAdminUid) && 
               com.duowan.taf.jce.JceUtil.equals((Object) sMD5, (Object) nco.sMD5) && 
               com.duowan.taf.jce.JceUtil.equals(iWhiteListType, nco.iWhiteListType) && 
               com.duowan.taf.jce.JceUtil.equals(iType, nco.iType) && 
               com.duowan.taf.jce.JceUtil.equals(iID, nco.iID) && 
               com.duowan.taf.jce.JceUtil.equals((Object) sOpUser, (Object) nco.sOpUser) && 
               true);
    }
    
    /**
     * Returns the constant 0 for each instance while printing a stack trace, so this class gives
     * no per-field hash.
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
        // A null list leaves tag 1 out entirely, whereas an empty non-null list is still written.
        if (null != this.vWhiteListUid)
        {
            _os.write(vWhiteListUid, 1);
        }
        // Primitive fields have no null state and go out on every call, so tags 2, 4, 5 and 6 are
        // present in every stream this method produces.
        _os.write(lAdminUid, 2);
        if (null != this.sMD5)
        {
            _os.write(sMD5, 3);
        }
        _os.write(iWhiteListType, 4);
        _os.write(iType, 5);
        _os.write(iID, 6);
        if (null != this.sOpUser)
        {
            _os.write(sOpUser, 7);
        }
    }
    
    static UserId cache_tId = new UserId();
    
    /**
     * Java erases the Long type argument at runtime, so the stream needs a real element to learn
     * what to decode each entry as; the static block below supplies that element.
     */
    static ArrayList<Long> cache_vWhiteListUid = new ArrayList<Long>();
    
    static
    {
        // must init
        cache_vWhiteListUid.add(0L);
    }
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // The cast to ArrayList<Long> is unchecked; the Long sample in cache_vWhiteListUid is what
        // steers the element type.
        vWhiteListUid = (ArrayList<Long>) _is.read((Object) cache_vWhiteListUid, 1, false);
        lAdminUid = _is.read(lAdminUid, 2, false);
        // sMD5 and sOpUser are read as optional, matching writeTo, which leaves them out when
        // null.
        sMD5 = _is.readString(3, false);
        iWhiteListType = _is.read(iWhiteListType, 4, false);
        iType = _is.read(iType, 5, false);
        iID = _is.read(iID, 6, false);
        sOpUser = _is.readString(7, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vWhiteListUid, "vWhiteListUid");
        _ds.display(lAdminUid, "lAdminUid");
        _ds.display(sMD5, "sMD5");
        _ds.display(iWhiteListType, "iWhiteListType");
        _ds.display(iType, "iType");
        _ds.display(iID, "iID");
        _ds.display(sOpUser, "sOpUser");
    }
    
}
