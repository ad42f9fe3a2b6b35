/*
 * Carries a UserId, a group id and a list of integer room ids as a Jce struct. writeTo writes them
 * under tags 0, 1 and 2, and skips the UserId and the list when they are null. readFrom reads the
 * same tags back, using the static cache_tId and cache_vRoomId as templates for the nested struct
 * and the list's element type. display prints all three fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchAddRoomIntoGroupReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public int iGroupId = 0;
    /**
     * Null until it is set. Nothing in this class checks the list for emptiness or duplicate ids.
     */
    public ArrayList<Integer> vRoomId = null;

    public BatchAddRoomIntoGroupReq()
    {
    }

    public BatchAddRoomIntoGroupReq(UserId tId, int iGroupId, ArrayList<Integer> vRoomId)
    {
        setTId(tId);
        setIGroupId(iGroupId);
        setVRoomId(vRoomId);
    }

    public String className()
    {
        return "YaoGuo.BatchAddRoomIntoGroupReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.BatchAddRoomIntoGroupReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIGroupId()
    {
        return iGroupId;
    }

    public void setIGroupId(int iGroupId)
    {
        this.iGroupId = iGroupId;
    }

    public ArrayList<Integer> getVRoomId()
    {
        return vRoomId;
    }

    public void setVRoomId(ArrayList<Integer> vRoomId)
    {
        this.vRoomId = vRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        // Null gives false. Otherwise tId, iGroupId and the whole vRoomId list must match.
        if (o == null) return false;
        BatchAddRoomIntoGroupReq that = (BatchAddRoomIntoGroupReq)o;
        result = JceUtil.equals(tId, that.tId) && JceUtil.equals(iGroupId, that.iGroupId) && JceUtil.equals(vRoomId, that.vRoomId);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Each call prints a stack trace and returns 0, so every instance hashes alike.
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(iGroupId, 1);
        // A null list is left out of the output, while an empty list is still written under tag 2.
        if (null != vRoomId)
        {
            _os.write(vRoomId, 2);
        }
    }

    static UserId cache_tId = new UserId();
    /**
     * A static list template shared by all instances and used only by readFrom.
     */
    static ArrayList<Integer> cache_vRoomId = new ArrayList<Integer>();

    static
    {
        // The int is boxed to an Integer when it is added, which gives the stream an Integer
        // element to take the list's type from.
        int _elem = 0;
        cache_vRoomId.add(_elem);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setTId((UserId)_is.read(cache_tId, 0, false));
        this.setIGroupId(_is.read(this.iGroupId, 1, false));
        // The cast is unchecked. The element type comes from cache_vRoomId, so the two must change
        // together.
        this.setVRoomId((ArrayList<Integer>)_is.read((Object)cache_vRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints tId, iGroupId and the room list in tag order at the indent given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iGroupId, "iGroupId");
        _ds.display(vRoomId, "vRoomId");
    }
}
