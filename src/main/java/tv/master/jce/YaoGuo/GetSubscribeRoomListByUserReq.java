/*
 * Request holding a UserId, two ints and a language short name, serialized under tags 0 to 3 by
 * writeTo and restored from the same tags by readFrom. The static cache_tId gives the decoder the
 * struct type for tag 0. The constructors and setters only assign fields; nothing checks the
 * values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeRoomListByUserReq extends JceStruct implements
    Cloneable {
  /**
   * Static template shared by every instance, used only as the type hint in readFrom.
   */
  static UserId cache_tId = new UserId();

  public UserId tId = null;

  public int iPageIdx = 0;

  public int iPageSize = 0;

  /**
   * Defaults to "zh-cn" for instances built with the no-argument constructor. The four-argument
   * constructor overwrites it, even with null, in which case writeTo leaves tag 3 out.
   */
  public String sLangShortName = "zh-cn";

  public GetSubscribeRoomListByUserReq() {
  }

  public String className() {
    return "YaoGuo.GetSubscribeRoomListByUserReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetSubscribeRoomListByUserReq";
  }

  public GetSubscribeRoomListByUserReq(UserId tId, int iPageIdx, int iPageSize,
      String sLangShortName) {
    this.tId = tId;
    this.iPageIdx = iPageIdx;
    this.iPageSize = iPageSize;
    this.sLangShortName = sLangShortName;
  }

  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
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

  public String getSLangShortName() {
    return sLangShortName;
  }

  public void setSLangShortName(String sLangShortName) {
    this.sLangShortName = sLangShortName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    GetSubscribeRoomListByUserReq req = (GetSubscribeRoomListByUserReq) o;
    return JceUtil.equals(tId, req.tId) && JceUtil.equals(iPageIdx, req.iPageIdx)
        && JceUtil.equals(iPageSize, req.iPageSize)
        && JceUtil.equals((Object) sLangShortName, (Object) req.sLangShortName);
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
    // Trace: with tId null, iPageIdx 2, iPageSize 20 and sLangShortName "zh-cn", writeTo emits tag
    // 1 = 2, tag 2 = 20 and tag 3 = "zh-cn", and nothing for tag 0.
    if (null != tId) {
      os.write(tId, 0);
    }
    os.write(iPageIdx, 1);
    os.write(iPageSize, 2);
    if (null != sLangShortName) {
      os.write(sLangShortName, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream is) {
    tId = (UserId) is.read(cache_tId, 0, false);
    iPageIdx = is.read(iPageIdx, 1, false);
    iPageSize = is.read(iPageSize, 2, false);
    // Unlike the int reads above, no current value is passed here, so the "zh-cn" default is not
    // supplied as a fallback for a missing tag 3.
    sLangShortName = is.readString(3, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer ds = new JceDisplayer(sb, l);
    ds.display(tId, "tId");
    ds.display(iPageIdx, "iPageIdx");
    ds.display(iPageSize, "iPageSize");
    ds.display(sLangShortName, "sLangShortName");
  }
}
