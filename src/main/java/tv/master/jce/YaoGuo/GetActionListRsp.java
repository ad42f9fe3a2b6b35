/*
 * Holds the reply to a training-action list request: a return code under JCE tag 0 and a list of
 * TrainingAction items under tag 1. writeTo always emits the code but emits the list only when it
 * is non-null, and readFrom reads both tags as optional. A static list holding one sample
 * TrainingAction is built once when the class loads. It is passed to readFrom so the decoder knows
 * the element type of tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取训练动作列表Rsp
 */
public final class GetActionListRsp extends JceStruct implements Cloneable {

    /**
     * 错误码
     */
    public int iRetCode = 0;

    /**
     * 训练动作列表
     */
    public ArrayList<TrainingAction> trainingActions = null;
    /**
     * Generic types are erased at runtime, so an empty ArrayList could not tell the decoder what
     * to build; the single placeholder element added below supplies that sample.
     */
    static ArrayList<TrainingAction> cacheTrainingActions;

    static {
        cacheTrainingActions = new ArrayList<TrainingAction>();
        TrainingAction action = new TrainingAction();
        cacheTrainingActions.add(action);
    }

    public String className() {
        return "YaoGuo.GetActionListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetActionListRsp";
    }

    public GetActionListRsp() {
    }

    public GetActionListRsp(int iRetCode, ArrayList<TrainingAction> trainingActions) {
        this.iRetCode = iRetCode;
        this.trainingActions = trainingActions;
    }

    public int getIRetCode() {
        return iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<TrainingAction> getTrainingActions() {
        return trainingActions;
    }

    public void setTrainingActions(ArrayList<TrainingAction> trainingActions) {
        this.trainingActions = trainingActions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        GetActionListRsp t = (GetActionListRsp) o;
        // The casts to Object select JceUtil's Object overload for the list, while the return code
        // uses the int overload.
        return (JceUtil.equals(this.iRetCode, t.iRetCode)) && (JceUtil.equals((Object) this.trainingActions, (Object) t.trainingActions));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // A null list writes nothing for tag 1, but an empty list still writes tag 1 with no
        // elements, so the two produce different bytes.
        if (null != this.trainingActions) {
            _os.write(this.trainingActions, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iRetCode passes its current value as the default, so an absent tag 0 leaves it
        // unchanged. The list comes back as Object and is cast to the field type.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.trainingActions = (ArrayList<TrainingAction>) _is.read((Object) cacheTrainingActions, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.trainingActions, "trainingActions");
    }

}
