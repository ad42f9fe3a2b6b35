package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds one int, iRetCode. writeTo and readFrom both pass 0 with it.
 */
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
        // The 0 set first is replaced at once by the argument.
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
        return e.a(this.iRetCode, t.iRetCode);
    }

    /**
     * Every instance gets 0, with a stack trace printed on each call.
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

    public void writeTo(d _os) {
        _os.a(this.iRetCode, 0);
    }


    public void readFrom(c _is) {
        // The current iRetCode is passed as the first argument and the result replaces it.
        this.iRetCode = _is.a(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.iRetCode, "iRetCode");
    }
}
