/*
 * Holds a list of strings as a Jce response struct under tag 0. writeTo emits the list only when
 * it is non-null. readFrom rebuilds it using a static one-element list that tells the stream the
 * element type is String.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAssociateLibRsp extends JceStruct implements Cloneable {
    /**
     * Created once, on the first readFrom, and shared by all instances; its single entry serves
     * only as the element template for decoding.
     */
    static ArrayList<String> cache_vWordLib;
    public ArrayList<String> vWordLib = null;

    public GetAssociateLibRsp() {
        setVWordLib(this.vWordLib);
    }

    public GetAssociateLibRsp(ArrayList<String> vWordLib) {
        setVWordLib(vWordLib);
    }

    public String className() {
        return "YaoGuo.GetAssociateLibRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAssociateLibRsp";
    }

    public ArrayList<String> getVWordLib() {
        return this.vWordLib;
    }

    public void setVWordLib(ArrayList<String> vWordLib) {
        this.vWordLib = vWordLib;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vWordLib, ((GetAssociateLibRsp) o).vWordLib);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original share one list, so adding a word through either one
     * shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWordLib != null) {
            _os.write(this.vWordLib, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vWordLib == null) {
            cache_vWordLib = new ArrayList<>();
            cache_vWordLib.add("");
        }
        // The result is cast to a raw ArrayList, so the compiler does not check the element type.
        // Tag 0 is read with the required flag off, matching writeTo, which omits a null list.
        setVWordLib((ArrayList) _is.read(cache_vWordLib, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vWordLib, "vWordLib");
    }
}
