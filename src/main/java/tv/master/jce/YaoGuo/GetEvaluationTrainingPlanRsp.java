/*
 * Holds a response made of one list of training-day plans and moves it to and from the tagged JCE
 * binary form. writeTo puts the list under tag 0, and readFrom reads tag 0 back into plans.
 * readFrom uses the static prototype list to learn what element type to decode. display turns the
 * list into indented text for logging, and both directions must keep using the same tag number.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetEvaluationTrainingPlanRsp extends JceStruct implements Cloneable {
    /**
     * Holds one TrainingDayPlan, added by the static block. It is never read as data; readFrom
     * hands it to the reader only as a template for the element type, and every instance shares
     * it.
     */
    static ArrayList<TrainingDayPlan> cache_plans = new ArrayList<>();
    public ArrayList<TrainingDayPlan> plans = null;

    public String className() {
        return "YaoGuo.GetEvaluationTrainingPlanRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetEvaluationTrainingPlanRsp";
    }

    public GetEvaluationTrainingPlanRsp() {
    }

    public GetEvaluationTrainingPlanRsp(ArrayList<TrainingDayPlan> plans) {
        this.plans = plans;
    }

    public ArrayList<TrainingDayPlan> getPlans() {
        return this.plans;
    }

    public void setPlans(ArrayList<TrainingDayPlan> plans) {
        this.plans = plans;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals((Object) this.plans, (Object) ((GetEvaluationTrainingPlanRsp) obj).plans);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies fields shallowly, so the copy and the original share the same plans
     * list.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        writer.write(this.plans, 0);
    }

    static {
        TrainingDayPlan trainingDayPlan = new TrainingDayPlan();
        cache_plans.add(trainingDayPlan);
    }

    public void readFrom(JceInputStream reader) {
        // The true flag marks tag 0 as required, which the request classes never do. The list the
        // reader returns replaces plans outright.
        this.plans = (ArrayList) reader.read((Object) cache_plans, 0, true);
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.plans, "plans");
    }
}
