package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * Request struct with tags 0 to 3. The tags in writeTo must match those in readFrom.
 */
public final class GetMySubscribeRoomListReq extends JceStruct implements Cloneable {
  public UserId tId = null;
  public int iPageIdx = 0;
  public int iPageSize = 0;
  /**
   * Defaults to true, and the flag is always written. A request built with the no-arg constructor
   * therefore sends true unless it is set otherwise.
   */
  public boolean bLessonInfo = true;

  public String className() {
    return "YaoGuo.GetMySubscribeRoomListReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetMySubscribeRoomListReq";
  }

  public GetMySubscribeRoomListReq() {}

  public GetMySubscribeRoomListReq(UserId tId, int iPageIdx, int iPageSize, boolean bLessonInfo) {
    this.tId = tId;
    this.iPageIdx = iPageIdx;
    this.iPageSize = iPageSize;
    this.bLessonInfo = bLessonInfo;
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

  public boolean getBLessonInfo() {
    return bLessonInfo;
  }

  public void setBLessonInfo(boolean bLessonInfo) {
    this.bLessonInfo = bLessonInfo;
  }

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetMySubscribeRoomListReq t = (GetMySubscribeRoomListReq) o;
      ret = (
        com.duowan.taf.jce.e.a(tId, t.tId) && 
        com.duowan.taf.jce.e.a(iPageIdx, t.iPageIdx) && 
        com.duowan.taf.jce.e.a(iPageSize, t.iPageSize) && 
        com.duowan.taf.jce.e.a(bLessonInfo, t.bLessonInfo)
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

  public void writeTo(com.duowan.taf.jce.d _os) {
    // Only tId can be left out. A null tId writes nothing for tag 0, while the page fields and the
    // flag are always written.
    if (null != tId) {
      _os.a(tId, 0);
    }
    _os.a(iPageIdx, 1);
    _os.a(iPageSize, 2);
    _os.a(bLessonInfo, 3);
  }

  /**
   * One static instance, shared by every readFrom call of this class and created once when the
   * class loads.
   */
  static UserId cache_tId = new UserId();

  public void readFrom(com.duowan.taf.jce.c _is) {
    this.tId = (UserId) _is.b(cache_tId, 0, false);
    this.iPageIdx = _is.a(this.iPageIdx, 1, false);
    this.iPageSize = _is.a(this.iPageSize, 2, false);
    this.bLessonInfo = _is.a(this.bLessonInfo, 3, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
    _ds.a(tId, "tId");
    _ds.a(iPageIdx, "iPageIdx");
    _ds.a(iPageSize, "iPageSize");
    _ds.a(bLessonInfo, "bLessonInfo");
  }

}
