/*
 * Record holding a user id, a nickname, an avatar string and an integer type, encoded under tags 0
 * to 3. writeTo skips either string when it is null. readFrom reads the strings without a default,
 * so their values after a read come from the stream rather than from the object. Equality compares
 * all four fields with JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class JPApplyData extends JceStruct implements Cloneable
{

	public long uid = 0l;

	/**
	 * Defaults to the empty string. The constructor and setter accept null, which writeTo then
	 * omits.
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
		return JceUtil.equals(this.uid, iJPApplyData.uid) && JceUtil.equals((Object) this.nickName, (Object) iJPApplyData.nickName) && JceUtil.equals((Object) this.avatar, (Object) iJPApplyData.avatar) && JceUtil.equals(this.type, iJPApplyData.type);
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

	/**
	 * Tags 0 and 3 are always written, and tags 1 and 2 only when their string is non-null, so a
	 * null field and a missing field look the same to a reader.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.uid, 0);
		if (null != this.nickName) 
		{
			_os.write(this.nickName, 1);
		}
		if (null != this.avatar) 
		{
			_os.write(this.avatar, 2);
		}
		_os.write(this.type, 3);
	}

	/**
	 * uid and type fall back to their current values when their tag is missing. The strings take
	 * no default from this object.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.uid = _is.read(this.uid, 0, false);

		this.nickName = _is.readString(1, false);

		this.avatar = _is.readString(2, false);

		this.type = _is.read(this.type, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.nickName, "nickName");
		_ds.display(this.avatar, "avatar");
		_ds.display(this.type, "type");
	}

}
