/*
 * Carries a list of strings, modelList, as a JCE struct under tag 0. writeTo emits the list only
 * when it is not null, and readFrom rebuilds it using the static cache_modelList as the element
 * template. equals compares only the list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DelDecodeCfgReq extends JceStruct implements Cloneable {
    /**
     * Template holding one empty string, added in the static block, so the stream reads tag 0 as a
     * list of strings; it is shared by all instances.
     */
    static ArrayList<String> cache_modelList = new ArrayList();
    public ArrayList<String> modelList = null;

    static {
        cache_modelList.add("");
    }

    public String className() {
        return "YaoGuo.DelDecodeCfgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DelDecodeCfgReq";
    }

    public DelDecodeCfgReq() {
    }

    public DelDecodeCfgReq(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    public ArrayList<String> getModelList() {
        return this.modelList;
    }

    public void setModelList(ArrayList<String> modelList) {
        this.modelList = modelList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.modelList, (Object) ((DelDecodeCfgReq) o).modelList);
    }

    /**
     * Prints a stack trace and returns 0 every time, whatever the list contents.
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.modelList != null) {
            _os.write(this.modelList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 here must stay equal to the tag in writeTo for the list to round-trip.
        this.modelList = (ArrayList) _is.read((Object) cache_modelList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.modelList, "modelList");
    }
}
