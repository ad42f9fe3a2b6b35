/*
 * Returns the users who have joined a room as a list of MultTrainingJoinUser entries under tag 0.
 * Both directions treat the list as optional: writeTo leaves it out when it is null, and readFrom
 * reads it with required set to false. The static cache_joinUsers list, holding one empty entry,
 * is the type template for decoding. equals and display cover only that list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*获取在线用户列表
*/
public final class GetMultTrainingJoinUserListRsp extends JceStruct implements Cloneable
{
	/**
	*集合
	*/
	public ArrayList<MultTrainingJoinUser> joinUsers = null;

	public String className()
	{
		return "YaoGuo.GetMultTrainingJoinUserListRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingJoinUserListRsp";
	}

	public GetMultTrainingJoinUserListRsp()
	{
	}

	public GetMultTrainingJoinUserListRsp(ArrayList<MultTrainingJoinUser> joinUsers)
	{
		this.joinUsers = joinUsers;
	}

	public ArrayList<MultTrainingJoinUser> getJoinUsers()
	{
		return joinUsers;
	}

	public void setJoinUsers(ArrayList<MultTrainingJoinUser> joinUsers)
	{
		this.joinUsers = joinUsers;
	}

	/**
	 * Compares only the joinUsers list. The argument is cast without an instanceof check.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingJoinUserListRsp t = (GetMultTrainingJoinUserListRsp) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals((Object) joinUsers, (Object) t.joinUsers));
	}

	/**
	 * Prints a stack trace and yields 0 for every instance.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		// Omitting a null list keeps writeTo in line with the optional read of tag 0 in readFrom.
		if (null != joinUsers)
		{
			_os.write(joinUsers, 0);
		}
	}

	/**
	 * Created once per class load and shared. Its lone entry only marks the list's element type
	 * for the stream.
	 */
	static ArrayList<MultTrainingJoinUser> cache_joinUsers;
	
	static 
	{
		cache_joinUsers = new ArrayList<MultTrainingJoinUser>();
		MultTrainingJoinUser vType0 = new MultTrainingJoinUser();
		cache_joinUsers.add(vType0);

	}
	
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Because the tag is optional, a response with no tag 0 is still accepted instead of
		// failing to decode.
		this.joinUsers = (ArrayList<MultTrainingJoinUser>) _is.read((Object) cache_joinUsers, 0, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(joinUsers, "joinUsers");
	}

}
