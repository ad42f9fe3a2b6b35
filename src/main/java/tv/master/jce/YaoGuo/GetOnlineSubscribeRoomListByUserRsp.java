/*
 * Carries a list of SubscribeRoomInfo entries and a total live-room count, and converts them to
 * and from the JCE tagged binary format. The list goes at tag 0 and the count at tag 1. writeTo
 * omits a null list but always writes the count, and readFrom reads both tags as optional.
 * Decoding the list depends on the static template prepared at class load.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetOnlineSubscribeRoomListByUserRsp extends JceStruct implements Cloneable {
  public ArrayList<SubscribeRoomInfo> vRoomInfo = null;
  public int iTotalLiveRoomCount = 0;

  public String className() {
    return "YaoGuo.GetOnlineSubscribeRoomListByUserRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetOnlineSubscribeRoomListByUserRsp";
  }

  public GetOnlineSubscribeRoomListByUserRsp() {}

  public GetOnlineSubscribeRoomListByUserRsp(ArrayList<SubscribeRoomInfo> vRoomInfo, int iTotalLiveRoomCount) {
    this.vRoomInfo = vRoomInfo;
    this.iTotalLiveRoomCount = iTotalLiveRoomCount;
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

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetOnlineSubscribeRoomListByUserRsp t = (GetOnlineSubscribeRoomListByUserRsp) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals((Object) vRoomInfo, (Object) t.vRoomInfo) && 
        com.duowan.taf.jce.JceUtil.equals(iTotalLiveRoomCount, t.iTotalLiveRoomCount)
      );
    }
    return ret;
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
      assert false; // impossible
    }
    return o;
  }

  public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
    // A null list produces no tag 0 at all, which differs from an empty list, which is still
    // written under tag 0.
    if (null != vRoomInfo) {
      _os.write(vRoomInfo, 0);
    }
    _os.write(iTotalLiveRoomCount, 1);
  }

  /**
   * Template for decoding tag 0. Its single element, added in the static block, tells the reader
   * to build SubscribeRoomInfo objects, since the list's element type is erased at runtime.
   */
  static ArrayList<SubscribeRoomInfo> cache_vRoomInfo = new ArrayList<SubscribeRoomInfo>();

  static {
    SubscribeRoomInfo temp0 = new SubscribeRoomInfo();
    cache_vRoomInfo.add(temp0);
  }

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    this.vRoomInfo = (ArrayList<SubscribeRoomInfo>) _is.read((Object) cache_vRoomInfo, 0, false);
    this.iTotalLiveRoomCount = _is.read(this.iTotalLiveRoomCount, 1, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(vRoomInfo, "vRoomInfo");
    _ds.display(iTotalLiveRoomCount, "iTotalLiveRoomCount");
  }

}
