/*
 * Carries one string named cfgMd5 as a request struct. writeTo puts it under tag 0 unless it is
 * null, and readFrom reads tag 0 back as an optional string. equals, display and clone each work
 * on that single field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DecodeCfgReq extends JceStruct implements Cloneable {
    public String cfgMd5;

    public String className() {
        return "YaoGuo.DecodeCfgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.DecodeCfgReq";
    }

    /**
     * Starts cfgMd5 as the empty string, which writeTo still emits because only null is skipped.
     */
    public DecodeCfgReq() {
        this.cfgMd5 = "";
        setCfgMd5(this.cfgMd5);
    }

    public DecodeCfgReq(String cfgMd5) {
        this.cfgMd5 = "";
        setCfgMd5(cfgMd5);
    }

    public String getCfgMd5() {
        return this.cfgMd5;
    }

    public void setCfgMd5(String cfgMd5) {
        this.cfgMd5 = cfgMd5;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecodeCfgReq t = (DecodeCfgReq) o;
        return JceUtil.equals(this.cfgMd5, t.cfgMd5);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null value writes nothing, so the encoded struct is then empty.
        if (this.cfgMd5 != null) {
            _os.write(this.cfgMd5, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as not required, so a stream that lacks it is accepted here.
        setCfgMd5(_is.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cfgMd5, "cfgMd5");
    }
}
