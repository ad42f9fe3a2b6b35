/*
 * Carries a user id and a list of room bulletin settings as a JCE struct, written by writeTo and
 * rebuilt by readFrom under tags 0 and 1. The fields are public and also reachable through getters
 * and setters. equals compares both fields through JceUtil, and display prints them by name.
 * Decoding uses static prototype objects that the first readFrom call creates and that every later
 * call on any instance reuses.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Request param
 */
public final class BatchSetRoomBulletinReq extends JceStruct implements Cloneable
{
    /**
     * Returns the struct name with its namespace prefix, unlike fullClassName, which returns the
     * Java package path.
     */
    public String className()
    {
        return "YaoGuo.BatchSetRoomBulletinReq";
    }
    public String fullClassName()
    {
        return "tv.master.jce.BatchSetRoomBulletinReq";
    }
    /**
     * Field initializers run before this body, so the setters receive null and both fields stay
     * null.
     */
    public BatchSetRoomBulletinReq()
    {
        setTId(tId);
        setVSetInfo(vSetInfo);
    }
    public BatchSetRoomBulletinReq(UserId tId, ArrayList<SetRoomBulletin> vSetInfo)
    {
        setTId(tId);
        setVSetInfo(vSetInfo);
    }
    public UserId getTId()
    {
        return tId;
    }
    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public ArrayList<SetRoomBulletin> getVSetInfo()
    {
        return vSetInfo;
    }
    public void setVSetInfo(ArrayList<SetRoomBulletin> vSetInfo)
    {
        this.vSetInfo = vSetInfo;
    }
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BatchSetRoomBulletinReq t = (BatchSetRoomBulletinReq)o;
        return (JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(vSetInfo, t.vSetInfo));
    }
    public int hashCode()
    {
        // Prints the stack trace of an exception thrown and caught right here, then returns 0 for
        // every instance.
        try
            {
            throw new Exception("Need define key first!");
            }
        catch (Exception ex)
            {
            ex.printStackTrace();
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
        catch (CloneNotSupportedException e)
            {
            assert false;
            }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        // A null field is skipped rather than written, so the stream then has no tag 0 or 1 for
        // it; these tags must match the ones readFrom uses.
        if(null != tId)
            _os.write(tId, 0);
        if(null != vSetInfo)
            _os.write(vSetInfo, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        // cache_tId is a shared prototype built only once; tId gets the object that read returns,
        // not the prototype itself.
        if(null == cache_tId)
            cache_tId = new UserId();
        setTId((UserId)_is.read(cache_tId, 0, false));
        if(null == cache_vSetInfo)
        {
            // sample element tells the stream reader the element type
            cache_vSetInfo = new ArrayList<SetRoomBulletin>();
            SetRoomBulletin protoItem = new SetRoomBulletin();
            cache_vSetInfo.add(protoItem);
        }
        setVSetInfo((ArrayList<SetRoomBulletin>)_is.read(cache_vSetInfo, 1, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vSetInfo, "vSetInfo");
    }

    static UserId cache_tId;
    static ArrayList<SetRoomBulletin> cache_vSetInfo;

    public UserId tId = null;
    public ArrayList<SetRoomBulletin> vSetInfo = null;
}
