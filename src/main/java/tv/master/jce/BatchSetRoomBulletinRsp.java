/*
 * Carries two independent lists of Long values as a JCE struct under tags 0 and 1. writeTo emits
 * each list that is not null, and readFrom reads both back using static sample lists built lazily.
 * equals, display and the accessors all work on the same two public fields. Nothing here checks
 * that the two lists have the same length or order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Response param
 */
public final class BatchSetRoomBulletinRsp extends JceStruct implements Cloneable
{
    public String className()
    {
        return "YaoGuo.BatchSetRoomBulletinRsp";
    }
    public String fullClassName()
    {
        return "tv.master.jce.BatchSetRoomBulletinRsp";
    }
    /**
     * The setters receive the field initializers' null values, so a default instance holds two
     * null lists.
     */
    public BatchSetRoomBulletinRsp()
    {
        setVPids(vPids);
        setVRoomIds(vRoomIds);
    }
    public BatchSetRoomBulletinRsp(ArrayList<Long> vPids, ArrayList<Long> vRoomIds)
    {
        setVPids(vPids);
        setVRoomIds(vRoomIds);
    }
    public ArrayList<Long> getVPids()
    {
        return vPids;
    }
    public void setVPids(ArrayList<Long> vPids)
    {
        this.vPids = vPids;
    }

    public ArrayList<Long> getVRoomIds()
    {
        return vRoomIds;
    }
    public void setVRoomIds(ArrayList<Long> vRoomIds)
    {
        this.vRoomIds = vRoomIds;
    }
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BatchSetRoomBulletinRsp t = (BatchSetRoomBulletinRsp)o;
        return (JceUtil.equals(vPids, t.vPids) &&
                JceUtil.equals(vRoomIds, t.vRoomIds));
    }
    /**
     * Prints a stack trace and returns 0 for every instance, which stays consistent with equals.
     */
    public int hashCode()
    {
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
    /**
     * If super.clone throws, the assert fires only when assertions are enabled; otherwise the
     * method returns null.
     */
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
        // With vPids null and vRoomIds holding [7], only tag 1 is written, so the stream carries a
        // single list.
        if(null != vPids)
            _os.write(vPids, 0);
        if(null != vRoomIds)
            _os.write(vRoomIds, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        if(null == cache_vPids)
        {
            // sample element tells the stream reader the element type
            cache_vPids = new ArrayList<Long>();
            // The 0 is autoboxed to Long, so the sample element matches the list's declared
            // element type.
            long protoPid = 0;
            cache_vPids.add(protoPid);
        }
        setVPids((ArrayList<Long>)_is.read(cache_vPids, 0, false));
        if(null == cache_vRoomIds)
        {
            cache_vRoomIds = new ArrayList<Long>();
            long protoRoomId = 0;
            cache_vRoomIds.add(protoRoomId);
        }
        // Uses tag 1 to match writeTo; swapping it with tag 0 would load the tag 0 list into
        // vRoomIds.
        setVRoomIds((ArrayList<Long>)_is.read(cache_vRoomIds, 1, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPids, "vPids");
        _ds.display(vRoomIds, "vRoomIds");
    }

    static ArrayList<Long> cache_vPids;
    static ArrayList<Long> cache_vRoomIds;

    /**
     * Presenter's ID
     */
    public ArrayList<Long> vPids = null;
    /**
     * Corresponding room ID
     */
    public ArrayList<Long> vRoomIds = null;
}
