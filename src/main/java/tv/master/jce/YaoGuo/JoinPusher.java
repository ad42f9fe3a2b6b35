package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Entry with userInfo at tag 0 and status at tag 1.
 */
public final class JoinPusher extends JceStruct implements Cloneable
{

	/**
	 * One static UserInfo is handed to the reader for tag 0 and shared by every readFrom call.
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
		// Compares both serialized fields.
		return e.a(this.userInfo, iJoinPusher.userInfo) && e.a(this.status, iJoinPusher.status);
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
		// A null userInfo omits tag 0. status is always written, 0 included.
		if (null != this.userInfo) 
		{
			_os.a(this.userInfo, 0);
		}
		_os.a(this.status, 1);
	}

	public void readFrom(c _is)
	{
		// Both tags are optional. status keeps its current value when tag 1 is absent.
		this.userInfo = (UserInfo) _is.b(cache_userInfo, 0, false);

		this.status = _is.a(this.status, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.userInfo, "userInfo");
		_ds.a(this.status, "status");
	}

}
