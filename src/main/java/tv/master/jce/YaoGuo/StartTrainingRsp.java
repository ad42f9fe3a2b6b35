package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Single int iRetCode under number 0, always passed because an int cannot be null.
 */
public final class StartTrainingRsp extends JceStruct implements Cloneable {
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
        return e.a(this.iRetCode, ((StartTrainingRsp) obj).iRetCode);
    }

    @Override
    public int hashCode() {
        try {
            // Always returns 0 and prints a stack trace on each call.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // With assertions enabled the catch throws AssertionError; otherwise clone returns
            // null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d output) {
        output.a(this.iRetCode, 0);
    }

    @Override
    public void readFrom(c input) {
        this.iRetCode = input.a(this.iRetCode, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new b(stringBuilder, level).a(this.iRetCode, "iRetCode");
    }
}
