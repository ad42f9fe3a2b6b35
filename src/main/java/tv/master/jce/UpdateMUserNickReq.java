/*
 * Request pairing a UserId with a nickname string in JCE tagged form, tId at tag 0 and sNick at
 * tag 1. Both constructors assign defaults and then call the setters, writeTo leaves out null
 * fields, and readFrom rebuilds the id from a shared static UserId template and reads sNick as a
 * string. equals compares both fields through JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserNickReq extends JceStruct implements Cloneable {
    public String sNick;
    public UserId tId;

    public String className() {
        return "YaoGuo.UpdateMUserNickReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateMUserNickReq";
    }

    public UpdateMUserNickReq() {
        this.tId = null;
        // sNick defaults to the empty string, which is non-null and so is written to the stream,
        // while the null tId default is not.
        this.sNick = "";
        setTId(this.tId);
        setSNick(this.sNick);
    }

    public UpdateMUserNickReq(UserId tId, String sNick) {
        this.tId = null;
        this.sNick = "";
        setTId(tId);
        setSNick(sNick);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateMUserNickReq t = (UpdateMUserNickReq) o;
            if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sNick, t.sNick)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // All instances hash to 0; the thrown and caught exception only prints a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
    }

    /**
     * One shared template, created by the first readFrom on any instance and reused afterwards.
     */
    static UserId cache_tId = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Tag 1 must match the tag writeTo uses for sNick.
        setSNick(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sNick, "sNick");
    }
}
