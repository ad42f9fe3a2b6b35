package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.Collection;

public final class UpDecodeCfgReq extends JceStruct implements Cloneable {

    /**
     * Holds one DecodeCfg once the static block below has run. readFrom passes this same list on
     * every call, for every instance.
     */
    static ArrayList<DecodeCfg> cache_cfgList = new ArrayList();

    public ArrayList<DecodeCfg> cfgList = null;

    public UpDecodeCfgReq() {
    }

    public UpDecodeCfgReq(ArrayList<DecodeCfg> cfgList) {
        this.cfgList = cfgList;
    }

    public String className() {
        return "YaoGuo.UpDecodeCfgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpDecodeCfgReq";
    }

    public ArrayList<DecodeCfg> getCfgList() {
        return this.cfgList;
    }

    public void setCfgList(ArrayList<DecodeCfg> cfgList) {
        this.cfgList = cfgList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpDecodeCfgReq t = (UpDecodeCfgReq) o;
        return e.a((Object) this.cfgList, (Object) t.cfgList);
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
     * The copy shares the cfgList object with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * A null cfgList writes nothing at all, while an empty list is still passed on.
     */
    public void writeTo(d _os) {
        if (this.cfgList != null) {
            _os.a((Collection) this.cfgList, 0);
        }
    }

    static {
        cache_cfgList.add(new DecodeCfg());
    }

    public void readFrom(c _is) {
        this.cfgList = (ArrayList) _is.a((Object) cache_cfgList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a((Collection) this.cfgList, "cfgList");
    }
}
