/*
 * Carries a list of RecActivity entries under tag 0 and a name string under tag 1 in the Jce
 * tagged format. writeTo and readFrom use the same tags, and they must stay in step with each
 * other and with whatever sends or decodes the bytes. When writing, a null list or name is
 * skipped, but an empty list is still written because only null is tested.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecActivityRsp extends JceStruct implements Cloneable {
    /**
     * Starts as null rather than empty, so a freshly built response writes no tag 0 at all.
     */
    public ArrayList<RecActivity> vList = null;
    public String sName = "";

    public String className() {
        return "YaoGuo.RecActivityRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.RecActivityRsp";
    }

    public RecActivityRsp() {
        setVList(this.vList);
        setSName(this.sName);
    }

    public RecActivityRsp(ArrayList<RecActivity> vList2, String sName2) {
        setVList(vList2);
        setSName(sName2);
    }

    public ArrayList<RecActivity> getVList() {
        return this.vList;
    }

    public void setVList(ArrayList<RecActivity> vList2) {
        this.vList = vList2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    /**
     * Equality needs the same runtime class, and then the list and the name must both match
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecActivityRsp t = (RecActivityRsp) o;
        if (!JceUtil.equals(this.vList, t.vList) || !JceUtil.equals(this.sName, t.sName)) {
            return false;
        }
        return true;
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The list goes out before the name, which is ascending tag order, the same order readFrom
     * reads them back.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vList != null) {
            _os.write(this.vList, 0);
        }
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
    }

    /**
     * Shared by all instances. It is built lazily on the first read and holds exactly one sample
     * element.
     */
    static ArrayList<RecActivity> cache_vList;
    public void readFrom(JceInputStream _is) {
        if (cache_vList == null) {
            // The sample element tells the reader which element type to decode.
            cache_vList = new ArrayList<>();
            cache_vList.add(new RecActivity());
        }
        // The raw ArrayList cast drops the generic element type, so the element type depends on
        // the sample in cache_vList.
        setVList((ArrayList) _is.read(cache_vList, 0, false));
        setSName(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vList, "vList");
        _ds.display(this.sName, "sName");
    }
}
