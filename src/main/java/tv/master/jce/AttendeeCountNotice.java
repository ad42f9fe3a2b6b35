/*
 * Carries a room id and that room's current attendee count as a Jce struct, written and read as
 * tag 0 (long) then tag 1 (int). Both fields are primitives, so neither can be null and both are
 * always serialized.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

//房间在线人数变更
public final class AttendeeCountNotice extends com.duowan.taf.jce.JceStruct implements Cloneable
{

	public String className()
	{
		return "YaoGuo.AttendeeCountNotice";
	}

	public String fullClassName()
	{
		return "tv.master.jce.AttendeeCountNotice";
	}


	//房间ID
	public long lRoomId = 0;

	//在线人数
	public int iAttendeeCount = 0;

	/**
	 * Re-applies the 0 defaults through the setters.
	 */
	public AttendeeCountNotice()
	{
		setLRoomId(this.lRoomId);
		setIAttendeeCount(this.iAttendeeCount);
	}

	public AttendeeCountNotice(long lRoomId, int iAttendeeCount)
	{
		setLRoomId(lRoomId);
		setIAttendeeCount(iAttendeeCount);
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIAttendeeCount()
	{
		return iAttendeeCount;
	}

	public void setIAttendeeCount(int iAttendeeCount)
	{
		this.iAttendeeCount = iAttendeeCount;
	}

	/**
	 * Equal only for an object of the exact same class with a matching room id and count.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		AttendeeCountNotice t = (AttendeeCountNotice) o;
		return (
				  com.duowan.taf.jce.JceUtil.equals(this.lRoomId, t.lRoomId)
		   && com.duowan.taf.jce.JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount)
		);
	}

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
			assert false;
		}
		return o;
	}

	/**
	 * Both tags are written unconditionally, so a count of 0 is still emitted.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lRoomId, 0);
		_os.write(this.iAttendeeCount, 1);
	}

	/**
	 * Each read passes the field's current value as the fallback, so on a fresh instance an absent
	 * tag leaves 0.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLRoomId(_is.read(this.lRoomId, 0, false));
		this.setIAttendeeCount(_is.read(this.iAttendeeCount, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.iAttendeeCount, "iAttendeeCount");
	}

}
