/*
 * Carries a list of SearchAnchorInfo records plus an int total, and converts them to and from the
 * JCE tagged format, with the list under tag 0 and the total under tag 1. writeTo and readFrom
 * must keep these tags in step. readFrom relies on the static cache_vAnchorInfo template to decode
 * the list. A null list is simply left out of the encoded form.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAnchorPageInfoRsp extends JceStruct implements Cloneable {
    public int iTotalNum;
    public ArrayList<SearchAnchorInfo> vAnchorInfo;

    /**
     * Stores the list reference as given, so later changes made through that reference show up
     * here, and a null list is later skipped by writeTo.
     */
    public GetAnchorPageInfoRsp(ArrayList<SearchAnchorInfo> vAnchorInfo, int iTotalNum) {
        this.vAnchorInfo = null;
        this.iTotalNum = 0;
        this.vAnchorInfo = vAnchorInfo;
        this.iTotalNum = iTotalNum;
    }

    public String className() {
        return "YaoGuo.GetAnchorPageInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAnchorPageInfoRsp";
    }

    public ArrayList<SearchAnchorInfo> getVAnchorInfo() {
        return this.vAnchorInfo;
    }

    public void setVAnchorInfo(ArrayList<SearchAnchorInfo> vAnchorInfo) {
        this.vAnchorInfo = vAnchorInfo;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAnchorPageInfoRsp t = (GetAnchorPageInfoRsp) o;
        // The result is true only when both the list and the total match under JceUtil.equals.
        if (JceUtil.equals(this.vAnchorInfo, t.vAnchorInfo) && JceUtil.equals(this.iTotalNum, t.iTotalNum)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The list starts null, so a default-built response writes only tag 1, e.g. iTotalNum 0.
     */
    public GetAnchorPageInfoRsp() {
        this.vAnchorInfo = null;
        this.iTotalNum = 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vAnchorInfo != null) {
            _os.write(this.vAnchorInfo, 0);
        }
        // The total is written even when it is zero, so tag 1 is always present.
        _os.write(this.iTotalNum, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The read is optional, so a missing tag 0 does not fail here; the raw ArrayList cast is
        // unchecked.
        this.vAnchorInfo = (ArrayList) _is.read((Object) cache_vAnchorInfo, 0, false);
        // A missing tag 1 keeps the current total, because the current value is passed as the
        // default.
        this.iTotalNum = _is.read(this.iTotalNum, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vAnchorInfo, "vAnchorInfo");
        _ds.display(this.iTotalNum, "iTotalNum");
    }

    static ArrayList<SearchAnchorInfo> cache_vAnchorInfo;

    // Template list whose single element tells the reader the element type
    static {
        cache_vAnchorInfo = new ArrayList();
        cache_vAnchorInfo.add(new SearchAnchorInfo());
    }
}
