/*
 * Carries a list of DecodeCfg entries and converts it to and from the Jce tagged binary format as
 * a single collection at tag 0. A static one-element list serves as the type prototype when
 * readFrom decodes the list. display prints the list under its field name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class UpDecodeCfgReq extends JceStruct implements Cloneable {

    /**
     * Shared prototype list; the static block puts one DecodeCfg in it so the stream can learn the
     * element type when decoding.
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
        return JceUtil.equals((Object) this.cfgList, (Object) t.cfgList);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.cfgList != null) {
            // A null list writes nothing, which leaves the encoded request empty; an empty but
            // non-null list is still written.
            _os.write((Collection) this.cfgList, 0);
        }
    }

    static {
        // Without this sample element, the prototype list would carry no element type for readFrom
        // to use.
        cache_cfgList.add(new DecodeCfg());
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, and the decoded collection is cast back to ArrayList.
        this.cfgList = (ArrayList) _is.read((Object) cache_cfgList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((Collection) this.cfgList, "cfgList");
    }
}
