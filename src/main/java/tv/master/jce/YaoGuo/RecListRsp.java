package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response holding a language string, a list of RecListUnit entries and two int positions. Field
 * tags 0 to 3 are shared by writeTo and readFrom and must stay paired.
 */
public final class RecListRsp extends JceStruct implements Cloneable {


    public RecListRsp() {
    }

    /**
     * The list is kept as passed, not copied, so later changes by the caller show through this
     * object.
     */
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

    /**
     * These are literal names, so moving or renaming the class does not update them.
     */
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
        return (com.duowan.taf.jce.e.a(sLang, other.sLang))
                && (com.duowan.taf.jce.e.a(vRecList, other.vRecList))
                && (com.duowan.taf.jce.e.a(iRestPos, other.iRestPos))
                && (com.duowan.taf.jce.e.a(iPushPos, other.iPushPos));
    }


    @Override
    public int hashCode() {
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
    public void writeTo(com.duowan.taf.jce.d _os) {


        // A null string or list writes nothing for its tag. The two ints are always written, zero
        // included.
        if (this.sLang != null) {
            _os.c(sLang, 0);
        }

        if (vRecList != null) {
            _os.a(vRecList, 1);
        }

        _os.a(iRestPos, 2);

        _os.a(iPushPos, 3);
    }

    /**
     * This list is static and built once at class load with a single default RecListUnit. Every
     * instance hands it to every read, so it must not be changed.
     */
    static ArrayList<RecListUnit> cache_vRecList = new ArrayList<RecListUnit>();

    static {
        RecListUnit tempItem = new RecListUnit();
        cache_vRecList.add(tempItem);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.c _is) {

        // Each read names the same tag writeTo used for that field. Changing one side alone
        // mismatches them.
        this.sLang = _is.a(0, false);

        this.vRecList = (ArrayList<RecListUnit>) _is.a((Object) cache_vRecList, 1, false);

        // The current field value goes in alongside the tag.
        this.iRestPos = _is.a(iRestPos, 2, false);

        this.iPushPos = _is.a(iPushPos, 3, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(sLang, "sLang");
        _ds.a(vRecList, "vRecList");
        _ds.a(iRestPos, "iRestPos");
        _ds.a(iPushPos, "iPushPos");
    }

}
