/*
 * Holds a string cfgMd5 and a list of DecodeCfg entries as a JCE struct, written under tags 0 and
 * 1 and read back from the same tags. The static cache_cfgList, seeded with one DecodeCfg, is
 * handed to the input stream when the list is read so the stream has a sample element type. That
 * template is shared by all instances. Fields that are null are skipped on write.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DecodeCfgRsp extends JceStruct implements Cloneable {
    /**
     * Class-wide template list; the static block below puts exactly one default DecodeCfg into it
     * before any read can run.
     */
    static ArrayList<DecodeCfg> cache_cfgList = new ArrayList();
    public ArrayList<DecodeCfg> cfgList = null;
    public String cfgMd5 = "";

    static {
        cache_cfgList.add(new DecodeCfg());
    }

    public String className() {
        return "YaoGuo.DecodeCfgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DecodeCfgRsp";
    }

    public DecodeCfgRsp() {
    }

    public DecodeCfgRsp(String cfgMd5, ArrayList<DecodeCfg> cfgList) {
        this.cfgMd5 = cfgMd5;
        this.cfgList = cfgList;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DecodeCfgRsp t = (DecodeCfgRsp) o;
        // Checks cfgMd5 first and compares the lists only when it matches, because && stops at the
        // first false result.
        return JceUtil.equals(this.cfgMd5, t.cfgMd5) && JceUtil.equals(this.cfgList, t.cfgList);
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
        if (this.cfgMd5 != null) {
            _os.write(this.cfgMd5, 0);
        }
        if (this.cfgList != null) {
            _os.write(this.cfgList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.cfgMd5 = _is.readString(0, false);
        // The stream returns an Object, so the result is cast back to ArrayList here; tag 1 must
        // match the tag used in writeTo.
        this.cfgList = (ArrayList) _is.read((Object) cache_cfgList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.cfgMd5, "cfgMd5");
        _ds.display(this.cfgList, "cfgList");
    }
}
