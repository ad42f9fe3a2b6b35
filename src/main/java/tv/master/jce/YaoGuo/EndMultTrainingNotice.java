package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 结束多人训练课消息体
 */
public final class EndMultTrainingNotice extends JceStruct implements Cloneable
{

    /**
     * The only field. It holds 0 until set or read.
     */
    public long roomId = 0L;

    public EndMultTrainingNotice()
    {
    }

    public EndMultTrainingNotice(long roomId)
    {
        this.roomId = roomId;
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

        EndMultTrainingNotice t = (EndMultTrainingNotice) o;
        return (
                e.a(roomId, t.roomId)
        );
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance.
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
        }
        catch (CloneNotSupportedException e)
        {
            // Not expected, since the class implements Cloneable. With assertions off, clone
            // returns null.
            assert false;
        }
        return o;
    }

    /**
     * roomId is a primitive, so it is passed on every call, even when 0. Its number 0 must match
     * readFrom.
     */
    public void writeTo(d _os)
    {
        _os.a(roomId, 0);
    }

    public void readFrom(c _is)
    {
        this.roomId = _is.a(roomId, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(roomId, "roomId");
    }

    public String className()
    {
        return "YaoGuo.EndMultTrainingNotice";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndMultTrainingNotice";
    }
}
