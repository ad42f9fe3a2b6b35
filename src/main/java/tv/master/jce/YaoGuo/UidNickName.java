/*
 * Pairs a numeric user id with a nickname and converts the pair to and from the Jce tagged binary
 * format, with lUid at tag 0 and sNickName at tag 1. Both tags are optional on read. equals, clone
 * and display all cover the same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UidNickName extends JceStruct implements Cloneable {

    /**
     * Tag 0; during decoding, the current value passed into read is the value kept when the tag is
     * absent.
     */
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
        // Two entries are equal when both the id and the nickname match.
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object) this.sNickName, (Object) t.sNickName);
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
            // With assertions disabled, a refused clone makes this method return null.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null nickname is omitted, so only tag 0 appears in the encoded form.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both reads are optional; a stream that holds neither tag leaves lUid at its current
        // value.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
    }
}
