/*
 * Holds a single int, type, serialized as a Jce struct under tag 0. readFrom reads tag 0 back into
 * the field, equals compares it by value, and display prints it under its name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SyncGiftCacheReq extends JceStruct implements Cloneable {
    /**
     * The only field; it defaults to 0 and is written on every call to writeTo.
     */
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
        // Casts the argument and compares the one int; a null argument gives false.
        return JceUtil.equals(this.type, ((SyncGiftCacheReq) o).type);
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    /**
     * Passes the current type as the first argument to read, using the same tag 0 as writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.type, "type");
    }
}
