/*
 * Carries an int result code for the transcode reset, encoded under Jce tag 0. writeTo always
 * emits it, readFrom reads it as optional, and equals compares only this code.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ResetTranscodeRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ResetTranscodeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ResetTranscodeRsp";
    }

    public ResetTranscodeRsp() {
        this.iRetCode = 0;
    }

    public ResetTranscodeRsp(int iRetCode2) {
        this.iRetCode = 0;
        this.iRetCode = iRetCode2;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode2) {
        this.iRetCode = iRetCode2;
    }

    /**
     * Starts at 0 from the constructor. ResponseCodeEnum in the same package names 0 as success
     * and 1 as error.
     */
    public int iRetCode;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ResetTranscodeRsp t = (ResetTranscodeRsp)o;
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
    }


    /**
     * If tag 0 is absent, the field's current value is passed in as the default and returned
     * unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
