/*
 * Wraps a single long room id as a Jce struct. writeTo puts it under tag 0, readFrom reads it back
 * with the current value as the fallback, and display prints it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 结束多人训练课消息体
 */
public final class EndMultTrainingNotice extends JceStruct implements Cloneable
{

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

        // The argument is cast straight to EndMultTrainingNotice; equality then depends only on
        // roomId.
        EndMultTrainingNotice t = (EndMultTrainingNotice) o;
        return (
                JceUtil.equals(roomId, t.roomId)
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
        // roomId is a primitive, so the copy from super.clone() is independent. If cloning throws,
        // null is returned when assertions are off.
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
        _os.write(roomId, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // If tag 0 is absent, roomId is unchanged, for example 0 on a freshly built notice.
        this.roomId = _is.read(roomId, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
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
