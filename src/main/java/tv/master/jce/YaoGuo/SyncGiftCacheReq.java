package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with a single int field, type, at number 0. Because it is a primitive it is always
 * written, so even a default instance writes 0.
 */
public final class SyncGiftCacheReq extends JceStruct implements Cloneable {
    public int type = 0;

    public String className() {
        return "YaoGuo.SyncGiftCacheReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SyncGiftCacheReq";
    }

    public SyncGiftCacheReq() {
    }

    public SyncGiftCacheReq(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends on type alone, so any two requests with the same type are equal.
        return e.a(this.type, ((SyncGiftCacheReq) o).type);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.type, 0);
    }

    public void readFrom(c _is) {
        this.type = _is.a(this.type, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.type, "type");
    }
}
