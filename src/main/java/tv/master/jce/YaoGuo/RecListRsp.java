/*
 * Holds a list of RecListUnit entries together with a language string and two int positions, and
 * converts itself to and from the tagged binary stream used by JceStruct. writeTo emits the four
 * fields under tags 0 to 3, and readFrom reads the same tags back, so the two methods must keep
 * matching numbers. equals, display and clone work on the same four fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RecListRsp extends JceStruct implements Cloneable {


    public RecListRsp() {
    }

    public RecListRsp(String sLang, ArrayList<RecListUnit> vRecList, int iRestPos, int iPushPos) {
        this.sLang = sLang;
        this.vRecList = vRecList;
        this.iRestPos = iRestPos;
        this.iPushPos = iPushPos;
    }

    public String sLang = "";

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    /**
     * Null by default, in which case writeTo leaves tag 1 out entirely rather than writing an
     * empty list.
     */
    public ArrayList<RecListUnit> vRecList = null;

    public ArrayList<RecListUnit> getVRecList() {
        return vRecList;
    }

    public void setVRecList(ArrayList<RecListUnit> vRecList) {
        this.vRecList = vRecList;
    }

    public int iRestPos = 0;

    public int getIRestPos() {
        return iRestPos;
    }

    public void setIRestPos(int iRestPos) {
        this.iRestPos = iRestPos;
    }

    public int iPushPos = 0;

    public int getIPushPos() {
        return iPushPos;
    }

    public void setIPushPos(int iPushPos) {
        this.iPushPos = iPushPos;
    }

    public String className() {
        return "YaoGuo.RecListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecListRsp";
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecListRsp other = (RecListRsp) obj;
        return (com.duowan.taf.jce.JceUtil.equals(sLang, other.sLang))
                && (com.duowan.taf.jce.JceUtil.equals(vRecList, other.vRecList))
                && (com.duowan.taf.jce.JceUtil.equals(iRestPos, other.iRestPos))
                && (com.duowan.taf.jce.JceUtil.equals(iPushPos, other.iPushPos));
    }


    @Override
    public int hashCode() {
        // Every call prints the stack trace of a locally thrown exception and then returns 0, so
        // all instances hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {


        // Object fields are skipped when null, while the two ints at tags 2 and 3 are always
        // written.
        if (this.sLang != null) {
            _os.write(sLang, 0);
        }

        if (vRecList != null) {
            _os.write(vRecList, 1);
        }

        _os.write(iRestPos, 2);

        _os.write(iPushPos, 3);
    }

    /**
     * Shared by all instances; its single empty element shows the reader which element type to
     * decode, since the list's generic type is erased at run time.
     */
    static ArrayList<RecListUnit> cache_vRecList = new ArrayList<RecListUnit>();

    static {
        RecListUnit tempItem = new RecListUnit();
        cache_vRecList.add(tempItem);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        this.sLang = _is.readString(0, false);

        this.vRecList = (ArrayList<RecListUnit>) _is.read((Object) cache_vRecList, 1, false);

        // The current value goes in as the reader's default for this optional tag.
        this.iRestPos = _is.read(iRestPos, 2, false);

        this.iPushPos = _is.read(iPushPos, 3, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(sLang, "sLang");
        _ds.display(vRecList, "vRecList");
        _ds.display(iRestPos, "iRestPos");
        _ds.display(iPushPos, "iPushPos");
    }

}
