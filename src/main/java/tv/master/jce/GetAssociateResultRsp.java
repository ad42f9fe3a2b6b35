/*
 * Response struct holding a list of word strings under tag 0. writeTo omits a null list. readFrom
 * decodes tag 0 against a static single-entry String list that serves as the element template.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAssociateResultRsp extends JceStruct implements Cloneable {
    /**
     * Filled lazily on the first readFrom with one empty string, then shared by every instance as
     * the element template for all later reads.
     */
    static ArrayList<String> cache_vWords;
    public ArrayList<String> vWords = null;

    public GetAssociateResultRsp() {
        setVWords(this.vWords);
    }

    public GetAssociateResultRsp(ArrayList<String> vWords) {
        setVWords(vWords);
    }

    public String className() {
        return "YaoGuo.GetAssociateResultRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAssociateResultRsp";
    }

    public ArrayList<String> getVWords() {
        return this.vWords;
    }

    public void setVWords(ArrayList<String> vWords) {
        this.vWords = vWords;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares the word lists through JceUtil.equals; hashCode does not follow this and
        // returns 0 for all instances.
        return JceUtil.equals(this.vWords, ((GetAssociateResultRsp) o).vWords);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A null list writes nothing, so the receiver finds tag 0 absent; an empty, non-null list is
     * still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vWords != null) {
            _os.write(this.vWords, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vWords == null) {
            cache_vWords = new ArrayList<>();
            cache_vWords.add("");
        }
        setVWords((ArrayList) _is.read(cache_vWords, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vWords, "vWords");
    }
}
