/*
 * Holds an integer result code for the assessment report call, written and read under tag 0 of a
 * Jce stream. Equality compares only that code. A freshly built or undecoded instance reports 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReportAssessmentRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportAssessmentRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportAssessmentRsp";
    }

    public ReportAssessmentRsp() {
        this.iRetCode = 0;
    }

    public ReportAssessmentRsp(int iRetCode2) {
        this.iRetCode = 0;
        this.iRetCode = iRetCode2;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode2) {
        this.iRetCode = iRetCode2;
    }

    public int iRetCode;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportAssessmentRsp t = (ReportAssessmentRsp)o;
        return JceUtil.equals(this.iRetCode, t.iRetCode);
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The code is always written, even when it is 0, so every encoded message carries tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
    }


    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional. When a message lacks it, the current field value is passed as the
        // default and kept, so a new object stays at 0.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
