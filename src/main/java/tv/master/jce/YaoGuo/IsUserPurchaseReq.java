/*
 * Request carrying a user identifier, a lesson number and a numeric uid. writeTo serializes them
 * under tags 0, 1 and 2, and readFrom rebuilds them from the same tags. The static cache_tId
 * instance is passed to the stream reader as the template for decoding the nested UserId at tag 0.
 * Equality compares all three fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class IsUserPurchaseReq extends JceStruct implements Cloneable
{
	/**
	 * Shared by all instances. readFrom hands it to the stream as the type to decode tag 0 into.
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
		return JceUtil.equals(this.tId, iIsUserPurchaseReq.tId) && JceUtil.equals(this.iLessonId, iIsUserPurchaseReq.iLessonId) && JceUtil.equals(this.lUid, iIsUserPurchaseReq.lUid);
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
		// A null tId is left out of the output entirely, so a reader finds no tag 0 rather than an
		// empty UserId.
		if (null != this.tId) 
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.iLessonId, 1);
		_os.write(this.lUid, 2);
	}

	/**
	 * Fields are read in tag order 0, 1, 2, matching writeTo. The two numeric reads pass the
	 * current values as defaults, so a missing tag leaves that field unchanged.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.tId = (UserId) _is.read(cache_tId, 0, false);

		this.iLessonId = _is.read(this.iLessonId, 1, false);

		this.lUid = _is.read(this.lUid, 2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iLessonId, "iLessonId");
		_ds.display(this.lUid, "lUid");
	} 

}
