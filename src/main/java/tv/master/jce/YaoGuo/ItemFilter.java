/*
 * Filter criteria made of a list of tag ids, a free flag and a weight switch, encoded under tags
 * 0, 1 and 2. A static one-element list gives the stream reader the element type it needs to
 * decode tag 0 as a list of integers. Equality compares the list through JceUtil along with both
 * integers.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ItemFilter extends JceStruct implements Cloneable
{
	/**
	 * The sample element 0 added in the static block keeps the list non-empty, so the reader has
	 * an element to use as a type sample.
	 */
	static ArrayList<Integer> cache_tagIds;

	static {
		cache_tagIds = new ArrayList<Integer>();
		Integer tagIdSample = 0;
		cache_tagIds.add(tagIdSample);
	}

	public ArrayList<Integer> tagIds = null;
	
	/**
	 * Starts at -1 rather than 0, so on a fresh instance a message without tag 1 leaves it at -1.
	 */
	public int freeFlag = -1;
	
	public int withWeight = 0;

	public String className()
	{
		return "YaoGuo.ItemFilter";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.ItemFilter";
	}

	public ItemFilter()
	{
	}

	public ItemFilter(ArrayList<Integer> tagIds, int freeFlag, int withWeight)
	{
		this.tagIds = tagIds;
		this.freeFlag = freeFlag;
		this.withWeight = withWeight;
	}

	public ArrayList<Integer> getTagIds()
	{
		return tagIds;
	}

	public void setTagIds(ArrayList<Integer> tagIds)
	{
		this.tagIds = tagIds;
	}

	public int getFreeFlag()
	{
		return freeFlag;
	}

	public void setFreeFlag(int freeFlag)
	{
		this.freeFlag = freeFlag;
	}

	public int getWithWeight()
	{
		return withWeight;
	}

	public void setWithWeight(int withWeight)
	{
		this.withWeight = withWeight;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} 
		ItemFilter iItemFilter = (ItemFilter) obj;
		return JceUtil.equals((Object) this.tagIds, (Object) iItemFilter.tagIds) && JceUtil.equals(this.freeFlag, iItemFilter.freeFlag) && JceUtil.equals(this.withWeight, iItemFilter.withWeight);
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
		// A null list is skipped, so tag 0 is absent from the output, while an empty list is still
		// written.
		if (null != this.tagIds) 
		{
			_os.write(this.tagIds, 0);
		}
		_os.write(this.freeFlag, 1);
		_os.write(this.withWeight, 2);
	}

	static int cache_freeFlag = 0;

	public void readFrom(JceInputStream _is)
	{
		// Decodes tag 0 with cache_tagIds as the template. The two integer reads fall back to
		// their current values when their tags are missing.
		this.tagIds = (ArrayList) _is.read((Object) cache_tagIds, 0, false);

		this.freeFlag = _is.read(this.freeFlag, 1, false);

		this.withWeight = _is.read(this.withWeight, 2, false);
	}

    public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tagIds, "tagIds");
		_ds.display(this.freeFlag, "freeFlag");
		_ds.display(this.withWeight, "withWeight");
	} 

}
