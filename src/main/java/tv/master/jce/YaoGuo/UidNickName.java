package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Pairs a uid with a nickname. lUid has number 0 and sNickName number 1 in both writeTo and
 * readFrom.
 */
public final class UidNickName extends JceStruct implements Cloneable {

    public long lUid = 0;

    public String sNickName = "";

    public UidNickName() {
    }

    public UidNickName(long lUid, String sNickName) {
        this.lUid = lUid;
        this.sNickName = sNickName;
    }

    public String className() {
        return "YaoGuo.UidNickName";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UidNickName";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UidNickName t = (UidNickName) o;
        return e.a(this.lUid, t.lUid) && e.a((Object) this.sNickName, (Object) t.sNickName);
    }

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

    /**
     * lUid is always written, so a uid of 0 goes out too. sNickName is left out when null.
     */
    public void writeTo(d _os) {
        _os.a(this.lUid, 0);
        if (this.sNickName != null) {
            _os.c(this.sNickName, 1);
        }
    }

    /**
     * Both fields are read with false, unlike the header structs, where the first two use true.
     */
    public void readFrom(c _is) {
        this.lUid = _is.a(this.lUid, 0, false);
        this.sNickName = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sNickName, "sNickName");
    }
}
