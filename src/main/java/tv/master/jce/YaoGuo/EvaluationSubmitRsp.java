/*
 * Carries the reply to a submitted evaluation as a JCE struct: a report object on tag 0 and a list
 * of Training entries on tag 1. writeTo and readFrom must use the same tag numbers for a round
 * trip to restore both fields, and display prints the same two fields by name for logging. Static
 * prototype objects are handed to the input stream when reading. A static block seeds the list
 * prototype with one Training before any read can run.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationSubmitRsp extends JceStruct implements Cloneable {
    /**
     * One shared report prototype, passed to every readFrom call as the template for tag 0.
     */
    static EvaluationReportRsp cachedReport = new EvaluationReportRsp();
    /**
     * List prototype for tag 1. The static block fills it with a single empty Training, so read is
     * given a sample element of the list type rather than an empty list.
     */
    static ArrayList<Training> cachedRecommendTrainings = new ArrayList<>();
    /**
     * Null by default, so a default instance writes neither tag until its fields are set.
     */
    public EvaluationReportRsp report = null;
    public ArrayList<Training> recommendTrainings = null;

    public String className() {
        return "YaoGuo.EvaluationSubmitRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationSubmitRsp";
    }

    public EvaluationSubmitRsp() {
    }

    public EvaluationSubmitRsp(EvaluationReportRsp report, ArrayList<Training> recommendTrainings) {
        this.report = report;
        this.recommendTrainings = recommendTrainings;
    }

    public EvaluationReportRsp getReport() {
        return this.report;
    }

    public void setReport(EvaluationReportRsp report) {
        this.report = report;
    }

    public ArrayList<Training> getRecommendTrainings() {
        return this.recommendTrainings;
    }

    public void setRecommendTrainings(ArrayList<Training> recommendTrainings) {
        this.recommendTrainings = recommendTrainings;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        EvaluationSubmitRsp evaluationSubmitRsp = (EvaluationSubmitRsp) obj;
        return JceUtil.equals(this.report, evaluationSubmitRsp.report) && JceUtil.equals((Object) this.recommendTrainings, (Object) evaluationSubmitRsp.recommendTrainings);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 0 for every instance, after printing a stack trace, since no key fields are
        // defined for hashing.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same report and list
            // objects with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // A null field is skipped and its tag is simply absent from the output; readFrom reads
        // both tags as optional, so such a struct still decodes.
        if (this.report != null) {
            out.write(this.report, 0);
        }
        if (this.recommendTrainings != null) {
            out.write(this.recommendTrainings, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.report = (EvaluationReportRsp) in.read(cachedReport, 0, false);
        this.recommendTrainings = (ArrayList) in.read((Object) cachedRecommendTrainings, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.report, "report");
        printer.display(this.recommendTrainings, "recommendTrainings");
    }

    static {
        cachedRecommendTrainings.add(new Training());
    }
}
