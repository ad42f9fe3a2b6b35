/*
 * Pairs a numeric uid with a nickname in one JCE struct, with the uid under tag 0 and the nickname
 * under tag 1.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * A uid with its nickname, laid out as YaoGuo.UidNickName.
 */
public final class UidNickName extends JceStruct implements Cloneable {
    /**
     * Defaults until readFrom or a caller changes them; lUid's value also serves as the read
     * fallback.
     */
    public long lUid = 0;
    public String sNickName = "";

    public String className() {
        return "YaoGuo.UidNickName";
    }

    public String fullClassName() {
        return "tv.master.jce.UidNickName";
    }

    public boolean equals(Object o) {
        if (!(o instanceof UidNickName)) {
            return false;
        }
        UidNickName t = (UidNickName) o;
        // Compares both fields, the same ones hashCode combines.
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNickName, t.sNickName);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // The uid is always written, but a null nickname is left out of the stream.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current uid is passed as the default, so a missing tag 0 keeps it.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
    }
}
