/*
 * Pairs a nested UserInfo with an integer status, encoded under tags 0 and 1. writeTo leaves tag 0
 * out when userInfo is null. readFrom decodes tag 0 using the static cache_userInfo as the type
 * template. Equality compares both fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JoinPusher extends JceStruct implements Cloneable
{

	/**
	 * Shared by all instances and used only as the decode template for tag 0 in readFrom.
	 */
	static UserInfo cache_userInfo = new UserInfo();

	public UserInfo userInfo = null;

	public int status = 0;

	public String className()
	{
		return "YaoGuo.JoinPusher";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.JoinPusher";
	}

	public JoinPusher()
	{
	}

	public JoinPusher(UserInfo userInfo, int status)
	{
		this.userInfo = userInfo;
		this.status = status;
	}

	public UserInfo getUserInfo()
	{
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		JoinPusher iJoinPusher = (JoinPusher) obj;
		return JceUtil.equals(this.userInfo, iJoinPusher.userInfo) && JceUtil.equals(this.status, iJoinPusher.status);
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

    /**
     * Because the class implements Cloneable, super.clone is not expected to throw. The catch
     * leaves o null only if it does.
     */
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
		if (null != this.userInfo) 
		{
			_os.write(this.userInfo, 0);
		}
		_os.write(this.status, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		this.userInfo = (UserInfo) _is.read(cache_userInfo, 0, false);

		// status keeps its current value, 0 on a new object, when tag 1 is missing.
		this.status = _is.read(this.status, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userInfo, "userInfo");
		_ds.display(this.status, "status");
	}

}
