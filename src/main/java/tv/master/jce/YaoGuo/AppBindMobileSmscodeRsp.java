/*
 * Holds the reply to the mobile-binding request: a UDB response header, a session data string and
 * an op number, carried as JCE tags 0, 1 and 2. When decoding, the header is the only required
 * tag, and it is always written. sessionData is dropped from the output when it is null. op is
 * always written but is optional on input. writeTo, readFrom and display keep the same field
 * order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindMobileSmscodeRsp extends JceStruct implements Cloneable {
    /**
     * Shared sample passed to read() for tag 0; no instance stores its own copy in this field.
     */
    static UDBResponseHeader cache_header = new UDBResponseHeader();
    public UDBResponseHeader header = null;
    public int op = 0;
    /**
     * Starts empty, not null, so a new object writes tag 1 unless the field is set to null.
     */
    public String sessionData = "";

    public String className() {
        return "YaoGuo.AppBindMobileSmscodeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AppBindMobileSmscodeRsp";
    }

    /**
     * Argument order follows the tags: header 0, sessionData 1, op 2.
     */
    public AppBindMobileSmscodeRsp(UDBResponseHeader header, String sessionData, int op) {
        this.header = header;
        this.sessionData = sessionData;
        this.op = op;
    }

    public UDBResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(UDBResponseHeader pHeader) {
        this.header = pHeader;
    }

    public String getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(String pSessionData) {
        this.sessionData = pSessionData;
    }

    public int getOp() {
        return this.op;
    }

    public void setOp(int pOp) {
        this.op = pOp;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AppBindMobileSmscodeRsp t = (AppBindMobileSmscodeRsp) o;
            // sessionData is cast to Object to use JceUtil's object comparison; header and op must
            // match as well.
            if (JceUtil.equals(this.header, t.header) && JceUtil.equals((Object) this.sessionData, (Object) t.sessionData) && JceUtil.equals(this.op, t.op)) {
                result = true;
            }
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable e) {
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
        // header has no null check, which fits readFrom treating tag 0 as required. Tag 1 is
        // skipped only when sessionData is null.
        _os.write(this.header, 0);
        if (this.sessionData != null) {
            _os.write(this.sessionData, 1);
        }
        _os.write(this.op, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 must be present in the input, while tags 1 and 2 below may be absent.
        this.header = (UDBResponseHeader) _is.read(cache_header, 0, true);
        this.sessionData = _is.readString(1, false);
        // op is optional. Passing this.op as the fallback means a reply without tag 2 leaves op at
        // 0 on a fresh object.
        this.op = _is.read(this.op, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.sessionData, "sessionData");
        _ds.display(this.op, "op");
    }

    public AppBindMobileSmscodeRsp() {
    }
}
