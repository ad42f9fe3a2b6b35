package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response holding a result code and a file URL. sFileUrl starts as an empty string, not null.
 */
public final class GetDownLoadUrlRsp extends JceStruct implements Cloneable {
    public int iRetCode = 0;
    public String sFileUrl = "";

    public String className() {
        return "YaoGuo.GetDownLoadUrlRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDownLoadUrlRsp";
    }

    public GetDownLoadUrlRsp() {
    }

    public GetDownLoadUrlRsp(int iRetCode, String sFileUrl) {
        this.iRetCode = iRetCode;
        this.sFileUrl = sFileUrl;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getSFileUrl() {
        return this.sFileUrl;
    }

    public void setSFileUrl(String sFileUrl) {
        this.sFileUrl = sFileUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDownLoadUrlRsp t = (GetDownLoadUrlRsp) o;
        return e.a(this.iRetCode, t.iRetCode) && e.a((Object) this.sFileUrl, (Object) t.sFileUrl);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d _os) {
        _os.a(this.iRetCode, 0);
        if (this.sFileUrl != null) {
            _os.c(this.sFileUrl, 1);
        }
    }

    @Override
    public void readFrom(c _is) {
        this.iRetCode = _is.a(this.iRetCode, 0, false);
        this.sFileUrl = _is.a(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRetCode, "iRetCode");
        _ds.a(this.sFileUrl, "sFileUrl");
    }
}
