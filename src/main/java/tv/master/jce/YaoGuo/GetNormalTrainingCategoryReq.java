/*
 * Wraps a single UserId as a request and converts it to and from the JCE tagged binary format
 * under tag 0. writeTo skips the field when it is null, and readFrom decodes it using a shared
 * blank UserId as the type template. display prints it under the name tId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetNormalTrainingCategoryReq extends JceStruct implements Cloneable {
  public UserId tId = null;

  public String className() {
    return "YaoGuo.GetNormalTrainingCategoryReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetNormalTrainingCategoryReq";
  }

  public GetNormalTrainingCategoryReq() {}

  public GetNormalTrainingCategoryReq(UserId tId) {
    this.tId = tId;
  }

  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetNormalTrainingCategoryReq t = (GetNormalTrainingCategoryReq) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals(tId, t.tId)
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
    if (null != tId) {
      _os.write(tId, 0);
    }
  }

  /**
   * Created once at class load and shared by all instances. readFrom hands it to the reader only
   * as the type to decode tag 0 into.
   */
  static UserId cache_tId = new UserId();

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    this.tId = (UserId) _is.read(cache_tId, 0, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(tId, "tId");
  }

}
