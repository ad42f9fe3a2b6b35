/*
 * Holds display settings: a group count, a per-partition maximum used for paging, a default number
 * of groups shown, and three optional lists of longs. The lists target specific rooms, presenter
 * uids and quick numbers. writeTo emits tags 0 to 5, skipping any list that is null, and readFrom
 * reads the same tags back. Each list is decoded against a static template list holding one 0L
 * element, and all instances share that template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DisplayInfo extends JceStruct implements Cloneable
{
	//分组数
	//@alias=iGroupNum
	public int iGroupNum = 0;

	//max分区多少人，分页用
	//@alias=iMaxNum
	public int iMaxNum = 0;

	//默认显示多少组
	//@alias=iDefaultNum
	public int iDefaultNum = 0;

	//ROOM的定向指定
	//@alias=vRoomsId
	public ArrayList<Long> vRoomsId = null;

	//主播uid的定向指定
	//@alias=vPresenterUid
	public ArrayList<Long> vPresenterUid = null;

	//快捷间号码
	//@alias=vQuickNumber
	public ArrayList<Long> vQuickNumber = null;

	public String className()
	{
		return "YaoGuo.DisplayInfo";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.DisplayInfo";
	}

	public DisplayInfo()
	{
	}

	/**
	 * Keeps the given lists by reference, so later changes made through the caller's lists show up
	 * here and in writeTo.
	 */
	public DisplayInfo(int iGroupNum, int iMaxNum, int iDefaultNum, ArrayList<Long> vRoomsId, ArrayList<Long> vPresenterUid, ArrayList<Long> vQuickNumber)
	{
		this.iGroupNum = iGroupNum;
		this.iMaxNum = iMaxNum;
		this.iDefaultNum = iDefaultNum;
		this.vRoomsId = vRoomsId;
		this.vPresenterUid = vPresenterUid;
		this.vQuickNumber = vQuickNumber;
	}

	public int getIGroupNum()
	{
		return iGroupNum;
	}

	public void setIGroupNum(int iGroupNum)
	{
		this.iGroupNum = iGroupNum;
	}

	public int getIMaxNum()
	{
		return iMaxNum;
	}

	public void setIMaxNum(int iMaxNum)
	{
		this.iMaxNum = iMaxNum;
	}

	public int getIDefaultNum()
	{
		return iDefaultNum;
	}

	public void setIDefaultNum(int iDefaultNum)
	{
		this.iDefaultNum = iDefaultNum;
	}

	public ArrayList<Long> getVRoomsId()
	{
		return vRoomsId;
	}

	public void setVRoomsId(ArrayList<Long> vRoomsId)
	{
		this.vRoomsId = vRoomsId;
	}

	public ArrayList<Long> getVPresenterUid()
	{
		return vPresenterUid;
	}

	public void setVPresenterUid(ArrayList<Long> vPresenterUid)
	{
		this.vPresenterUid = vPresenterUid;
	}

	public ArrayList<Long> getVQuickNumber()
	{
		return vQuickNumber;
	}

	public void setVQuickNumber(ArrayList<Long> vQuickNumber)
	{
		this.vQuickNumber = vQuickNumber;
	}

	/**
	 * Null gives false. Otherwise the three counts and all three lists must match, with the lists
	 * compared as objects through JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if(o == null){
			return false;
		}

		DisplayInfo t = (DisplayInfo) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(iGroupNum, t.iGroupNum) &&
			com.duowan.taf.jce.JceUtil.equals(iMaxNum, t.iMaxNum) &&
			com.duowan.taf.jce.JceUtil.equals(iDefaultNum, t.iDefaultNum) &&
			com.duowan.taf.jce.JceUtil.equals((Object) vRoomsId, (Object) t.vRoomsId) &&
			com.duowan.taf.jce.JceUtil.equals((Object) vPresenterUid, (Object) t.vPresenterUid) &&
			com.duowan.taf.jce.JceUtil.equals((Object) vQuickNumber, (Object) t.vQuickNumber) &&

			true
		);
	}

	public int hashCode()
	{
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException ex){
            assert false; // не должно быть такого никогда
		}
		return o;
	}

	/**
	 * The counts are written unconditionally at tags 0 to 2. Each list goes out at tags 3 to 5
	 * only when it is not null, so a null list and an empty list are written differently.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(iGroupNum, 0);
		_os.write(iMaxNum, 1);
		_os.write(iDefaultNum, 2);
		if (null != vRoomsId) {
			_os.write(vRoomsId, 3);
		}
		if (null != vPresenterUid) {
			_os.write(vPresenterUid, 4);
		}
		if (null != vQuickNumber) {
			_os.write(vQuickNumber, 5);
		}
	}

	/**
	 * Template shared by all DisplayInfo objects; readFrom hands it to the stream for tag 3.
	 */
	static ArrayList<Long> vRoomsIdCache = new ArrayList<Long>();

	static {
		// Adds 0L at index 0 once, at class load, so the template holds exactly one element when
		// it reaches the stream.
		vRoomsIdCache.add(0, 0L);
	}

	static ArrayList<Long> vPresenterUidCache = new ArrayList<Long>();

	static {
		vPresenterUidCache.add(0, 0L);
	}

	/**
	 * Template for tag 5, filled with a single 0L in the same way as the other two.
	 */
	static ArrayList<Long> vQuickNumberCache = new ArrayList<Long>();

	static {
		vQuickNumberCache.add(0, 0L);
	}

	/**
	 * Reads tags 0 to 5 in writeTo's order, each marked optional. The lists come back as Object
	 * and are cast to ArrayList<Long>.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.iGroupNum = _is.read(this.iGroupNum, 0, false);
		this.iMaxNum = _is.read(this.iMaxNum, 1, false);
		this.iDefaultNum = _is.read(this.iDefaultNum, 2, false);
		this.vRoomsId = (ArrayList<Long>) _is.read((Object) vRoomsIdCache, 3, false);
		this.vPresenterUid = (ArrayList<Long>) _is.read((Object) vPresenterUidCache, 4, false);
		this.vQuickNumber = (ArrayList<Long>) _is.read((Object) vQuickNumberCache, 5, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iGroupNum, "iGroupNum");
		_ds.display(iMaxNum, "iMaxNum");
		_ds.display(iDefaultNum, "iDefaultNum");
		_ds.display(vRoomsId, "vRoomsId");
		_ds.display(vPresenterUid, "vPresenterUid");
		_ds.display(vQuickNumber, "vQuickNumber");
	}

}
