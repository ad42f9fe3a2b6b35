package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Carries an optional report and an optional list of recommended trainings. Both start null, and
 * writeTo skips whichever is still null.
 */
public final class EvaluationSubmitRsp extends JceStruct implements Cloneable {
    static EvaluationReportRsp cachedReport = new EvaluationReportRsp();
    /**
     * Type erasure leaves an empty ArrayList with no runtime element type. The Training added in
     * the static block is the only element-type information this template gives readFrom.
     */
    static ArrayList<Training> cachedRecommendTrainings = new ArrayList<>();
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
        return e.a(this.report, evaluationSubmitRsp.report) && e.a((Object) this.recommendTrainings, (Object) evaluationSubmitRsp.recommendTrainings);
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace, so hash-based collections put
     * all instances in one bucket.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone is shallow, so the copy shares the same report and list objects.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        if (this.report != null) {
            out.a(this.report, 0);
        }
        if (this.recommendTrainings != null) {
            out.a(this.recommendTrainings, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // Numbers 0 and 1 here pair with those in writeTo; keep both sides in step.
        this.report = (EvaluationReportRsp) in.b(cachedReport, 0, false);
        this.recommendTrainings = (ArrayList) in.a((Object) cachedRecommendTrainings, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        b printer = new b(builder, level);
        printer.a(this.report, "report");
        printer.a(this.recommendTrainings, "recommendTrainings");
    }

    static {
        cachedRecommendTrainings.add(new Training());
    }
}
