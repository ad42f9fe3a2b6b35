/*
 * Response struct pairing a return code at JCE tag 0 with a list of Training records at tag 1.
 * writeTo always writes the code and writes the list only when non-null. readFrom decodes both
 * tags as optional, using the static one-element cache_trainings to decode the list. The tag
 * numbers, not field order in the class, fix the wire layout.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRecommendTrainingListRsp extends JceStruct implements Cloneable {
	/**
	 * Written at tag 0 on every writeTo call, so each encoded response carries a return code even
	 * when it is 0.
	 */
	public int iRetCode = 0;
    /**
     * Static list seeded below with a single Training, shared by all instances and passed to the
     * stream as the element template for tag 1.
     */
    static ArrayList<Training> cache_trainings;

    static {
        cache_trainings = new ArrayList<>();
        Training tmpTraining = new Training();
        cache_trainings.add(tmpTraining);
    }
    /**
     * 课程列表接口返回
     * 1 trainings
     */
    public ArrayList<Training> trainings = null;

    public String className() {
        return "YaoGuo.GetRecommendTrainingListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendTrainingListRsp";
    }

    public GetRecommendTrainingListRsp() {
    }

    public GetRecommendTrainingListRsp(int iRetCode, ArrayList<Training> trainings) {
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
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendTrainingListRsp comResult = (GetRecommendTrainingListRsp) o;
        // Both the return code and the full trainings list must match for two responses to be
        // equal.
        result = JceUtil.equals(this.iRetCode, comResult.iRetCode) && JceUtil.equals(this.trainings, comResult.trainings);
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exe) {
            exe.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetRecommendTrainingListRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
    	_os.write(iRetCode, 0);
        // A null trainings list is omitted, leaving an encoding with only tag 0.
        if (null != this.trainings) {
            _os.write(trainings, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
    	// iRetCode keeps its current value when tag 0 is absent; trainings is replaced by the
    	// stream's result for tag 1, cast to ArrayList.
    	this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.trainings = (ArrayList<Training>) _is.read((Object) cache_trainings, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRetCode, "iRetCode");
        _ds.display(trainings, "trainings");
    }
}
