/*
 * Holds a return code and a list of NormalTrainingCategory entries, and converts them to and from
 * the JCE tagged binary format. The code goes at tag 0 and the list at tag 1. writeTo always
 * writes the code but omits a null list, and readFrom reads both tags as optional. The list is
 * decoded using a static template whose one element gives the reader the entry type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetNormalTrainingCategoryRsp extends JceStruct implements Cloneable {
  public int iRetCode = 0;
  public ArrayList<NormalTrainingCategory> trainingCategorys = null;

  public String className() {
    return "YaoGuo.GetNormalTrainingCategoryRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetNormalTrainingCategoryRsp";
  }

  public GetNormalTrainingCategoryRsp() {}

  public GetNormalTrainingCategoryRsp(int iRetCode, ArrayList<NormalTrainingCategory> trainingCategorys) {
    this.iRetCode = iRetCode;
    this.trainingCategorys = trainingCategorys;
  }

  public int getIRetCode() {
    return iRetCode;
  }

  public void setIRetCode(int iRetCode) {
    this.iRetCode = iRetCode;
  }

  public ArrayList<NormalTrainingCategory> getTrainingCategorys() {
    return trainingCategorys;
  }

  public void setTrainingCategorys(ArrayList<NormalTrainingCategory> trainingCategorys) {
    this.trainingCategorys = trainingCategorys;
  }

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetNormalTrainingCategoryRsp t = (GetNormalTrainingCategoryRsp) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals(iRetCode, t.iRetCode) && 
        com.duowan.taf.jce.JceUtil.equals((Object) trainingCategorys, (Object) t.trainingCategorys)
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
    // The code is a primitive, so it is written on every call, even while it still holds its
    // default of 0.
    _os.write(iRetCode, 0);
    if (null != trainingCategorys) {
      _os.write(trainingCategorys, 1);
    }
  }

  /**
   * Holds one blank NormalTrainingCategory, added in the static block below. Generic types are
   * erased at runtime, so this element is the only type information the reader gets for tag 1
   * entries.
   */
  static ArrayList<NormalTrainingCategory> cache_trainingCategorys = new ArrayList<NormalTrainingCategory>();

  static {
    NormalTrainingCategory temp0 = new NormalTrainingCategory();
    cache_trainingCategorys.add(temp0);
  }

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    this.iRetCode = _is.read(this.iRetCode, 0, false);
    this.trainingCategorys = (ArrayList<NormalTrainingCategory>) _is.read((Object) cache_trainingCategorys, 1, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(iRetCode, "iRetCode");
    _ds.display(trainingCategorys, "trainingCategorys");
  }

}
