package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Paged gift query. Fields are numbered 0 to 5 in the same order in writeTo, readFrom, display and
 * equals.
 */
public final class QueryPresenterGiftReq extends JceStruct
	implements Cloneable
{

	/**
	 * tUserId starts null, so writeTo leaves it out. sLanguage starts as "", so it is written
	 * until someone sets it to null.
	 */
	public QueryPresenterGiftReq()
	{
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

	/**
	 * Shallow copy: the clone shares tUserId with the original. The primitives are copied, and
	 * sharing the immutable String is harmless.
	 */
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
		b formatter = new b(sb, level);
		formatter.a(tUserId, "tUserId");
		formatter.a(iPageIndex, "iPageIndex");
		formatter.a(iPageSize, "iPageSize");
		formatter.a(lStartTime, "lStartTime");
		formatter.a(lEndTime, "lEndTime");
		formatter.a(sLanguage, "sLanguage");
	}

	public boolean equals(Object obj)
	{
		boolean flag = false;
		if (obj == null)
		{
			return flag;
		}
		QueryPresenterGiftReq other = (QueryPresenterGiftReq) obj;
		if (!e.a(tUserId, other.tUserId))
		{
			return flag;
		}
		if (!e.a(iPageIndex, other.iPageIndex))
		{
			return flag;
		}
		if (!e.a(iPageSize, other.iPageSize))
		{
			return flag;
		}
		if (!e.a(lStartTime, other.lStartTime))
		{
			return flag;
		}
		if (!e.a(lEndTime, other.lEndTime))
		{
			return flag;
		}
		if (!e.a((Object) sLanguage, (Object) other.sLanguage))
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

	/**
	 * Always returns 0 after printing a stack trace on each call, which stays consistent with
	 * equals.
	 */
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

	/**
	 * Each number pairs a field with the same number in writeTo. Renumbering only one side breaks
	 * that pairing.
	 */
	public void readFrom(c in)
	{
		tUserId = (UserId) in.b(cache_tUserId, 0, false);
		iPageIndex = in.a(iPageIndex, 1, false);
		iPageSize = in.a(iPageSize, 2, false);
		lStartTime = in.a(lStartTime, 3, false);
		lEndTime = in.a(lEndTime, 4, false);
		sLanguage = in.a(5, false);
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

	/**
	 * Only tUserId and sLanguage are skipped when null. The four numeric fields are always
	 * written, zeros included.
	 */
	public void writeTo(d out)
	{
		if (tUserId != null)
		{
			out.a(tUserId, 0);
		}
		out.a(iPageIndex, 1);
		out.a(iPageSize, 2);
		out.a(lStartTime, 3);
		out.a(lEndTime, 4);
		if (sLanguage != null)
		{
			out.c(sLanguage, 5);
		}
	}

	/**
	 * Static and shared by every instance and every readFrom call.
	 */
	static UserId cache_tUserId = new UserId();
	public UserId tUserId;
	public int iPageIndex;
	public int iPageSize;
	public long lStartTime;
	public long lEndTime;
	public String sLanguage;
}
