/*
 * Bundles a SeriesInfo, a list of LessonInfo entries, a response code, two presenter strings, a
 * subscribe flag, a pay flag, an avatar string and a current index and lesson ID. writeTo writes
 * these under tags 0 to 9 in declaration order, and readFrom reads the same tags back, so the tag
 * numbers are the contract with the peer. Two static templates, cache_tSeriesInfo and
 * cache_vSubLesson, tell the decoder which types to build for tags 0 and 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSubLessonsBySeriesRsp extends JceStruct implements Cloneable {
  /**
   * Shared templates used only by readFrom. The list is seeded in the static block with one
   * LessonInfo so the decoder can learn the element type.
   */
  static SeriesInfo cache_tSeriesInfo = new SeriesInfo();
  static ArrayList<LessonInfo> cache_vSubLesson = new ArrayList<LessonInfo>();

  public SeriesInfo tSeriesInfo = null;

  public ArrayList<LessonInfo> vSubLesson = null;

  public int iRspCode = 0;

  public String sPresenterBrief = "";

  public String sPresenterDetail = "";

  /**
   * Defaults to true, unlike the int flags, so a freshly built instance reports true until it is
   * set or read. readFrom passes this value as the fallback for tag 5.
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
    GetSubLessonsBySeriesRsp rsp = (GetSubLessonsBySeriesRsp) o;
    // Compares all ten fields. The strings and the list go through the Object overload of
    // JceUtil.equals, and the ints and the boolean go through the primitive overloads.
    return JceUtil.equals(tSeriesInfo, rsp.tSeriesInfo)
        && JceUtil.equals((Object) vSubLesson, (Object) rsp.vSubLesson)
        && JceUtil.equals(iRspCode, rsp.iRspCode)
        && JceUtil.equals((Object) sPresenterBrief, (Object) rsp.sPresenterBrief)
        && JceUtil.equals((Object) sPresenterDetail, (Object) rsp.sPresenterDetail)
        && JceUtil.equals(bSubscribeFlag, rsp.bSubscribeFlag)
        && JceUtil.equals(iPayFlag, rsp.iPayFlag)
        && JceUtil.equals((Object) sAvatar, (Object) rsp.sAvatar)
        && JceUtil.equals(iCurIndex, rsp.iCurIndex)
        && JceUtil.equals(iCurLessonID, rsp.iCurLessonID);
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
    // Returns null if super.clone throws CloneNotSupportedException while assertions are disabled;
    // with assertions enabled that case fails the assert instead.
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
    // Reference fields (tags 0, 1, 3, 4, 7) are written only when non-null. The primitives at tags
    // 2, 5, 6, 8 and 9 are always written, so an encoded instance always carries at least those
    // five tags.
    if (null != tSeriesInfo) {
      os.write(tSeriesInfo, 0);
    }
    if (null != vSubLesson) {
      os.write(vSubLesson, 1);
    }
    os.write(iRspCode, 2);
    if (null != sPresenterBrief) {
      os.write(sPresenterBrief, 3);
    }
    if (null != sPresenterDetail) {
      os.write(sPresenterDetail, 4);
    }
    os.write(bSubscribeFlag, 5);
    os.write(iPayFlag, 6);
    if (null != sAvatar) {
      os.write(sAvatar, 7);
    }
    os.write(iCurIndex, 8);
    os.write(iCurLessonID, 9);
  }

  static {
    // Runs once at class initialization, before any readFrom can use the list template.
    cache_vSubLesson.add(new LessonInfo());
  }

  @Override
  public void readFrom(JceInputStream is) {
    tSeriesInfo = (SeriesInfo) is.read(cache_tSeriesInfo, 0, false);
    vSubLesson = (ArrayList<LessonInfo>) is.read((Object) cache_vSubLesson, 1, false);
    iRspCode = is.read(iRspCode, 2, false);
    // readString gets no current value, so unlike the int and boolean reads the earlier
    // sPresenterBrief is not kept as a fallback; the same holds for tags 4 and 7.
    sPresenterBrief = is.readString(3, false);
    sPresenterDetail = is.readString(4, false);
    bSubscribeFlag = is.read(bSubscribeFlag, 5, false);
    iPayFlag = is.read(iPayFlag, 6, false);
    sAvatar = is.readString(7, false);
    iCurIndex = is.read(iCurIndex, 8, false);
    // Tags 8 and 9 here must match the ones writeTo uses for iCurIndex and iCurLessonID, or the
    // values would land in the wrong field.
    iCurLessonID = is.read(iCurLessonID, 9, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer ds = new JceDisplayer(sb, l);
    ds.display(tSeriesInfo, "tSeriesInfo");
    ds.display(vSubLesson, "vSubLesson");
    ds.display(iRspCode, "iRspCode");
    ds.display(sPresenterBrief, "sPresenterBrief");
    ds.display(sPresenterDetail, "sPresenterDetail");
    ds.display(bSubscribeFlag, "bSubscribeFlag");
    ds.display(iPayFlag, "iPayFlag");
    ds.display(sAvatar, "sAvatar");
    ds.display(iCurIndex, "iCurIndex");
    ds.display(iCurLessonID, "iCurLessonID");
  }
}
