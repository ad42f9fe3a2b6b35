/*
 * Answers a status query with two int codes, roomStatus under tag 0 and joinStatus under tag 1.
 * writeTo always emits both. readFrom reads both as optional, so a reply lacking a tag keeps that
 * field's current value, which is 0 on a fresh instance. Both fields are primitives, so no static
 * template object is needed for decoding.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetMultTrainingStatusRsp extends JceStruct implements Cloneable
{
	public int roomStatus = 0;

	public int joinStatus = 0;

	public String className()
	{
		return "YaoGuo.GetMultTrainingStatusRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingStatusRsp";
	}

	public GetMultTrainingStatusRsp()
	{
	}

	public GetMultTrainingStatusRsp(int roomStatus, int joinStatus)
	{
		this.roomStatus = roomStatus;
		this.joinStatus = joinStatus;
	}

	public int getRoomStatus()
	{
		return roomStatus;
	}

	public void setRoomStatus(int roomStatus)
	{
		this.roomStatus = roomStatus;
	}

	public int getJoinStatus()
	{
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus)
	{
		this.joinStatus = joinStatus;
	}

	/**
	 * Compares the two status codes in order. A non-null argument must be this class, because it
	 * is cast directly.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingStatusRsp t = (GetMultTrainingStatusRsp) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals(roomStatus, t.roomStatus) &&
		                com.duowan.taf.jce.JceUtil.equals(joinStatus, t.joinStatus));
	}

	/**
	 * Prints a self-thrown exception's stack trace and returns 0 for every instance.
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
		// Both codes are written unconditionally, since an int has no null case to skip.
		_os.write(roomStatus, 0);
		_os.write(joinStatus, 1);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Each read passes the current field value as its default. With required false, an absent
		// tag returns that value unchanged.
		this.roomStatus = _is.read(this.roomStatus, 0, false);
		this.joinStatus = _is.read(this.joinStatus, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(roomStatus, "roomStatus");
		_ds.display(joinStatus, "joinStatus");
	}

}
