/*
 * Asks for the users who have joined a training room, carrying a UserId and a roomId. The encoding
 * matches the grid request: tId goes under tag 0 only when non-null, and roomId always goes under
 * tag 1. readFrom reads both tags as optional. A stream missing roomId therefore leaves the field
 * at its current value, which is 0 on a fresh instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
*获取在线用户
*/
public final class GetMultTrainingJoinUserListReq extends JceStruct implements Cloneable
{
	public UserId tId = null;

	/**
	*房间号
	*/
	public long roomId = 0;

	public String className()
	{
		return "YaoGuo.GetMultTrainingJoinUserListReq";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingJoinUserListReq";
	}

	public GetMultTrainingJoinUserListReq()
	{
	}

	public GetMultTrainingJoinUserListReq(UserId tId, long roomId)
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

	/**
	 * Compares tId and roomId through JceUtil. Any non-null argument is cast straight to this
	 * class.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingJoinUserListReq t = (GetMultTrainingJoinUserListReq) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals(tId, t.tId) && 
		        com.duowan.taf.jce.JceUtil.equals(roomId, t.roomId));
	}

	/**
	 * Returns 0 for every instance after printing a self-thrown exception's stack trace.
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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		// Skipping a null tId is matched by the optional read of tag 0 in readFrom.
		if (null != tId)
		{
			_os.write(tId, 0);
		}
		_os.write(roomId, 1);
	}

	static UserId cache_tId;
	
	static 
	{
		cache_tId = new UserId();
	}
	
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		// Unlike the grid request, roomId is optional here. An absent tag 1 returns the value
		// passed in, so the field keeps what it already held.
		this.roomId = _is.read(this.roomId, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(roomId, "roomId");
	}

}
