/*
 * Carries one user identifier as a Jce request struct that encodes to a tagged binary stream.
 * writeTo puts the identifier under tag 0 only when it is set. readFrom reads tag 0 back as
 * optional, using a shared static template to know which struct to decode. equals, clone and
 * display all act on that single field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReportAssessmentReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportAssessmentReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportAssessmentReq";
    }

    public ReportAssessmentReq() {
        this.tId = null;
    }

    public ReportAssessmentReq(UserId tId2) {
        this.tId = null;
        this.tId = tId2;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    /**
     * Shared sample handed to the input stream so it knows which struct type to decode for tag 0.
     * It is never written or compared.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportAssessmentReq t = (ReportAssessmentReq)o;
        return JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies shallowly, so the clone and the original share the same UserId instance.
     * If the exception were ever caught, null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

    }


    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
