/*
 * A reply carrying a list of LiveRoomBaseInfo entries at Jce tag 0 and an int flag at tag 1.
 * readFrom decodes the list through a static one-element prototype list that names the element
 * type, and reads both tags optionally. writeTo leaves out a null list but writes the flag every
 * time, even when it is 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomInfoListRsp extends JceStruct implements
		Cloneable {
	/**
	 * A template list shared by all instances; the decoder relies on the type of its single
	 * LiveRoomBaseInfo element.
	 */
	static ArrayList<LiveRoomBaseInfo> cache_vRoomList = new ArrayList();
	public ArrayList<LiveRoomBaseInfo> vRoomList = null;
	/**
	 * Defaults to 0. readFrom passes the current value as the fallback, so a reply without tag 1
	 * keeps whatever the field held before decoding.
	 */
	public int iEndFlag = 0;

	// prototype element tells the reader which element type to decode
	static {
		LiveRoomBaseInfo info = new LiveRoomBaseInfo();
		cache_vRoomList.add(info);
	}

	public String className() {
		return "YaoGuo.GetLiveRoomInfoListRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetLiveRoomInfoListRsp";
	}

	public GetLiveRoomInfoListRsp() {
	}

	/**
	 * Keeps the given list by reference rather than copying it.
	 */
	public GetLiveRoomInfoListRsp(ArrayList<LiveRoomBaseInfo> vRoomList,
			int iEndFlag) {
		this.vRoomList = vRoomList;
		this.iEndFlag = iEndFlag;
	}

	public ArrayList<LiveRoomBaseInfo> getVRoomList() {
		return vRoomList;
	}

	public void setVRoomList(ArrayList<LiveRoomBaseInfo> vRoomList) {
		this.vRoomList = vRoomList;
	}

	public int getIEndFlag() {
		return iEndFlag;
	}

	public void setIEndFlag(int iEndFlag) {
		this.iEndFlag = iEndFlag;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetLiveRoomInfoListRsp t = (GetLiveRoomInfoListRsp) o;
		// Both the list contents and the flag must match under JceUtil.equals.
		return (JceUtil.equals((Object) this.vRoomList, (Object) t.vRoomList))
				&& (JceUtil.equals(this.iEndFlag, t.iEndFlag));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		if (this.vRoomList != null) {
			_os.write(this.vRoomList, 0);
		}
		_os.write(this.iEndFlag, 1);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		// An unchecked raw cast; the element type comes from the template held in cache_vRoomList.
		this.vRoomList = ((ArrayList) _is.read((Object) cache_vRoomList, 0, false));
		this.iEndFlag = _is.read(this.iEndFlag, 1, false);
	}

	/**
	 * Writes the list and the flag by name at nesting level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRoomList, "vRoomList");
		_ds.display(this.iEndFlag, "iEndFlag");
	}
}
