package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response to the bind-mobile request. header is the only field read with the last argument true.
 */
public final class AppBindMobileSmscodeRsp extends JceStruct implements Cloneable {
    static UDBResponseHeader cache_header = new UDBResponseHeader();
    public UDBResponseHeader header = null;
    public int op = 0;
    public String sessionData = "";

    public String className() {
        return "YaoGuo.AppBindMobileSmscodeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AppBindMobileSmscodeRsp";
    }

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
            if (e.a(this.header, t.header) && e.a((Object) this.sessionData, (Object) t.sessionData) && e.a(this.op, t.op)) {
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

    /**
     * header is written even when null, and sessionData only when it is non-null. op is always
     * written, so an op of 0 still goes out.
     */
    public void writeTo(d _os) {
        _os.a(this.header, 0);
        if (this.sessionData != null) {
            _os.c(this.sessionData, 1);
        }
        _os.a(this.op, 2);
    }

    /**
     * sessionData and op are read with false, in line with a writer that can leave sessionData
     * out.
     */
    public void readFrom(c _is) {
        this.header = (UDBResponseHeader) _is.b(cache_header, 0, true);
        this.sessionData = _is.a(1, false);
        this.op = _is.a(this.op, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.sessionData, "sessionData");
        _ds.a(this.op, "op");
    }

    public AppBindMobileSmscodeRsp() {
    }
}
