package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Token that the udb login hands out for one business app id.
 */
public final class Biztoken extends JceStruct implements Cloneable {
    public String bizAppid = "";
    static byte[] cache_biztoken;
    public byte[] biztoken = null;

    public String className() {
        return "wup.Biztoken";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.Biztoken";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Biztoken t = (Biztoken) o;
        return JceUtil.equals(this.bizAppid, t.bizAppid)
                && JceUtil.equals(this.biztoken, t.biztoken);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{bizAppid, biztoken});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.bizAppid != null) {
            _os.write(this.bizAppid, 0);
        }
        if (this.biztoken != null) {
            _os.write(this.biztoken, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.bizAppid = _is.readString(0, false);
        if (cache_biztoken == null) {
            cache_biztoken = new byte[]{0};
        }
        this.biztoken = _is.read(cache_biztoken, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bizAppid, "bizAppid");
        _ds.display(this.biztoken, "biztoken");
    }
}
