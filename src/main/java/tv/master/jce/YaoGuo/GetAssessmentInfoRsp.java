/*
 * Holds two ints, iRetCode and assessmentSt, and a description string, and converts them to and
 * from the JCE tagged format as tags 0, 1 and 2. The ints are written every time, and the string
 * only when it is non-null. readFrom treats every tag as optional, so current int values are kept
 * when a tag is missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAssessmentInfoRsp extends JceStruct implements Cloneable {
    public String assessmentDesc;
    public int assessmentSt;
    public int iRetCode;

    /**
     * Arguments replace the defaults just set; a null description is stored as is and later
     * skipped by writeTo.
     */
    public GetAssessmentInfoRsp(int iRetCode, int assessmentSt, String assessmentDesc) {
        this.iRetCode = 0;
        this.assessmentSt = 0;
        this.assessmentDesc = "";
        this.iRetCode = iRetCode;
        this.assessmentSt = assessmentSt;
        this.assessmentDesc = assessmentDesc;
    }

    public String className() {
        return "YaoGuo.GetAssessmentInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAssessmentInfoRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getAssessmentSt() {
        return this.assessmentSt;
    }

    public void setAssessmentSt(int assessmentSt) {
        this.assessmentSt = assessmentSt;
    }

    public String getAssessmentDesc() {
        return this.assessmentDesc;
    }

    public void setAssessmentDesc(String assessmentDesc) {
        this.assessmentDesc = assessmentDesc;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAssessmentInfoRsp t = (GetAssessmentInfoRsp) o;
        // Returns true only when both ints and the description all match through JceUtil.equals.
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.assessmentSt, t.assessmentSt) && JceUtil.equals(this.assessmentDesc, t.assessmentDesc)) {
            return true;
        }
        return false;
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
     * A default-built response has both ints at 0 and an empty description, so it writes all three
     * tags.
     */
    public GetAssessmentInfoRsp() {
        this.iRetCode = 0;
        this.assessmentSt = 0;
        this.assessmentDesc = "";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The ints go out first and are written even when zero, so tags 0 and 1 are always
        // present.
        _os.write(this.iRetCode, 0);
        _os.write(this.assessmentSt, 1);
        if (this.assessmentDesc != null) {
            _os.write(this.assessmentDesc, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current values serve as defaults, so a missing tag 0 or 1 leaves the field as it
        // was, e.g. 0 on a fresh instance.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.assessmentSt = _is.read(this.assessmentSt, 1, false);
        // A missing tag 2 is not an error, because the read is optional.
        this.assessmentDesc = _is.readString(2, false);
    }

    /**
     * Fields are appended in tag order at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.assessmentSt, "assessmentSt");
        _ds.display(this.assessmentDesc, "assessmentDesc");
    }
}
