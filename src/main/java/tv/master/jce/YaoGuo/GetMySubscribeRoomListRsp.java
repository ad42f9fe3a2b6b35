/*
 * Carries one page of subscribed rooms as NewSubscribeInfo entries, together with a total count,
 * the page index and size, and an end flag. It converts this data to and from the JCE tagged
 * binary format. The list sits at tag 0 and the four integers at tags 1 to 4, in the same order in
 * writeTo, readFrom and display. readFrom relies on the static list template built at class load
 * to know the element type of tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMySubscribeRoomListRsp extends JceStruct implements Cloneable {
  public ArrayList<NewSubscribeInfo> vInfo = null;
  public int iTotalCount = 0;
  public int iPageIdx = 0;
  public int iPageSize = 0;
  public int iEndFlag = 0;

  public String className() {
    return "YaoGuo.GetMySubscribeRoomListRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp";
  }

  public GetMySubscribeRoomListRsp() {}

  public GetMySubscribeRoomListRsp(ArrayList<NewSubscribeInfo> vInfo, int iTotalCount, int iPageIdx, int iPageSize, int iEndFlag) {
    this.vInfo = vInfo;
    this.iTotalCount = iTotalCount;
    this.iPageIdx = iPageIdx;
    this.iPageSize = iPageSize;
    this.iEndFlag = iEndFlag;
  }

  public ArrayList<NewSubscribeInfo> getVInfo() {
    return vInfo;
  }

  public void setVInfo(ArrayList<NewSubscribeInfo> vInfo) {
    this.vInfo = vInfo;
  }

  public int getITotalCount() {
    return iTotalCount;
  }

  public void setITotalCount(int iTotalCount) {
    this.iTotalCount = iTotalCount;
  }

  public int getIPageIdx() {
    return iPageIdx;
  }

  public void setIPageIdx(int iPageIdx) {
    this.iPageIdx = iPageIdx;
  }

  public int getIPageSize() {
    return iPageSize;
  }

  public void setIPageSize(int iPageSize) {
    this.iPageSize = iPageSize;
  }

  public int getIEndFlag() {
    return iEndFlag;
  }

  public void setIEndFlag(int iEndFlag) {
    this.iEndFlag = iEndFlag;
  }

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetMySubscribeRoomListRsp t = (GetMySubscribeRoomListRsp) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals((Object) vInfo, (Object) t.vInfo) && 
        com.duowan.taf.jce.JceUtil.equals(iTotalCount, t.iTotalCount) && 
        com.duowan.taf.jce.JceUtil.equals(iPageIdx, t.iPageIdx) && 
        com.duowan.taf.jce.JceUtil.equals(iPageSize, t.iPageSize) && 
        com.duowan.taf.jce.JceUtil.equals(iEndFlag, t.iEndFlag)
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
    // Only the list is optional on the wire, and a null vInfo is omitted. The counters are always
    // written, zero included, so a reader cannot tell an unset counter from a real zero.
    if (null != vInfo) {
      _os.write(vInfo, 0);
    }
    _os.write(iTotalCount, 1);
    _os.write(iPageIdx, 2);
    _os.write(iPageSize, 3);
    _os.write(iEndFlag, 4);
  }

  /**
   * Type template for tag 0. List element types are erased at runtime, so the single
   * NewSubscribeInfo it holds is what the reader uses to decode each entry.
   */
  static ArrayList<NewSubscribeInfo> cache_vInfo = new ArrayList<NewSubscribeInfo>();

  static {
    NewSubscribeInfo temp0 = new NewSubscribeInfo();
    cache_vInfo.add(temp0);
  }

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    // Every tag is read with the required flag set to false, so a stream missing any of tags 0 to
    // 4 does not make the read fail.
    this.vInfo = (ArrayList<NewSubscribeInfo>) _is.read((Object) cache_vInfo, 0, false);
    this.iTotalCount = _is.read(this.iTotalCount, 1, false);
    this.iPageIdx = _is.read(this.iPageIdx, 2, false);
    this.iPageSize = _is.read(this.iPageSize, 3, false);
    this.iEndFlag = _is.read(this.iEndFlag, 4, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(vInfo, "vInfo");
    _ds.display(iTotalCount, "iTotalCount");
    _ds.display(iPageIdx, "iPageIdx");
    _ds.display(iPageSize, "iPageSize");
    _ds.display(iEndFlag, "iEndFlag");
  }

}
