/*
 * Carries a list of SubscribeRoomInfo entries plus four ints, serialized under tags 0 to 4 by
 * writeTo and restored by readFrom from the same tags. The static list cache_vSubscribeRoomInfo is
 * seeded with one empty element at class initialization. It is the template from which the decoder
 * learns the list's element type. equals compares all five fields, and hashCode returns 0 for
 * every instance after printing a stack trace.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSubscribeRoomListByUserRsp extends JceStruct implements Cloneable {
  /**
   * Shared by every instance. readFrom relies on its single element to know what type to decode
   * the list entries into.
   */
  static ArrayList<SubscribeRoomInfo> cache_vSubscribeRoomInfo = new ArrayList<SubscribeRoomInfo>();

  public ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo = null;

  public int iEndFlag = 0;

  public int iPageIdx = 0;

  public int iPageSize = 0;

  public int iTotRecordSize = 0;

  public GetSubscribeRoomListByUserRsp() {}

  public String className() {
    return "YaoGuo.GetSubscribeRoomListByUserRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetSubscribeRoomListByUserRsp";
  }

  public GetSubscribeRoomListByUserRsp(
      ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo,
      int iEndFlag,
      int iPageIdx,
      int iPageSize,
      int iTotRecordSize) {
    this.vSubscribeRoomInfo = vSubscribeRoomInfo;
    this.iEndFlag = iEndFlag;
    this.iPageIdx = iPageIdx;
    this.iPageSize = iPageSize;
    this.iTotRecordSize = iTotRecordSize;
  }

  public ArrayList<SubscribeRoomInfo> getVSubscribeRoomInfo() {
    return vSubscribeRoomInfo;
  }

  public void setVSubscribeRoomInfo(ArrayList<SubscribeRoomInfo> vSubscribeRoomInfo) {
    this.vSubscribeRoomInfo = vSubscribeRoomInfo;
  }

  public int getIEndFlag() {
    return iEndFlag;
  }

  public void setIEndFlag(int iEndFlag) {
    this.iEndFlag = iEndFlag;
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

  public int getITotRecordSize() {
    return iTotRecordSize;
  }

  public void setITotRecordSize(int iTotRecordSize) {
    this.iTotRecordSize = iTotRecordSize;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    GetSubscribeRoomListByUserRsp rsp = (GetSubscribeRoomListByUserRsp) o;
    // The list is compared through the Object overload of JceUtil.equals and the four ints through
    // the int overload, so two responses match only when all five fields agree.
    return JceUtil.equals((Object) vSubscribeRoomInfo, (Object) rsp.vSubscribeRoomInfo)
        && JceUtil.equals(iEndFlag, rsp.iEndFlag)
        && JceUtil.equals(iPageIdx, rsp.iPageIdx)
        && JceUtil.equals(iPageSize, rsp.iPageSize)
        && JceUtil.equals(iTotRecordSize, rsp.iTotRecordSize);
  }

  @Override
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
      assert false;
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream os) {
    // A null list is omitted, so a response with no list encodes only the four int tags 1 to 4; an
    // empty but non-null list is still written under tag 0.
    if (null != vSubscribeRoomInfo) {
      os.write(vSubscribeRoomInfo, 0);
    }
    os.write(iEndFlag, 1);
    os.write(iPageIdx, 2);
    os.write(iPageSize, 3);
    os.write(iTotRecordSize, 4);
  }

  static {
    // Runs once when the class is initialized, so the template already holds its element before
    // the first readFrom call.
    cache_vSubscribeRoomInfo.add(new SubscribeRoomInfo());
  }

  @Override
  public void readFrom(JceInputStream is) {
    // The unchecked cast relies on the decoder returning an ArrayList built from the template;
    // false marks tag 0 as optional.
    vSubscribeRoomInfo = (ArrayList<SubscribeRoomInfo>) is.read((Object) cache_vSubscribeRoomInfo, 0, false);
    iEndFlag = is.read(iEndFlag, 1, false);
    iPageIdx = is.read(iPageIdx, 2, false);
    iPageSize = is.read(iPageSize, 3, false);
    // Each int read passes the field's current value as the fallback used when its tag is absent;
    // for example, a fresh instance keeps iTotRecordSize 0 if tag 4 is missing.
    iTotRecordSize = is.read(iTotRecordSize, 4, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    // Writes each field with its name through JceDisplayer at level l, in the same order as the
    // tags.
    JceDisplayer ds = new JceDisplayer(sb, l);
    ds.display(vSubscribeRoomInfo, "vSubscribeRoomInfo");
    ds.display(iEndFlag, "iEndFlag");
    ds.display(iPageIdx, "iPageIdx");
    ds.display(iPageSize, "iPageSize");
    ds.display(iTotRecordSize, "iTotRecordSize");
  }
}
