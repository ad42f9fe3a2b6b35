/*
 * Request holding a UserId under tag 0 and a series ID under tag 1, encoded by writeTo and decoded
 * by readFrom in the Jce tagged format. Both methods must keep the same tag numbers for the two
 * sides to agree.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetSubLessonsBySeriesReq extends JceStruct implements
    Cloneable {
  /**
   * Template UserId that readFrom hands to the decoder so it knows which struct type tag 0 holds;
   * it is static, so every instance decodes against the same object.
   */
  static UserId cache_tId = new UserId();

  public UserId tId = null;

  public int iSeriesID = 0;

  public GetSubLessonsBySeriesReq() {
  }

  public String className() {
    return "YaoGuo.GetSubLessonsBySeriesReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq";
  }

  public GetSubLessonsBySeriesReq(UserId tId, int iSeriesID) {
    this.tId = tId;
    this.iSeriesID = iSeriesID;
  }

  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public int getISeriesID() {
    return iSeriesID;
  }

  public void setISeriesID(int iSeriesID) {
    this.iSeriesID = iSeriesID;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    GetSubLessonsBySeriesReq req = (GetSubLessonsBySeriesReq) o;
    return JceUtil.equals(tId, req.tId) && JceUtil.equals(iSeriesID, req.iSeriesID);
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
    // A null tId is skipped, so only tag 1 reaches the stream; for example, tId null and iSeriesID
    // 7 encodes just the int 7 under tag 1.
    if (null != tId) {
      os.write(tId, 0);
    }
    os.write(iSeriesID, 1);
  }

  @Override
  public void readFrom(JceInputStream is) {
    tId = (UserId) is.read(cache_tId, 0, false);
    // Passing the current iSeriesID makes it the fallback when tag 1 is missing, so a fresh
    // instance keeps 0.
    iSeriesID = is.read(iSeriesID, 1, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer ds = new JceDisplayer(sb, l);
    ds.display(tId, "tId");
    ds.display(iSeriesID, "iSeriesID");
  }
}
