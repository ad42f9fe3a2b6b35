/*
 * Response struct holding a single int return code at tag 0, which writeTo always emits, readFrom
 * reads back from the same tag, and display prints as iRetCode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartTrainingRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0, so a response built with the no-argument constructor encodes 0 at tag 0.
     */
    public int iRetCode = 0;

    public StartTrainingRsp() {
    }

    public StartTrainingRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String className() {
        return "YaoGuo.StartTrainingRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartTrainingRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality rests on the return code alone.
        return JceUtil.equals(this.iRetCode, ((StartTrainingRsp) obj).iRetCode);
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
        output.write(this.iRetCode, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current value is passed to input.read together with tag 0, the tag writeTo uses.
        this.iRetCode = input.read(this.iRetCode, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Builds a throwaway JceDisplayer at the given level and prints the one field.
        new JceDisplayer(stringBuilder, level).display(this.iRetCode, "iRetCode");
    }
}
