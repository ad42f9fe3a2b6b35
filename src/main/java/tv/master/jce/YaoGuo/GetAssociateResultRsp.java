/*
 * Response carrying a list of result strings under Jce tag 0. writeTo writes the list only if it
 * is non-null, and readFrom decodes the same tag using a static string-list prototype. The
 * prototype fixes the element type for the stream and is shared across all instances.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAssociateResultRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list read by readFrom; the static block seeds it with one empty string so the
     * stream can see that elements are strings.
     */
    static ArrayList<String> cache_vWords = new ArrayList<>();
    /**
     * Held by reference; a null list is simply omitted on write, while an empty list is still
     * written.
     */
    public ArrayList<String> vWords;

    public GetAssociateResultRsp() {
        this.vWords = null;
    }

    public GetAssociateResultRsp(ArrayList<String> vWords) {
        this.vWords = null;
        this.vWords = vWords;
    }

    public String className() {
        return "YaoGuo.GetAssociateResultRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAssociateResultRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vWords, "vWords");
    }

    public ArrayList<String> getVWords() {
        return this.vWords;
    }

    public void setVWords(ArrayList<String> vWords) {
        this.vWords = vWords;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on vWords, compared through JceUtil.equals.
        return JceUtil.equals((Object) this.vWords, (Object) ((GetAssociateResultRsp) o).vWords);
    }

    /**
     * Prints a stack trace on each call and always returns 0.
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
        // The optional flag means a stream lacking tag 0 is not treated as a required-field error;
        // the raw cast depends on the prototype's element type.
        this.vWords = (ArrayList) _is.read((Object) cache_vWords, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWords != null) {
            _os.write(this.vWords, 0);
        }
    }

    static {
        // Must run before any decode, which class initialisation ensures.
        cache_vWords.add("");
    }
}
