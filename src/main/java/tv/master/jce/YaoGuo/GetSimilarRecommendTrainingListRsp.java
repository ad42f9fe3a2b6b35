/*
 * Carries a return code and a list of Training entries in the Jce tagged binary format. writeTo
 * emits the code under tag 0 and the list under tag 1, and readFrom decodes the same tags back
 * into the fields. The shared static cache_trainings list is the type template the decoder needs
 * to rebuild the list's elements.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSimilarRecommendTrainingListRsp extends JceStruct implements Cloneable {
  /**
   * Static prototype shared by all instances. readFrom passes it to the decoder so it can learn
   * the element type of tag 1, which is why the static block seeds it with one empty Training.
   */
  static ArrayList<Training> cache_trainings = new ArrayList<Training>();

  public int iRetCode = 0;

  public ArrayList<Training> trainings = null;

  public GetSimilarRecommendTrainingListRsp() {}

  public String className() {
    return "YaoGuo.GetSimilarRecommendTrainingListRsp";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListRsp";
  }

  public GetSimilarRecommendTrainingListRsp(int iRetCode, ArrayList<Training> trainings) {
    this.iRetCode = iRetCode;
    this.trainings = trainings;
  }

  public int getIRetCode() {
    return iRetCode;
  }

  public void setIRetCode(int iRetCode) {
    this.iRetCode = iRetCode;
  }

  public ArrayList<Training> getTrainings() {
    return trainings;
  }

  public void setTrainings(ArrayList<Training> trainings) {
    this.trainings = trainings;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    GetSimilarRecommendTrainingListRsp rsp = (GetSimilarRecommendTrainingListRsp) o;
    return JceUtil.equals(iRetCode, rsp.iRetCode) && JceUtil.equals((Object) trainings, (Object) rsp.trainings);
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
    os.write(iRetCode, 0);
    // A null list is left out of the stream entirely rather than written as empty, so a reader
    // sees tag 1 as absent.
    if (null != trainings) {
      os.write(trainings, 1);
    }
  }

  static {
    cache_trainings.add(new Training());
  }

  @Override
  public void readFrom(JceInputStream is) {
    // The current field value is passed in, so it becomes the result when tag 0 is absent; false
    // marks the tag as optional.
    iRetCode = is.read(iRetCode, 0, false);
    trainings = (ArrayList<Training>) is.read((Object) cache_trainings, 1, false);
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer ds = new JceDisplayer(sb, l);
    ds.display(iRetCode, "iRetCode");
    ds.display(trainings, "trainings");
  }
}
