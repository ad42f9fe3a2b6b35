/*
 * Response listing a user's subscribed rooms that are live, with the room entries under tag 0 and
 * a total live room count under tag 1 of the JCE encoding. The list is null when built with the
 * no-argument constructor, while the count starts at 0. writeTo and readFrom share the tag order,
 * and readFrom relies on a static one-element template list to decode the entries.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 在线订阅列表的响应
 */

public final class GetOnlineSubscribeRoomListByUserRsp extends JceStruct implements Cloneable {
	public ArrayList<SubscribeRoomInfo> vRoomInfo = null; // 直播房间互动信息列表
	/**
	 * Kept as its own field, so it is not tied to the size of vRoomInfo.
	 */
	public int iTotalLiveRoomCount = 0; // 直播房间总数

	public String className() {
		return "YaoGuo.GetOnlineSubscribeRoomListByUserRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.GetOnlineSubscribeRoomListByUserRsp";
	}

	public GetOnlineSubscribeRoomListByUserRsp() {
		setVRoomInfo(this.vRoomInfo);
		setITotalLiveRoomCount(this.iTotalLiveRoomCount);
	}

	public GetOnlineSubscribeRoomListByUserRsp(ArrayList<SubscribeRoomInfo> vRoomInfo, int iTotalLiveRoomCount) {
		setVRoomInfo(vRoomInfo);
		setITotalLiveRoomCount(iTotalLiveRoomCount);
	}

	public ArrayList<SubscribeRoomInfo> getVRoomInfo() {
		return vRoomInfo;
	}

	public void setVRoomInfo(ArrayList<SubscribeRoomInfo> vRoomInfo) {
		this.vRoomInfo = vRoomInfo;
	}

	public int getITotalLiveRoomCount() {
		return iTotalLiveRoomCount;
	}

	public void setITotalLiveRoomCount(int iTotalLiveRoomCount) {
		this.iTotalLiveRoomCount = iTotalLiveRoomCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GetOnlineSubscribeRoomListByUserRsp t = (GetOnlineSubscribeRoomListByUserRsp) o;
		return (JceUtil.equals(this.vRoomInfo, t.vRoomInfo) && JceUtil.equals(this.iTotalLiveRoomCount, t.iTotalLiveRoomCount));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != vRoomInfo) {
			_os.write(vRoomInfo, 0);
		}
		// The count is a primitive and is written every time, even when it is 0, unlike the list,
		// which is skipped when null.
		_os.write(iTotalLiveRoomCount, 1);
	}

	static ArrayList<SubscribeRoomInfo> cache_vRoomInfo;

	public void readFrom(JceInputStream _is) {
		// The template list holds one SubscribeRoomInfo so the stream can see the element type
		// when decoding tag 0; it is built once and shared by all instances.
		if (cache_vRoomInfo == null) {
			cache_vRoomInfo = new ArrayList<SubscribeRoomInfo>();
			SubscribeRoomInfo roomInfo = new SubscribeRoomInfo();
			cache_vRoomInfo.add(roomInfo);
		}
		this.setVRoomInfo((ArrayList<SubscribeRoomInfo>) _is.read(cache_vRoomInfo, 0, false));
		// The current count is passed as the fallback, so an absent tag 1 leaves it unchanged.
		this.setITotalLiveRoomCount(_is.read(this.iTotalLiveRoomCount, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRoomInfo, "vRoomInfo");
		_ds.display(this.iTotalLiveRoomCount, "iTotalLiveRoomCount");
	}
}
