package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Join result with iRetCode at tag 0, acceleratePlayUrl at tag 1, sMsg at tag 2 and isAccelerate
 * at tag 3.
 */
public final class JoinMultTrainingRsp extends JceStruct implements Cloneable
{

	public int iRetCode = 0;

	public String acceleratePlayUrl = "";

	public String sMsg = "";

	/**
	 * This is the only default that is neither zero nor empty. It starts as true.
	 */
	public boolean isAccelerate = true;

	public String className()
	{
		return "YaoGuo.JoinMultTrainingRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.JoinMultTrainingRsp";
	}

	public JoinMultTrainingRsp()
	{
	}

	public JoinMultTrainingRsp(int iRetCode, String acceleratePlayUrl, String sMsg, boolean isAccelerate)
	{
		this.iRetCode = iRetCode;
		this.acceleratePlayUrl = acceleratePlayUrl;
		this.sMsg = sMsg;
		this.isAccelerate = isAccelerate;
	}

	public int getIRetCode()
	{
		return iRetCode;
	}

	public void setIRetCode(int iRetCode)
	{
		this.iRetCode = iRetCode;
	}

	public String getAcceleratePlayUrl()
	{
		return acceleratePlayUrl;
	}

	public void setAcceleratePlayUrl(String acceleratePlayUrl)
	{
		this.acceleratePlayUrl = acceleratePlayUrl;
	}

	public String getSMsg()
	{
		return sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public boolean getIsAccelerate() {
		return isAccelerate;
	}

	public void setIsAccelerate(boolean isAccelerate) {
		this.isAccelerate = isAccelerate;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		JoinMultTrainingRsp iJoinMultTrainingRsp = (JoinMultTrainingRsp) obj;
		// Compares all four serialized fields.
		return e.a(this.iRetCode, iJoinMultTrainingRsp.iRetCode) && e.a((Object) this.acceleratePlayUrl, (Object) iJoinMultTrainingRsp.acceleratePlayUrl) && e.a((Object) this.sMsg, (Object) iJoinMultTrainingRsp.sMsg) && e.a(this.isAccelerate, iJoinMultTrainingRsp.isAccelerate);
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
		_os.a(this.iRetCode, 0);
		// Null strings are skipped, so tags 1 and 2 may be missing on the wire. An empty "" is
		// still passed to the writer.
		if (null != this.acceleratePlayUrl)
		{
			_os.c(this.acceleratePlayUrl, 1);
		}
		if (null != this.sMsg)
		{
			_os.c(this.sMsg, 2);
		}
		_os.a(this.isAccelerate, 3);
	}

	public void readFrom(c _is)
	{
		// Strings are read by tag alone. The int and the boolean are passed their current values.
		this.iRetCode = _is.a(this.iRetCode, 0, false);

		this.acceleratePlayUrl = _is.a(1, false);

		this.sMsg = _is.a(2, false);

		// Passing the current value means that a missing tag 3 leaves true on a fresh instance,
		// not false.
		this.isAccelerate = _is.a(this.isAccelerate, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.iRetCode, "iRetCode");
		_ds.a(this.acceleratePlayUrl, "acceleratePlayUrl");
		_ds.a(this.sMsg, "sMsg");
		_ds.a(this.isAccelerate, "isAccelerate");
	}

}
