package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Seven fields under the numbers 0 to 6 in field order. writeTo and readFrom must keep each field
 * on the same number.
 */
public final class CancelPunishReq extends JceStruct
        implements Cloneable {
    /**
     * The three string fields start as "" and cancelReason also starts as "". Only header starts
     * as null.
     */
    public CancelPunishReq() {
        header = null;
        punishId = "";
        uid = 0L;
        punishLevel = "";
        punishReason = "";
        cancelReason = "";
        auditor = 0L;
    }

    /**
     * All arguments are stored as given; header is kept by reference, not copied.
     */
    public CancelPunishReq(RequestHeader header, String punishId, long uid, String punishLevel, String punishReason, String cancelReason, long auditor) {
        this.header = header;
        this.punishId = punishId;
        this.uid = uid;
        this.punishLevel = punishLevel;
        this.punishReason = punishReason;
        this.cancelReason = cancelReason;
        this.auditor = auditor;
    }

    public String className() {
        return "YaoGuo.CancelPunishReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelPunishReq";
    }

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public String getPunishId() {
        return punishId;
    }

    public void setPunishId(String punishId) {
        this.punishId = punishId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPunishLevel() {
        return punishLevel;
    }

    public void setPunishLevel(String punishLevel) {
        this.punishLevel = punishLevel;
    }

    public String getPunishReason() {
        return punishReason;
    }

    public void setPunishReason(String punishReason) {
        this.punishReason = punishReason;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public long getAuditor() {
        return auditor;
    }

    public void setAuditor(long auditor) {
        this.auditor = auditor;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelPunishReq t = (tv.master.jce.YaoGuo.CancelPunishReq) o;
        return (e.a(header, t.header)) && (e.a(punishId, t.punishId)) && (e.a(uid, t.uid)) && (e.a(punishLevel, t.punishLevel)) && (e.a(punishReason, t.punishReason)) && (e.a(cancelReason, t.cancelReason)) && (e.a(auditor, t.auditor));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same RequestHeader object with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * cancelReason is the only field guarded against null. header and the other three strings are
     * passed even when null, and the no-arg constructor leaves header null.
     */
    public void writeTo(d _os) {
        _os.a(header, 0);
        _os.c(punishId, 1);
        _os.a(uid, 2);
        _os.c(punishLevel, 3);
        _os.c(punishReason, 4);
        if (null != cancelReason) {
            _os.c(cancelReason, 5);
        }
        _os.a(auditor, 6);
    }

    /**
     * One static RequestHeader is shared by every instance of this class and passed to the read
     * call for number 0.
     */
    static RequestHeader cache_header = new RequestHeader();

    /**
     * The last argument is true for numbers 0 to 4 and false for 5 and 6. If these flags change,
     * check the null guard in writeTo, which covers only cancelReason.
     */
    public void readFrom(c _is) {
        header = ((RequestHeader) _is.b(cache_header, 0, true));
        punishId = _is.a(1, true);
        uid = _is.a(uid, 2, true);
        punishLevel = _is.a(3, true);
        punishReason = _is.a(4, true);
        cancelReason = _is.a(5, false);
        auditor = _is.a(auditor, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(header, "header");
        _ds.a(punishId, "punishId");
        _ds.a(uid, "uid");
        _ds.a(punishLevel, "punishLevel");
        _ds.a(punishReason, "punishReason");
        _ds.a(cancelReason, "cancelReason");
        _ds.a(auditor, "auditor");
    }

    public RequestHeader header;

    public String punishId;

    public long uid;

    public String punishLevel;

    public String punishReason;

    public String cancelReason;

    public long auditor;
}
