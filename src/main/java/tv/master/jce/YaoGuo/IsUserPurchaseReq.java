package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with tId at tag 0, iLessonId at tag 1 and lUid at tag 2. The tag numbers, not the field
 * order, tie writeTo to readFrom.
 */
public final class IsUserPurchaseReq extends JceStruct implements Cloneable
{
	/**
	 * One static instance is handed to the reader for tag 0 and shared by every readFrom call. It
	 * is not this request's own value.
	 */
	static UserId cache_tId = new UserId();

	public UserId tId = null;
	
	public int iLessonId = 0;

	public long lUid = 0l;

	public String className()
	{
		return "YaoGuo.IsUserPurchaseReq";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.IsUserPurchaseReq";
	}

	public IsUserPurchaseReq()
	{
	}

	public IsUserPurchaseReq(UserId tId, int iLessonId, long lUid)
	{
		this.tId = tId;
		this.iLessonId = iLessonId;
		this.lUid = lUid;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getILessonId()
	{
		return iLessonId;
	}

	public void setILessonId(int iLessonId)
	{
		this.iLessonId = iLessonId;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} 
		IsUserPurchaseReq iIsUserPurchaseReq = (IsUserPurchaseReq) obj;
		// Compares each field that writeTo serializes, so a new field must be added here too.
		return e.a(this.tId, iIsUserPurchaseReq.tId) && e.a(this.iLessonId, iIsUserPurchaseReq.iLessonId) && e.a(this.lUid, iIsUserPurchaseReq.lUid);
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

	public void writeTo(d _os)
	{
		// A null tId is left out, so the peer sees tag 0 missing. iLessonId and lUid are always
		// written, 0 included.
		if (null != this.tId) 
		{
			_os.a(this.tId, 0);
		}
		_os.a(this.iLessonId, 1);
		_os.a(this.lUid, 2);
	}

	public void readFrom(c _is)
	{
		// All three tags are optional. The primitives are passed their current values, so absent
		// ones keep them.
		this.tId = (UserId) _is.b(cache_tId, 0, false);

		this.iLessonId = _is.a(this.iLessonId, 1, false);

		this.lUid = _is.a(this.lUid, 2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.tId, "tId");
		_ds.a(this.iLessonId, "iLessonId");
		_ds.a(this.lUid, "lUid");
	} 

}
