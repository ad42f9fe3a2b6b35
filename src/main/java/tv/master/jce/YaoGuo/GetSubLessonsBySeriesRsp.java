package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response for one series with ten fields, numbered 0 to 9. They appear in the same order in
 * writeTo, readFrom and display. A new field needs an unused number in both writeTo and readFrom.
 */
public final class GetSubLessonsBySeriesRsp extends JceStruct implements Cloneable {
  /**
   * Both caches are static and shared by every instance. The list gets its single default
   * LessonInfo in the static block further down.
   */
  static SeriesInfo cache_tSeriesInfo = new SeriesInfo();
  static ArrayList<LessonInfo> cache_vSubLesson = new ArrayList<LessonInfo>();

  public SeriesInfo tSeriesInfo = null;

  public ArrayList<LessonInfo> vSubLesson = null;

  public int iRspCode = 0;

  public String sPresenterBrief = "";

  public String sPresenterDetail = "";

  /**
   * This defaults to true, unlike the other numeric and flag fields. An instance from the
   * no-argument constructor starts with it set.
   */
  public boolean bSubscribeFlag = true;

  public int iPayFlag = 0;

  public String sAvatar = "";

  public int iCurIndex = 0;

  public int iCurLessonID = 0;

  public GetSubLessonsBySeriesRsp() {}

  public String className() {
    return "YaoGuo.GetSubLessonsBySeriesRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp";
  }

  /**
   * Arguments are stored as given. The list is not copied, so later changes through the caller's
   * reference show up here.
   */
  public GetSubLessonsBySeriesRsp(
      SeriesInfo tSeriesInfo,
      ArrayList<LessonInfo> vSubLesson,
      int iRspCode,
      String sPresenterBrief,
      String sPresenterDetail,
      boolean bSubscribeFlag,
      int iPayFlag,
      String sAvatar,
      int iCurIndex,
      int iCurLessonID) {
    this.tSeriesInfo = tSeriesInfo;
    this.vSubLesson = vSubLesson;
    this.iRspCode = iRspCode;
    this.sPresenterBrief = sPresenterBrief;
    this.sPresenterDetail = sPresenterDetail;
    this.bSubscribeFlag = bSubscribeFlag;
    this.iPayFlag = iPayFlag;
    this.sAvatar = sAvatar;
    this.iCurIndex = iCurIndex;
    this.iCurLessonID = iCurLessonID;
  }

  public SeriesInfo getTSeriesInfo() {
    return tSeriesInfo;
  }

  public void setTSeriesInfo(SeriesInfo tSeriesInfo) {
    this.tSeriesInfo = tSeriesInfo;
  }

  public ArrayList<LessonInfo> getVSubLesson() {
    return vSubLesson;
  }

  public void setVSubLesson(ArrayList<LessonInfo> vSubLesson) {
    this.vSubLesson = vSubLesson;
  }

  public int getIRspCode() {
    return iRspCode;
  }

  public void setIRspCode(int iRspCode) {
    this.iRspCode = iRspCode;
  }

  public String getSPresenterBrief() {
    return sPresenterBrief;
  }

  public void setSPresenterBrief(String sPresenterBrief) {
    this.sPresenterBrief = sPresenterBrief;
  }

  public String getSPresenterDetail() {
    return sPresenterDetail;
  }

  public void setSPresenterDetail(String sPresenterDetail) {
    this.sPresenterDetail = sPresenterDetail;
  }

  public boolean getBSubscribeFlag() {
    return bSubscribeFlag;
  }

  public void setBSubscribeFlag(boolean bSubscribeFlag) {
    this.bSubscribeFlag = bSubscribeFlag;
  }

  public int getIPayFlag() {
    return iPayFlag;
  }

  public void setIPayFlag(int iPayFlag) {
    this.iPayFlag = iPayFlag;
  }

  public String getSAvatar() {
    return sAvatar;
  }

  public void setSAvatar(String sAvatar) {
    this.sAvatar = sAvatar;
  }

  public int getICurIndex() {
    return iCurIndex;
  }

  public void setICurIndex(int iCurIndex) {
    this.iCurIndex = iCurIndex;
  }

  public int getICurLessonID() {
    return iCurLessonID;
  }

  public void setICurLessonID(int iCurLessonID) {
    this.iCurLessonID = iCurLessonID;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    // Other types fail at this cast. Every field takes part in the comparison, including the list
    // and all three strings.
    GetSubLessonsBySeriesRsp rsp = (GetSubLessonsBySeriesRsp) o;
    return e.a(tSeriesInfo, rsp.tSeriesInfo)
        && e.a((Object) vSubLesson, (Object) rsp.vSubLesson)
        && e.a(iRspCode, rsp.iRspCode)
        && e.a((Object) sPresenterBrief, (Object) rsp.sPresenterBrief)
        && e.a((Object) sPresenterDetail, (Object) rsp.sPresenterDetail)
        && e.a(bSubscribeFlag, rsp.bSubscribeFlag)
        && e.a(iPayFlag, rsp.iPayFlag)
        && e.a((Object) sAvatar, (Object) rsp.sAvatar)
        && e.a(iCurIndex, rsp.iCurIndex)
        && e.a(iCurLessonID, rsp.iCurLessonID);
  }

  @Override
  public int hashCode() {
    // Always returns 0 after printing a stack trace. That stays consistent with equals, but every
    // instance lands in the same hash bucket.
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
    // Null reference fields (numbers 0, 1, 3, 4 and 7) are not written at all. Numeric and boolean
    // fields are always written.
    if (null != tSeriesInfo) {
      os.a(tSeriesInfo, 0);
    }
    if (null != vSubLesson) {
      os.a(vSubLesson, 1);
    }
    os.a(iRspCode, 2);
    if (null != sPresenterBrief) {
      os.c(sPresenterBrief, 3);
    }
    if (null != sPresenterDetail) {
      os.c(sPresenterDetail, 4);
    }
    os.a(bSubscribeFlag, 5);
    os.a(iPayFlag, 6);
    if (null != sAvatar) {
      os.c(sAvatar, 7);
    }
    os.a(iCurIndex, 8);
    os.a(iCurLessonID, 9);
  }

  static {
    cache_vSubLesson.add(new LessonInfo());
  }

  @Override
  public void readFrom(c is) {
    tSeriesInfo = (SeriesInfo) is.b(cache_tSeriesInfo, 0, false);
    vSubLesson = (ArrayList<LessonInfo>) is.a((Object) cache_vSubLesson, 1, false);
    iRspCode = is.a(iRspCode, 2, false);
    sPresenterBrief = is.a(3, false);
    sPresenterDetail = is.a(4, false);
    bSubscribeFlag = is.a(bSubscribeFlag, 5, false);
    iPayFlag = is.a(iPayFlag, 6, false);
    sAvatar = is.a(7, false);
    iCurIndex = is.a(iCurIndex, 8, false);
    iCurLessonID = is.a(iCurLessonID, 9, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    b ds = new b(sb, l);
    ds.a(tSeriesInfo, "tSeriesInfo");
    ds.a(vSubLesson, "vSubLesson");
    ds.a(iRspCode, "iRspCode");
    ds.a(sPresenterBrief, "sPresenterBrief");
    ds.a(sPresenterDetail, "sPresenterDetail");
    ds.a(bSubscribeFlag, "bSubscribeFlag");
    ds.a(iPayFlag, "iPayFlag");
    ds.a(sAvatar, "sAvatar");
    ds.a(iCurIndex, "iCurIndex");
    ds.a(iCurLessonID, "iCurLessonID");
  }
}
