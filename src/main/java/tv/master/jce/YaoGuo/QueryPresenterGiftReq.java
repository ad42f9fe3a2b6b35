/*
 * Request for a paged, time-bounded query keyed by a UserId, carried as a Jce struct with six
 * tagged fields. writeTo emits tags 0 to 5 in ascending order and readFrom reads them back with
 * the same numbers, so the two methods must change together and the numbers must stay stable for
 * peers that already decode this layout. The object fields tUserId and sLanguage are skipped on
 * write when null, while the four numeric fields are always written, even when zero.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryPresenterGiftReq extends JceStruct
	implements Cloneable
{

	public QueryPresenterGiftReq()
	{
		// These defaults are also what readFrom keeps for any numeric tag missing from the input,
		// because each primitive read passes the field's current value as its fallback.
		tUserId = null;
		iPageIndex = 0;
		iPageSize = 0;
		lStartTime = 0L;
		lEndTime = 0L;
		sLanguage = "";
	}

	public QueryPresenterGiftReq(UserId tUserId, int iPageIndex, int iPageSize, long lStartTime, long lEndTime,
			String sLanguage)
	{
		this.tUserId = tUserId;
		this.iPageIndex = iPageIndex;
		this.iPageSize = iPageSize;
		this.lStartTime = lStartTime;
		this.lEndTime = lEndTime;
		this.sLanguage = sLanguage;
	}

	public String className()
	{
		return "YaoGuo.QueryPresenterGiftReq";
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
		formatter.display(tUserId, "tUserId");
		formatter.display(iPageIndex, "iPageIndex");
		formatter.display(iPageSize, "iPageSize");
		formatter.display(lStartTime, "lStartTime");
		formatter.display(lEndTime, "lEndTime");
		formatter.display(sLanguage, "sLanguage");
	}

	public boolean equals(Object obj)
	{
		boolean flag = false;
		if (obj == null)
		{
			return flag;
		}
		QueryPresenterGiftReq other = (QueryPresenterGiftReq) obj;
		if (!JceUtil.equals(tUserId, other.tUserId))
		{
			return flag;
		}
		if (!JceUtil.equals(iPageIndex, other.iPageIndex))
		{
			return flag;
		}
		if (!JceUtil.equals(iPageSize, other.iPageSize))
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
		// The casts select the Object overload of JceUtil.equals for the string comparison instead
		// of a primitive one.
		if (!JceUtil.equals((Object) sLanguage, (Object) other.sLanguage))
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
		return "tv.master.jce.YaoGuo.QueryPresenterGiftReq";
	}

	public int getIPageIndex()
	{
		return iPageIndex;
	}

	public int getIPageSize()
	{
		return iPageSize;
	}

	public long getLEndTime()
	{
		return lEndTime;
	}

	public long getLStartTime()
	{
		return lStartTime;
	}

	public String getSLanguage()
	{
		return sLanguage;
	}

	public UserId getTUserId()
	{
		return tUserId;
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
		// Tags are read in the same ascending order and with the same numbers that writeTo uses.
		tUserId = (UserId) in.read(cache_tUserId, 0, false);
		// The current value is passed in and returned unchanged when the optional tag is absent;
		// for example a message lacking tag 2 leaves iPageSize at 0 on a freshly constructed
		// instance.
		iPageIndex = in.read(iPageIndex, 1, false);
		iPageSize = in.read(iPageSize, 2, false);
		lStartTime = in.read(lStartTime, 3, false);
		lEndTime = in.read(lEndTime, 4, false);
		sLanguage = in.readString(5, false);
	}

	public void setIPageIndex(int iPageIndex)
	{
		this.iPageIndex = iPageIndex;
	}

	public void setIPageSize(int iPageSize)
	{
		this.iPageSize = iPageSize;
	}

	public void setLEndTime(long lEndTime)
	{
		this.lEndTime = lEndTime;
	}

	public void setLStartTime(long lStartTime)
	{
		this.lStartTime = lStartTime;
	}

	public void setSLanguage(String sLanguage)
	{
		this.sLanguage = sLanguage;
	}

	public void setTUserId(UserId tUserId)
	{
		this.tUserId = tUserId;
	}

	public void writeTo(JceOutputStream out)
	{
		if (tUserId != null)
		{
			out.write(tUserId, 0);
		}
		// Numeric fields are written unconditionally, so a receiver always sees tags 1 to 4 even
		// when they hold 0.
		out.write(iPageIndex, 1);
		out.write(iPageSize, 2);
		out.write(lStartTime, 3);
		out.write(lEndTime, 4);
		// A null language is left out rather than written, so tag 5 is absent from that message.
		if (sLanguage != null)
		{
			out.write(sLanguage, 5);
		}
	}

	/**
	 * Type template handed to readFrom so the stream can build a UserId for tag 0; shared across
	 * all instances.
	 */
	static UserId cache_tUserId = new UserId();
	public UserId tUserId;
	public int iPageIndex;
	public int iPageSize;
	public long lStartTime;
	public long lEndTime;
	public String sLanguage;
}
