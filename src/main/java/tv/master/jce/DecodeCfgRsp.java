/*
 * Pairs a cfgMd5 string with a list of DecodeCfg entries, serialized as tags 0 and 1. writeTo
 * omits either field when it is null. readFrom reads the string and then the list, using a static
 * one-element list as the template that tells the stream the element type. That template is built
 * on the first read and then shared by every instance. equals compares both fields through
 * JceUtil, and clone is shallow, so a clone and its source share one list.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DecodeCfgRsp extends JceStruct implements Cloneable {
    /**
     * Decode template holding one default DecodeCfg; in this class it is used only as the argument
     * to read in readFrom.
     */
    static ArrayList<DecodeCfg> cache_cfgList;
    public String cfgMd5;
    public ArrayList<DecodeCfg> cfgList;

    public String className() {
        return "YaoGuo.DecodeCfgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.DecodeCfgRsp";
    }

    /**
     * cfgList begins as null, so a default instance writes only tag 0.
     */
    public DecodeCfgRsp() {
        this.cfgMd5 = "";
        this.cfgList = null;
        setCfgMd5(this.cfgMd5);
        setCfgList(this.cfgList);
    }

    public DecodeCfgRsp(String cfgMd5, ArrayList<DecodeCfg> cfgList) {
        this.cfgMd5 = "";
        this.cfgList = null;
        setCfgMd5(cfgMd5);
        setCfgList(cfgList);
    }

    public String getCfgMd5() {
        return this.cfgMd5;
    }

    public void setCfgMd5(String cfgMd5) {
        this.cfgMd5 = cfgMd5;
    }

    public ArrayList<DecodeCfg> getCfgList() {
        return this.cfgList;
    }

    public void setCfgList(ArrayList<DecodeCfg> cfgList) {
        this.cfgList = cfgList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecodeCfgRsp t = (DecodeCfgRsp) o;
        return JceUtil.equals(this.cfgMd5, t.cfgMd5) && JceUtil.equals(this.cfgList, t.cfgList);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.cfgMd5 != null) {
            _os.write(this.cfgMd5, 0);
        }
        if (this.cfgList != null) {
            _os.write(this.cfgList, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setCfgMd5(_is.readString(0, false));
        // Built on first use, and its single element is what marks the list's element type as
        // DecodeCfg.
        if (cache_cfgList == null) {
            cache_cfgList = new ArrayList<>();
            cache_cfgList.add(new DecodeCfg());
        }
        // The stream's result is cast back to a list and stored, and the cached template itself is
        // never assigned to cfgList.
        setCfgList((ArrayList) _is.read(cache_cfgList, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cfgMd5, "cfgMd5");
        _ds.display(this.cfgList, "cfgList");
    }
}
