/*
 * Holds a response with a return code, a list of LessonInfo entries, a type value and a type name,
 * and converts it to and from the JCE tagged binary format. writeTo emits the fields under tags 0
 * to 3, and readFrom reads the same tags back. The two tag lists must therefore stay in step with
 * each other and with any peer that sends or receives this struct. display renders the same four
 * fields as named text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMyPurchasedLessonsV2Rsp extends JceStruct implements Cloneable {
  public int iRspCode = 0;
  public ArrayList<LessonInfo> vInfo = null;
  public int eRspType = 0;
  public String sTypeName = "";

  public String className() {
    return "YaoGuo.GetMyPurchasedLessonsV2Rsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Rsp";
  }

  public GetMyPurchasedLessonsV2Rsp() {}

  public GetMyPurchasedLessonsV2Rsp(int iRspCode, ArrayList<LessonInfo> vInfo, int eRspType, String sTypeName) {
    this.iRspCode = iRspCode;
    this.vInfo = vInfo;
    this.eRspType = eRspType;
    this.sTypeName = sTypeName;
  }

  public int getIRspCode() {
    return iRspCode;
  }

  public void setIRspCode(int iRspCode) {
    this.iRspCode = iRspCode;
  }

  public ArrayList<LessonInfo> getVInfo() {
    return vInfo;
  }

  public void setVInfo(ArrayList<LessonInfo> vInfo) {
    this.vInfo = vInfo;
  }

  public int getERspType() {
    return eRspType;
  }

  public void setERspType(int eRspType) {
    this.eRspType = eRspType;
  }

  public String getSTypeName() {
    return sTypeName;
  }

  public void setSTypeName(String sTypeName) {
    this.sTypeName = sTypeName;
  }

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetMyPurchasedLessonsV2Rsp t = (GetMyPurchasedLessonsV2Rsp) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals(iRspCode, t.iRspCode) && 
        com.duowan.taf.jce.JceUtil.equals((Object) vInfo, (Object) t.vInfo) && 
        com.duowan.taf.jce.JceUtil.equals(eRspType, t.eRspType) && 
        com.duowan.taf.jce.JceUtil.equals((Object) sTypeName, (Object) t.sTypeName)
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
    _os.write(iRspCode, 0);
    // Null object fields are left out of the stream rather than written, so a reader sees tag 1 or
    // tag 3 as absent instead of empty.
    if (null != vInfo) {
      _os.write(vInfo, 1);
    }
    _os.write(eRspType, 2);
    if (null != sTypeName) {
      _os.write(sTypeName, 3);
    }
  }

  /**
   * Sample list used as the type template for decoding tag 1. Generics are erased at runtime, so
   * its single LessonInfo element is what tells the reader which struct to build for each entry.
   */
  static ArrayList<LessonInfo> cache_vInfo = new ArrayList<LessonInfo>();

  static {
    // Runs in static initialization, so the template already holds its element before any readFrom
    // call can use it.
    LessonInfo temp0 = new LessonInfo();
    cache_vInfo.add(temp0);
  }

  static int cache_eRspType = 0;

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    // The false argument marks each tag as optional, so a stream that lacks one of these tags does
    // not make the read fail.
    this.iRspCode = _is.read(this.iRspCode, 0, false);
    this.vInfo = (ArrayList<LessonInfo>) _is.read((Object) cache_vInfo, 1, false);
    this.eRspType = _is.read(this.eRspType, 2, false);
    this.sTypeName = _is.readString(3, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(iRspCode, "iRspCode");
    _ds.display(vInfo, "vInfo");
    _ds.display(eRspType, "eRspType");
    _ds.display(sTypeName, "sTypeName");
  }

}
