/*
 * Notice pairing a lesson number with an integer status, encoded under tags 1 and 2. No field uses
 * tag 0, so a peer's definition must number these fields the same way. writeTo and readFrom handle
 * the fields in the same order, and equality compares both ints.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinMicSwitchChangeNotice extends JceStruct implements Cloneable
{

	public int iLessonId = 0;

	/**
	 * Defaults to 0, which a read keeps when tag 2 is absent.
	 */
	public int iStatus = 0;

	public String className()
	{
		return "YaoGuo.JoinMicSwitchChangeNotice";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.JoinMicSwitchChangeNotice";
	}

	public JoinMicSwitchChangeNotice()
	{
	}

	public JoinMicSwitchChangeNotice(int iLessonId, int iStatus)
	{
		this.iLessonId = iLessonId;
		this.iStatus = iStatus;
	}

	public int getILessonId()
	{
		return iLessonId;
	}

	public void setILessonId(int iLessonId)
	{
		this.iLessonId = iLessonId;
	}

	public int getIStatus()
	{
		return iStatus;
	}

	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		JoinMicSwitchChangeNotice iJoinMicSwitchChangeNotice = (JoinMicSwitchChangeNotice) obj;
		return JceUtil.equals(this.iLessonId, iJoinMicSwitchChangeNotice.iLessonId) && JceUtil.equals(this.iStatus, iJoinMicSwitchChangeNotice.iStatus);
	}
	
	/**
	 * Returns 0 for every instance after printing a stack trace.
	 */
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
		// Tag numbers start at 1 here. Renumbering them to 0 and 1 would leave a reader that
		// expects tags 1 and 2 with only default values.
		_os.write(this.iLessonId, 1);
		_os.write(this.iStatus, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		this.iLessonId = _is.read(this.iLessonId, 1, false);

		this.iStatus = _is.read(this.iStatus, 2, false);
	}

    public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iLessonId, "iLessonId");
		_ds.display(this.iStatus, "iStatus");
	} 

}
