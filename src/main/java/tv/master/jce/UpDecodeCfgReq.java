/*
 * Wraps a list of DecodeCfg entries as a JCE struct. writeTo encodes the list under tag 0, and
 * readFrom decodes it from the same tag, so both methods must keep that number in step or round
 * trips break. On first read, readFrom builds a static one-element list that tells the decoder
 * which element type to produce. equals compares the list contents, and hashCode returns 0 for
 * every instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpDecodeCfgReq extends JceStruct implements Cloneable {

    public ArrayList<DecodeCfg> cfgList = null;

    public String className() {
        return "YaoGuo.UpDecodeCfgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpDecodeCfgReq";
    }

    /**
     * Re-applies the field initializer through the setter, so a fresh instance starts with a null
     * list.
     */
    public UpDecodeCfgReq() {
        setCfgList(this.cfgList);
    }

    public UpDecodeCfgReq(ArrayList<DecodeCfg> cfgList) {
        setCfgList(cfgList);
    }

    public ArrayList<DecodeCfg> getCfgList() {
        return this.cfgList;
    }

    public void setCfgList(ArrayList<DecodeCfg> cfgList) {
        this.cfgList = cfgList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.cfgList, ((UpDecodeCfgReq) o).cfgList);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is skipped entirely, so the encoded struct then has no tag 0 at all.
        if (this.cfgList != null) {
            _os.write(this.cfgList, 0);
        }
    }

    /**
     * Shared by all instances and built lazily on first read; its single default DecodeCfg serves
     * only as a type example for the decoder.
     */
    static ArrayList<DecodeCfg> cache_cfgList = null;

    public void readFrom(JceInputStream _is) {
        if (cache_cfgList == null) {
            cache_cfgList = new ArrayList<>();
            DecodeCfg var_cfgList = new DecodeCfg();
            cache_cfgList.add(var_cfgList);
        }
        // The false argument marks tag 0 as optional, and the decoded result replaces whatever
        // cfgList held before.
        setCfgList((ArrayList) _is.read(cache_cfgList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cfgList, "cfgList");
    }
}
