package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Apply entry with uid at tag 0, nickName at tag 1, avatar at tag 2 and type at tag 3.
 */
public final class JPApplyData extends JceStruct implements Cloneable
{

	public long uid = 0l;

	/**
	 * The strings default to "" so that a fresh instance writes both string tags. A null string is
	 * skipped by writeTo.
	 */
	public String nickName = "";

	public String avatar = "";

	public int type = 0;

	public String className()
	{
		return "YaoGuo.JPApplyData";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.JPApplyData";
	}

	public JPApplyData()
	{
	}

	public JPApplyData(long uid, String nickName, String avatar, int type)
	{
		this.uid = uid;
		this.nickName = nickName;
		this.avatar = avatar;
		this.type = type;
	}

	public long getUid()
	{
		return uid;
	}

	public void setUid(long uid)
	{
		this.uid = uid;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public String getAvatar()
	{
		return avatar;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		JPApplyData iJPApplyData = (JPApplyData) obj;
		// Compares all four serialized fields. Strings are compared as Objects.
		return e.a(this.uid, iJPApplyData.uid) && e.a((Object) this.nickName, (Object) iJPApplyData.nickName) && e.a((Object) this.avatar, (Object) iJPApplyData.avatar) && e.a(this.type, iJPApplyData.type);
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
		_os.a(this.uid, 0);
		// A null string omits its tag, so the peer may see tag 1 or tag 2 missing. uid and type
		// are always written.
		if (null != this.nickName) 
		{
			_os.c(this.nickName, 1);
		}
		if (null != this.avatar) 
		{
			_os.c(this.avatar, 2);
		}
		_os.a(this.type, 3);
	}

	public void readFrom(c _is)
	{
		this.uid = _is.a(this.uid, 0, false);

		// Strings are read by tag alone, with no current value passed. uid and type, by contrast,
		// keep their value when their tag is absent.
		this.nickName = _is.a(1, false);

		this.avatar = _is.a(2, false);

		this.type = _is.a(this.type, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		b _ds = new b(_os, _level);
		_ds.a(this.uid, "uid");
		_ds.a(this.nickName, "nickName");
		_ds.a(this.avatar, "avatar");
		_ds.a(this.type, "type");
	}

}
