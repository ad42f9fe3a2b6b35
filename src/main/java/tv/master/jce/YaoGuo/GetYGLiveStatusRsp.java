/*
 * Response struct with an int result code at tag 0 and a notice string at tag 1, serialized with
 * JCE. The int is always written and the string is written only when it is non-null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveStatusRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;
    /**
     * Starts as an empty string rather than null, so a new object still writes tag 1.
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
        // The string is compared as an Object through JceUtil, alongside the int code.
        if (!JceUtil.equals(this.iRspCode, t.iRspCode) || !JceUtil.equals((Object) this.sFailedNotice, (Object) t.sFailedNotice)) {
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        // Only null is skipped; an empty string is still written at tag 1.
        if (this.sFailedNotice != null) {
            _os.write(this.sFailedNotice, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        // No current value is passed here, unlike the int read above, and the result is assigned
        // whether or not tag 1 is present.
        this.sFailedNotice = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.sFailedNotice, "sFailedNotice");
    }
}
