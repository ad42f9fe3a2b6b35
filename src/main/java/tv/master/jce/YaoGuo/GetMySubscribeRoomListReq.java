/*
 * Represents a paged request for a user's subscribed rooms: a user id, a page index, a page size
 * and a lesson-info flag. It moves this data in and out of the JCE tagged binary format. writeTo
 * and readFrom use tags 0 to 3 in the same order, so renumbering one side breaks decoding against
 * the other and against any peer. display prints the same fields under their names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetMySubscribeRoomListReq extends JceStruct implements Cloneable {
  public UserId tId = null;
  public int iPageIdx = 0;
  public int iPageSize = 0;
  /**
   * Starts as true, and writeTo always emits it. A request built with the no-argument constructor
   * therefore asks for lesson info unless the flag is cleared.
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
        com.duowan.taf.jce.JceUtil.equals(tId, t.tId) && 
        com.duowan.taf.jce.JceUtil.equals(iPageIdx, t.iPageIdx) && 
        com.duowan.taf.jce.JceUtil.equals(iPageSize, t.iPageSize) && 
        com.duowan.taf.jce.JceUtil.equals(bLessonInfo, t.bLessonInfo)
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
    // tId is the only field that can be left out. The three primitives are always written, so a
    // reader always finds tags 1 to 3.
    if (null != tId) {
      _os.write(tId, 0);
    }
    _os.write(iPageIdx, 1);
    _os.write(iPageSize, 2);
    _os.write(bLessonInfo, 3);
  }

  /**
   * Blank UserId that readFrom hands to the reader as the template for which struct to decode at
   * tag 0. It is created once at class load and shared by all instances.
   */
  static UserId cache_tId = new UserId();

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    this.tId = (UserId) _is.read(cache_tId, 0, false);
    this.iPageIdx = _is.read(this.iPageIdx, 1, false);
    this.iPageSize = _is.read(this.iPageSize, 2, false);
    this.bLessonInfo = _is.read(this.bLessonInfo, 3, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(tId, "tId");
    _ds.display(iPageIdx, "iPageIdx");
    _ds.display(iPageSize, "iPageSize");
    _ds.display(bLessonInfo, "bLessonInfo");
  }

}
