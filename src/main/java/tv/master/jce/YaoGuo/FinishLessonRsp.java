/*
 * Wraps a single return code as a JCE struct stored under tag 0, with writeTo and readFrom as
 * matching halves and display for text output.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FinishLessonRsp extends JceStruct implements Cloneable {
    public int iRetCode = 0;

    public String className() {
        return "YaoGuo.FinishLessonRsp";
    }

    public FinishLessonRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishLessonRsp";
    }

    public FinishLessonRsp() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares only the return code, the struct's one field.
        return JceUtil.equals(this.iRetCode, ((FinishLessonRsp) obj).iRetCode);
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
     * super.clone copies the one int, so the clone is independent of the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Written even when 0, so tag 0 is always present in the output.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.iRetCode, 0);
    }

    public void readFrom(JceInputStream in) {
        this.iRetCode = in.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRetCode, "iRetCode");
    }
}
