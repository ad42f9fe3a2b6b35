/*
 * Request for records of a UserId within a start and end time and for one game id, carried as a
 * Jce struct with tags 0 to 3. writeTo and readFrom keep the same tag order and numbers; tId is
 * skipped when null, and the three numeric fields are always written. Beyond field access the
 * class only compares all four fields for equality and prints them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryRecordListReq extends JceStruct
	implements Cloneable
{

	public QueryRecordListReq()
	{
		tId = null;
		lStartTime = 0L;
		lEndTime = 0L;
		iGameId = 0;
	}

	public QueryRecordListReq(UserId tId, long lStartTime, long lEndTime, int iGameId)
	{
		this.tId = tId;
		this.lStartTime = lStartTime;
		this.lEndTime = lEndTime;
		this.iGameId = iGameId;
	}

	public String className()
	{
		return "YaoGuo.QueryRecordListReq";
	}

	public Object clone()
	{
		Object obj = null;
		try
		{
			obj = super.clone();
		} catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return obj;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer formatter = new JceDisplayer(sb, level);
		formatter.display(tId, "tId");
		formatter.display(lStartTime, "lStartTime");
		formatter.display(lEndTime, "lEndTime");
		formatter.display(iGameId, "iGameId");
	}

	public boolean equals(Object obj)
	{
		boolean flag = false;
		if (obj == null)
		{
			return flag;
		}
		QueryRecordListReq other = (QueryRecordListReq) obj;
		if (!JceUtil.equals(tId, other.tId))
		{
			return flag;
		}
		if (!JceUtil.equals(lStartTime, other.lStartTime))
		{
			return flag;
		}
		if (!JceUtil.equals(lEndTime, other.lEndTime))
		{
			return flag;
		}
		if (!JceUtil.equals(iGameId, other.iGameId))
		{
			return flag;
		} else
		{
			flag = true;
		}
		return flag;
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.QueryRecordListReq";
	}

	public int getIGameId()
	{
		return iGameId;
	}

	public long getLEndTime()
	{
		return lEndTime;
	}

	public long getLStartTime()
	{
		return lStartTime;
	}

	public UserId getTId()
	{
		return tId;
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream in)
	{
		// Tags 0 to 3 are read as optional, in the same order writeTo writes them.
		tId = (UserId) in.read(cache_tId, 0, false);
		// Each numeric read returns the field's current value when its tag is absent, so a fresh
		// instance keeps 0.
		lStartTime = in.read(lStartTime, 1, false);
		lEndTime = in.read(lEndTime, 2, false);
		iGameId = in.read(iGameId, 3, false);
	}

	public void setIGameId(int iGameId)
	{
		this.iGameId = iGameId;
	}

	public void setLEndTime(long lEndTime)
	{
		this.lEndTime = lEndTime;
	}

	public void setLStartTime(long lStartTime)
	{
		this.lStartTime = lStartTime;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public void writeTo(JceOutputStream out)
	{
		// A null id is omitted, so tag 0 is absent; the numeric tags follow regardless.
		if (tId != null)
		{
			out.write(tId, 0);
		}
		out.write(lStartTime, 1);
		out.write(lEndTime, 2);
		out.write(iGameId, 3);
	}

	/**
	 * Type template passed to readFrom so tag 0 is decoded as a UserId; shared by all instances.
	 */
	static UserId cache_tId = new UserId();
	public UserId tId;
	public long lStartTime;
	public long lEndTime;
	public int iGameId;
}
