/*
 * Response holding a return code and a file URL string, written to JCE tags 0 and 1 by writeTo and
 * read back by readFrom. The URL starts as an empty string, so a freshly built response serialises
 * both tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.sFileUrl, (Object) t.sFileUrl);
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // Only a null sFileUrl drops tag 1; the default empty string is still written.
        if (this.sFileUrl != null) {
            _os.write(this.sFileUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // Unlike iRetCode, no current value is passed as a fallback here. The result for a missing
        // tag 1 therefore comes from readString alone, not from the prior sFileUrl.
        this.sFileUrl = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sFileUrl, "sFileUrl");
    }
}
