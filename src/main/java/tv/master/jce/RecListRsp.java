/*
 * Holds a list response: a language string at tag 0, a list of RecListUnit entries at tag 1, and
 * two integers, iRestPos and iPushPos, at tags 2 and 3, all in the Jce tagged format. writeTo and
 * readFrom walk the tags in the same ascending order. The integers are written unconditionally,
 * and the string and list only when non-null. Each RecListUnit in the list encodes itself as a
 * nested struct. A peer must use this exact tag numbering to exchange the data.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecListRsp extends JceStruct implements Cloneable {
    public String sLang = "";
    /**
     * Null by default, so a freshly built response carries no tag 1 unless a list is set.
     */
    public ArrayList<RecListUnit> vRecList = null;
    public int iRestPos = 0;
    public int iPushPos = 0;

    public String className() {
        return "YaoGuo.RecListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.RecListRsp";
    }

    /**
     * Each setter stores the value its field initializer already gave, leaving an empty language,
     * no list and both positions at 0.
     */
    public RecListRsp() {
        setSLang(this.sLang);
        setVRecList(this.vRecList);
        setIRestPos(this.iRestPos);
        setIPushPos(this.iPushPos);
    }

    public RecListRsp(String sLang2, ArrayList<RecListUnit> vRecList2, int iRestPos2, int iPushPos2) {
        setSLang(sLang2);
        setVRecList(vRecList2);
        setIRestPos(iRestPos2);
        setIPushPos(iPushPos2);
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang2) {
        this.sLang = sLang2;
    }

    public ArrayList<RecListUnit> getVRecList() {
        return this.vRecList;
    }

    public void setVRecList(ArrayList<RecListUnit> vRecList2) {
        this.vRecList = vRecList2;
    }

    public int getIRestPos() {
        return this.iRestPos;
    }

    public void setIRestPos(int iRestPos2) {
        this.iRestPos = iRestPos2;
    }

    public int getIPushPos() {
        return this.iPushPos;
    }

    public void setIPushPos(int iPushPos2) {
        this.iPushPos = iPushPos2;
    }

    /**
     * All four fields must match through JceUtil, after an exact runtime class check, for two
     * responses to be equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecListRsp t = (RecListRsp) o;
        if (!JceUtil.equals(this.sLang, t.sLang) || !JceUtil.equals(this.vRecList, t.vRecList) || !JceUtil.equals(this.iRestPos, t.iRestPos) || !JceUtil.equals(this.iPushPos, t.iPushPos)) {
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
     * Both integers are written even when they are 0. For example, a fresh response writes an
     * empty string at tag 0, nothing at tag 1, and 0 at tags 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sLang != null) {
            _os.write(this.sLang, 0);
        }
        if (this.vRecList != null) {
            _os.write(this.vRecList, 1);
        }
        _os.write(this.iRestPos, 2);
        _os.write(this.iPushPos, 3);
    }

    /**
     * Shared across all instances and built on the first read, with one RecListUnit as its sample
     * element.
     */
    static ArrayList<RecListUnit> cache_vRecList;
    public void readFrom(JceInputStream _is) {
        // Reads follow ascending tag order, matching the order writeTo emits them, so tag 0 is
        // read before the list template is even needed.
        setSLang(_is.readString(0, false));
        if (cache_vRecList == null) {
            // The sample element tells the reader which element type to decode.
            cache_vRecList = new ArrayList<>();
            cache_vRecList.add(new RecListUnit());
        }
        setVRecList((ArrayList) _is.read(cache_vRecList, 1, false));
        // The current field values are passed as fallbacks, so missing tags 2 or 3 leave iRestPos
        // and iPushPos unchanged.
        setIRestPos(_is.read(this.iRestPos, 2, false));
        setIPushPos(_is.read(this.iPushPos, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sLang, "sLang");
        _ds.display(this.vRecList, "vRecList");
        _ds.display(this.iRestPos, "iRestPos");
        _ds.display(this.iPushPos, "iPushPos");
    }
}
