/*
 * Wraps a single int result so it can be sent as a JCE struct. writeTo always puts data under tag
 * 0, readFrom reads it back as optional, and equals, display and clone all work on that one field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class IntRsp extends JceStruct implements Cloneable {
    public int data = 0;

    public IntRsp() {
    }

    public IntRsp(int data) {
        this.data = data;
    }

    public int getData() {
        return this.data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.data, ((IntRsp) o).data);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // The copy is fully independent because the only field is a primitive int.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.data, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Passes the current value as the fallback, so if tag 0 is absent, data keeps what it
        // held, which is 0 for a new instance.
        this.data = _is.read(this.data, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.data, "data");
    }

    public String className() {
        return "YaoGuo.IntRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.IntRsp";
    }
}
