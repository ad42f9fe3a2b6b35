/*
 * Response struct with a return code at tag 0 and a living-training id at tag 1. Both fields are
 * ints, written unconditionally by writeTo, read back from the same tags by readFrom, and printed
 * by display under their field names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartLivingTrainingRsp extends JceStruct implements Cloneable {
    /**
     * Defaults to 0, so a response built with the no-argument constructor writes 0 at tag 0.
     */
    public int iRetCode = 0;
    public int livingTrainingId = 0;

    public StartLivingTrainingRsp() {
    }

    /**
     * Argument order matches tag order: iRetCode is tag 0, livingTrainingId tag 1.
     */
    public StartLivingTrainingRsp(int iRetCode, int livingTrainingId) {
        this.iRetCode = iRetCode;
        this.livingTrainingId = livingTrainingId;
    }

    public String className() {
        return "YaoGuo.StartLivingTrainingRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartLivingTrainingRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getLivingTrainingId() {
        return this.livingTrainingId;
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartLivingTrainingRsp startLivingTrainingRsp = (StartLivingTrainingRsp) obj;
        // Equal only when both the code and the id match, compared with JceUtil.equals.
        return JceUtil.equals(this.iRetCode, startLivingTrainingRsp.iRetCode) && JceUtil.equals(this.livingTrainingId, startLivingTrainingRsp.livingTrainingId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // No null check is needed because both fields are primitives; every call emits exactly two
        // tags.
        output.write(this.iRetCode, 0);
        output.write(this.livingTrainingId, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags must mirror writeTo; each read passes the current field value to input.read along
        // with its tag.
        this.iRetCode = input.read(this.iRetCode, 0, false);
        this.livingTrainingId = input.read(this.livingTrainingId, 1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display(this.livingTrainingId, "livingTrainingId");
    }
}
