/*
 * Response struct carrying a list of LanguageInfo entries as JCE tag 0. writeTo emits the list
 * only when it is non-null. readFrom decodes it using a shared one-element prototype list built on
 * first use. equals compares the lists through JceUtil, display prints the list under its field
 * name, and clone copies the reference, so the original and the clone share one list.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLanguageListRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public java.util.ArrayList<LanguageInfo> vLanguageInfo = null;

    public GetLanguageListRsp() {
        this.vLanguageInfo = null;
    }

    public java.lang.String className() {
        return "YaoGuo.GetLanguageListRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLanguageListRsp";
    }


    public GetLanguageListRsp(java.util.ArrayList<LanguageInfo> vLanguageInfo) {
        this.vLanguageInfo = vLanguageInfo;
    }


    public java.util.ArrayList<LanguageInfo> getVLanguageInfo() {
        return vLanguageInfo;
    }


    public void setVLanguageInfo(java.util.ArrayList<LanguageInfo> vLanguageInfo) {
        this.vLanguageInfo = vLanguageInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetLanguageListRsp t = (GetLanguageListRsp) o;
        return (
                JceUtil.equals(this.vLanguageInfo, t.vLanguageInfo));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Static prototype for the list decode; the single blank LanguageInfo added in readFrom gives
     * the stream the element type, and all instances reuse it.
     */
    static java.util.ArrayList<LanguageInfo> cache_vLanguageInfo;


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vLanguageInfo) {
            // Only null is skipped; an empty non-null list is still written under tag 0.
            _os.write(this.vLanguageInfo, 0);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vLanguageInfo) {
            cache_vLanguageInfo = new java.util.ArrayList<>();
            LanguageInfo t2v = new LanguageInfo();
            cache_vLanguageInfo.add(t2v);
        }
        // Tag 0 is optional here, so input without it does not raise an error.
        this.setVLanguageInfo((java.util.ArrayList<LanguageInfo>) _is.read(cache_vLanguageInfo, 0, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vLanguageInfo, "vLanguageInfo");
    }

}
