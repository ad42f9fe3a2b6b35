package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Paged request for a user's subscribed rooms, with fields numbered 0 to 3. Those numbers must
 * stay identical in writeTo and readFrom.
 */
public final class GetSubscribeRoomListByUserReq extends JceStruct implements
    Cloneable {
  static UserId cache_tId = new UserId();

  public UserId tId = null;

  /**
   * Page index and page size both start at 0. writeTo sends them even when they were never set.
   */
  public int iPageIdx = 0;

  public int iPageSize = 0;

  /**
   * This is sent as "zh-cn" unless it is changed. Setting it to null leaves field 3 out of writeTo
   * entirely.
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

  /**
   * The user id and language string are stored as passed, without copying.
   */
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
    // Any type other than null or this class fails at this cast.
    GetSubscribeRoomListByUserReq req = (GetSubscribeRoomListByUserReq) o;
    return e.a(tId, req.tId) && e.a(iPageIdx, req.iPageIdx)
        && e.a(iPageSize, req.iPageSize)
        && e.a((Object) sLangShortName, (Object) req.sLangShortName);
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
  public void writeTo(d os) {
    // Only a null tId is skipped; every other field is written unconditionally.
    if (null != tId) {
      os.a(tId, 0);
    }
    os.a(iPageIdx, 1);
    os.a(iPageSize, 2);
    if (null != sLangShortName) {
      os.c(sLangShortName, 3);
    }
  }

  @Override
  public void readFrom(c is) {
    tId = (UserId) is.b(cache_tId, 0, false);
    iPageIdx = is.a(iPageIdx, 1, false);
    iPageSize = is.a(iPageSize, 2, false);
    sLangShortName = is.a(3, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    b ds = new b(sb, l);
    ds.a(tId, "tId");
    ds.a(iPageIdx, "iPageIdx");
    ds.a(iPageSize, "iPageSize");
    ds.a(sLangShortName, "sLangShortName");
  }
}
