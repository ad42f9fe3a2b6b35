/*
 * Pairs a UserId struct with a long room id for Jce transfer. writeTo puts the UserId under tag 0
 * only when it is set, and always writes the room id under tag 1. readFrom decodes tag 0 using the
 * static cache_tId as the type template. It reads tag 1 with the current room id as the fallback.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 结束多人训练课请求
 */
public final class EndMultTrainingReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public long roomId = 0L;

    public EndMultTrainingReq()
    {
    }

    public EndMultTrainingReq(UserId tId, long roomId)
    {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EndMultTrainingReq t = (EndMultTrainingReq) o;
        return (
                JceUtil.equals(tId, t.tId)
                        && JceUtil.equals(roomId, t.roomId)
        );
    }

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
        // The copy made by super.clone() refers to the same tId object as the original; roomId is
        // copied by value.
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
        // A null tId leaves tag 0 out of the output; readFrom reads that tag as optional.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
    }

    /**
     * This object is shared by all instances and serves as the template that tells the reader
     * which struct type tag 0 holds.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream _is)
    {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // A missing tag 1 keeps the current roomId, for example 0 on a new request.
        this.roomId = _is.read(roomId, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
    }

    public String className()
    {
        return "YaoGuo.EndMultTrainingReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndMultTrainingReq";
    }
}
