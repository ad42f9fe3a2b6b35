package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Result of a status query: a code at number 0 and a notice text at number 1.
 */
public final class GetYGLiveStatusRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;
    /**
     * Starts as an empty string, but the constructor and setter accept null, and writeTo then
     * leaves the field out.
     */
    public String sFailedNotice = "";

    public String className() {
        return "YaoGuo.GetYGLiveStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveStatusRsp";
    }

    public GetYGLiveStatusRsp() {
    }

    public GetYGLiveStatusRsp(int iRspCode, String sFailedNotice) {
        this.iRspCode = iRspCode;
        this.sFailedNotice = sFailedNotice;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String getSFailedNotice() {
        return this.sFailedNotice;
    }

    public void setSFailedNotice(String sFailedNotice) {
        this.sFailedNotice = sFailedNotice;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveStatusRsp t = (GetYGLiveStatusRsp) o;
        if (!e.a(this.iRspCode, t.iRspCode) || !e.a((Object) this.sFailedNotice, (Object) t.sFailedNotice)) {
            return false;
        }
        return true;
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

    /**
     * iRspCode is always written; sFailedNotice is written only when non-null.
     */
    public void writeTo(d _os) {
        _os.a(this.iRspCode, 0);
        if (this.sFailedNotice != null) {
            _os.c(this.sFailedNotice, 1);
        }
    }

    public void readFrom(c _is) {
        this.iRspCode = _is.a(this.iRspCode, 0, false);
        // Unlike the int read above, this string read is given only the number and the flag, not
        // the current value.
        this.sFailedNotice = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRspCode, "iRspCode");
        _ds.a(this.sFailedNotice, "sFailedNotice");
    }
}
