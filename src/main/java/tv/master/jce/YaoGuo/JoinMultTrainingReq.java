/*
 * Request carrying a user identifier and a room id, with the UserId encoded under tag 0 and the
 * room id as a long under tag 1. The static cache_tId gives readFrom the type to decode tag 0
 * into. writeTo leaves tag 0 out when tId is null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinMultTrainingReq extends JceStruct implements Cloneable
{
	static UserId cache_tId = new UserId();

	public UserId tId = null;
	
	/**
	 * Held as a long, so ids above the int range survive the round trip.
	 */
	public long roomId = 0l;

	public String className()
	{
		return "YaoGuo.JoinMultTrainingReq";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.JoinMultTrainingReq";
	}

	public JoinMultTrainingReq()
	{
	}

	public JoinMultTrainingReq(UserId tId, long roomId)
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

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} 
		JoinMultTrainingReq iJoinMultTrainingReq = (JoinMultTrainingReq) obj;
		return JceUtil.equals(this.tId, iJoinMultTrainingReq.tId) && JceUtil.equals(this.roomId, iJoinMultTrainingReq.roomId);
	}
	
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}catch(Exception ex)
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
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不可能走到这里
        }
        return o;
    }

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId) 
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.roomId, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// A missing tag 0 does not fall back to the old tId, since the read is given the static
		// template rather than the current field.
		this.tId = (UserId) _is.read(cache_tId, 0, false);

		this.roomId = _is.read(this.roomId, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.roomId, "roomId");
	}

}
