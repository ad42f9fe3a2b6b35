/*
 * Wraps one long value for the Jce tagged format, writing and reading it under tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LongRsp extends JceStruct implements Cloneable {
    public long data = 0;

    public String className() {
        return "YaoGuo.LongRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LongRsp";
    }

    public LongRsp() {
    }

    public LongRsp(long data) {
        this.data = data;
    }

    public long getData() {
        return this.data;
    }

    public void setData(long data) {
        this.data = data;
    }

    /**
     * Casts without a type check, so an argument of another class throws ClassCastException
     * instead of returning false; null gives false.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.data, ((LongRsp) obj).data);
    }

    /**
     * Always 0, with a stack trace printed on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy; with only a primitive field the copy is fully independent.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.data, 0);
    }

    /**
     * Tag 0 is optional, and the current value is handed to read along with the tag.
     */
    public void readFrom(JceInputStream input) {
        this.data = input.read(this.data, 0, false);
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.data, "data");
    }
}
