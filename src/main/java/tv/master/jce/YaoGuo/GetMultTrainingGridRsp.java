/*
 * Returns the layout of a training room as a list of MultTrainingGrid entries under the single tag
 * 0. readFrom requires that tag and passes the static cache_grids list, which holds one empty
 * grid, as the element template. equals compares only the list, and display prints it under the
 * name grids.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*获取训练布局消息Rsp
*/
public final class GetMultTrainingGridRsp extends JceStruct implements Cloneable
{
	/**
	*集合
	*/
	public ArrayList<MultTrainingGrid> grids = null;

	public String className()
	{
		return "YaoGuo.GetMultTrainingGridRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingGridRsp";
	}

	public GetMultTrainingGridRsp()
	{
	}

	public GetMultTrainingGridRsp(ArrayList<MultTrainingGrid> grids)
	{
		this.grids = grids;
	}

	public ArrayList<MultTrainingGrid> getGrids()
	{
		return grids;
	}

	public void setGrids(ArrayList<MultTrainingGrid> grids)
	{
		this.grids = grids;
	}

	/**
	 * Equality rests entirely on the grids list as JceUtil compares it. The argument is cast
	 * without a type check.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingGridRsp t = (GetMultTrainingGridRsp) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals((Object) grids, (Object) t.grids));
	}

	/**
	 * Every instance hashes to 0 after a stack trace is printed.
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
		// grids is written with no null check, and readFrom requires tag 0 back, so a decoded
		// response always expects the list to be present.
		_os.write(grids, 0);
	}

	/**
	 * Its single element exists only to show the decoder what type each list entry has.
	 */
	static ArrayList<MultTrainingGrid> cache_grids;
	
	static 
	{
		cache_grids = new ArrayList<MultTrainingGrid>();
		MultTrainingGrid vType0 = new MultTrainingGrid();
		cache_grids.add(vType0);

	}
	
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.grids = (ArrayList<MultTrainingGrid>) _is.read((Object) cache_grids, 0, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(grids, "grids");
	}

}
