/*
 * Carries a list of strings under Jce tag 0 and converts it to and from the Jce binary form.
 * writeTo emits the list only when it is non-null. readFrom decodes tag 0 back into a list, and it
 * relies on the static one-element prototype to tell the stream that the elements are strings.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAssociateLibRsp extends JceStruct implements Cloneable {
    /**
     * Static prototype shared by all instances and by every readFrom call; the static block puts
     * one empty string in it so the stream has an element to infer the element type from.
     */
    static ArrayList<String> cache_vWordLib = new ArrayList<>();
    /**
     * Decoded or caller-supplied list, stored by reference; null means tag 0 is left out when
     * writing.
     */
    public ArrayList<String> vWordLib;

    public GetAssociateLibRsp() {
        this.vWordLib = null;
    }

    public GetAssociateLibRsp(ArrayList<String> vWordLib) {
        this.vWordLib = null;
        this.vWordLib = vWordLib;
    }

    public String className() {
        return "YaoGuo.GetAssociateLibRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAssociateLibRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vWordLib, "vWordLib");
    }

    public ArrayList<String> getVWordLib() {
        return this.vWordLib;
    }

    public void setVWordLib(ArrayList<String> vWordLib) {
        this.vWordLib = vWordLib;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.vWordLib, (Object) ((GetAssociateLibRsp) o).vWordLib);
    }

    /**
     * Every call prints a stack trace and then returns 0, so all instances hash to the same value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional (false), so its absence is not treated as a required-field
        // error; the raw ArrayList cast relies on the stream having built string elements from the
        // prototype.
        this.vWordLib = (ArrayList) _is.read((Object) cache_vWordLib, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWordLib != null) {
            _os.write(this.vWordLib, 0);
        }
    }

    static {
        // Runs once at class initialisation, before any readFrom can use the prototype.
        cache_vWordLib.add("");
    }
}
