/*
 * Holds a list of PresenterInfo entries under tag 0 and an int iEndFlag under tag 1 for JCE
 * encoding. writeTo omits the list when it is null but always writes iEndFlag. readFrom decodes
 * both tags as optional, using a static sample list to learn the element type. equals compares the
 * list and the flag through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPresenterInfoListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterInfoListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterInfoListRsp";
    }

    public ArrayList<PresenterInfo>  vInfo = null;

    public int iEndFlag = 0;

    public GetPresenterInfoListRsp() {
    }

    public GetPresenterInfoListRsp(ArrayList<PresenterInfo>  vInfo, int iEndFlag) {
        this.vInfo = vInfo;
        this.iEndFlag = iEndFlag;
    }

    public ArrayList<PresenterInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<PresenterInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public int getIEndFlag() {
        return iEndFlag;
    }

    public void setIEndFlag(int iEndFlag) {
        this.iEndFlag = iEndFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterInfoListRsp t = (GetPresenterInfoListRsp) o;
        return (JceUtil.equals((Object) vInfo, (Object) t.vInfo) && JceUtil.equals(iEndFlag, t.iEndFlag));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vInfo) {
            _os.write(vInfo, 0);
        }
        // iEndFlag is written even when it is 0, so a receiver always sees tag 1.
        _os.write(iEndFlag, 1);
    }

    /**
     * Static sample list holding one default PresenterInfo, built once when the class loads; the
     * stream uses that element as the model for decoding each list entry, and it is shared by
     * every instance.
     */
    static ArrayList<PresenterInfo> cache_vInfo;
    static {
        cache_vInfo = new ArrayList<PresenterInfo>();
        PresenterInfo info = new PresenterInfo();
        cache_vInfo.add(info);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The read order, list then flag, mirrors writeTo; changing a tag number on one side alone
        // would make decoding miss the field.
        vInfo = (ArrayList<PresenterInfo> ) _is.read((Object) cache_vInfo, 0, false);
        iEndFlag = _is.read(iEndFlag, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfo, "vInfo");
        _ds.display(iEndFlag, "iEndFlag");
    }

}
