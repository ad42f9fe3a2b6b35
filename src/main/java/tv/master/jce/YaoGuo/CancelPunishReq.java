/*
 * Describes the cancellation of a punishment in seven fields: a request header, a punish id, a
 * user id, the punishment level and reason, a cancel reason and an auditor id. writeTo and
 * readFrom map these to Jce tags 0 through 6 in declaration order. On read, tags 0 to 4 are
 * required and tags 5 and 6 are optional. Only cancelReason is skipped on write when null. The
 * header is decoded through a static template object, and equals and display walk all seven fields
 * in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CancelPunishReq extends JceStruct
        implements Cloneable {
    public CancelPunishReq() {
        // header starts null, the strings start empty and the ids start at zero. The empty strings
        // give tags 1, 3 and 4 a value to write before any setter runs, since writeTo writes those
        // three without a null check.
        header = null;
        punishId = "";
        uid = 0L;
        punishLevel = "";
        punishReason = "";
        cancelReason = "";
        auditor = 0L;
    }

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
        return (JceUtil.equals(header, t.header)) && (JceUtil.equals(punishId, t.punishId)) && (JceUtil.equals(uid, t.uid)) && (JceUtil.equals(punishLevel, t.punishLevel)) && (JceUtil.equals(punishReason, t.punishReason)) && (JceUtil.equals(cancelReason, t.cancelReason)) && (JceUtil.equals(auditor, t.auditor));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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
     * Tags 0 to 4 and tag 6 are written on every call; tag 5 is the only conditional one.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        _os.write(punishId, 1);
        _os.write(uid, 2);
        _os.write(punishLevel, 3);
        _os.write(punishReason, 4);
        // This guard pairs with readFrom, which is the only string read that treats tag 5 as
        // optional, so a request with no cancel reason still decodes.
        if (null != cancelReason) {
            _os.write(cancelReason, 5);
        }
        _os.write(auditor, 6);
    }

    /**
     * Shared static RequestHeader used as the type template when decoding tag 0 in every readFrom
     * call on this class.
     */
    static RequestHeader cache_header = new RequestHeader();

    public void readFrom(JceInputStream _is) {
        // The true flag makes tags 0 to 4 required. The stream treats a message missing the
        // header, punish id, uid, punish level or punish reason as a decoding error.
        header = ((RequestHeader) _is.read(cache_header, 0, true));
        punishId = _is.readString(1, true);
        uid = _is.read(uid, 2, true);
        punishLevel = _is.readString(3, true);
        punishReason = _is.readString(4, true);
        // Tags 5 and 6 are optional. For auditor, the current value passed in is what remains when
        // tag 6 is absent.
        cancelReason = _is.readString(5, false);
        auditor = _is.read(auditor, 6, false);
    }

    /**
     * Fields are printed in tag order, each under its field name, at the indentation level given
     * by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(punishId, "punishId");
        _ds.display(uid, "uid");
        _ds.display(punishLevel, "punishLevel");
        _ds.display(punishReason, "punishReason");
        _ds.display(cancelReason, "cancelReason");
        _ds.display(auditor, "auditor");
    }

    public RequestHeader header;

    public String punishId;

    public long uid;

    public String punishLevel;

    public String punishReason;

    public String cancelReason;

    public long auditor;
}
