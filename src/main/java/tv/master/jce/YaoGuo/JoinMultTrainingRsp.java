/*
 * Holds a return code, a play URL string, a message string and a boolean switch, encoded under
 * tags 0 to 3. writeTo omits either string when it is null, while the code and the boolean are
 * always written. readFrom reads in the same tag order and keeps the current int and boolean when
 * their tags are missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinMultTrainingRsp extends JceStruct implements Cloneable
{

	public int iRetCode = 0;

	public String acceleratePlayUrl = "";

	public String sMsg = "";

	/**
	 * Unlike the other fields it defaults to true, so on a fresh instance a message lacking tag 3
	 * decodes as true.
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
		// The strings are passed as Object so JceUtil compares them as objects, while the int and
		// boolean use the primitive overloads.
		return JceUtil.equals(this.iRetCode, iJoinMultTrainingRsp.iRetCode) && JceUtil.equals((Object) this.acceleratePlayUrl, (Object) iJoinMultTrainingRsp.acceleratePlayUrl) && JceUtil.equals((Object) this.sMsg, (Object) iJoinMultTrainingRsp.sMsg) && JceUtil.equals(this.isAccelerate, iJoinMultTrainingRsp.isAccelerate);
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
		_os.write(this.iRetCode, 0);
		// A null URL is left out, so a reader sees no tag 1, while an empty string is still
		// written.
		if (null != this.acceleratePlayUrl)
		{
			_os.write(this.acceleratePlayUrl, 1);
		}
		if (null != this.sMsg)
		{
			_os.write(this.sMsg, 2);
		}
		_os.write(this.isAccelerate, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		this.iRetCode = _is.read(this.iRetCode, 0, false);

		// Unlike the int and boolean, the string reads take no default, so a missing tag does not
		// keep the value set on this object.
		this.acceleratePlayUrl = _is.readString(1, false);

		this.sMsg = _is.readString(2, false);

		this.isAccelerate = _is.read(this.isAccelerate, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRetCode, "iRetCode");
		_ds.display(this.acceleratePlayUrl, "acceleratePlayUrl");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.isAccelerate, "isAccelerate");
	}

}
