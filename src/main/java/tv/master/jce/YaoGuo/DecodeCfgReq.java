/*
 * Carries a single string field, cfgMd5, as a JCE struct. writeTo puts it under tag 0 and readFrom
 * reads it back from the same tag, so the two methods must keep matching tags. display renders it
 * by name for debug text, and equals compares only that field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DecodeCfgReq extends JceStruct implements Cloneable {
    /**
     * Starts as an empty string; if set to null, writeTo leaves tag 0 out of the output entirely.
     */
    public String cfgMd5 = "";

    public String className() {
        return "YaoGuo.DecodeCfgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DecodeCfgReq";
    }

    public DecodeCfgReq() {
    }

    public DecodeCfgReq(String cfgMd5) {
        this.cfgMd5 = cfgMd5;
    }

    public String getCfgMd5() {
        return this.cfgMd5;
    }

    public void setCfgMd5(String cfgMd5) {
        this.cfgMd5 = cfgMd5;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.cfgMd5, ((DecodeCfgReq) o).cfgMd5);
    }

    /**
     * Throws and catches its own exception, prints the stack trace, and returns 0 for every
     * instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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
        if (this.cfgMd5 != null) {
            _os.write(this.cfgMd5, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.cfgMd5 = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cfgMd5, "cfgMd5");
    }
}
