/*
 * Holds a game id, a name, a logo, a language, a type code and a list of LiveBaseInfo items, and
 * serializes these six fields under tags 0 to 5. RecListRsp uses an empty instance of this class
 * as the element template for its own list, so each entry of that list is written and read through
 * writeTo and readFrom here.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RecListUnit extends JceStruct implements Cloneable {


    public RecListUnit() {
    }

    public RecListUnit(int iGameId, String sGameName, ArrayList<LiveBaseInfo> vList, String sGameLogo, String sLang, int iType) {
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.vList = vList;
        this.sGameLogo = sGameLogo;
        this.sLang = sLang;
        this.iType = iType;
    }

    public int iGameId = 0;

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String sGameName = "";

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    /**
     * Left null by default, in which case writeTo omits tag 2.
     */
    public ArrayList<LiveBaseInfo> vList = null;

    public ArrayList<LiveBaseInfo> getVList() {
        return vList;
    }

    public void setVList(ArrayList<LiveBaseInfo> vList) {
        this.vList = vList;
    }

    public String sGameLogo = "";

    public String getSGameLogo() {
        return sGameLogo;
    }

    public void setSGameLogo(String sGameLogo) {
        this.sGameLogo = sGameLogo;
    }

    public String sLang = "";

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public int iType = 0;

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String className() {
        return "YaoGuo.RecListUnit";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecListUnit";
    }


    /**
     * Compares the six fields in tag order through JceUtil.equals and stops at the first mismatch;
     * a null argument yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecListUnit other = (RecListUnit) obj;
        return (com.duowan.taf.jce.JceUtil.equals(iGameId, other.iGameId))
                && (com.duowan.taf.jce.JceUtil.equals(sGameName, other.sGameName))
                && (com.duowan.taf.jce.JceUtil.equals(vList, other.vList))
                && (com.duowan.taf.jce.JceUtil.equals(sGameLogo, other.sGameLogo))
                && (com.duowan.taf.jce.JceUtil.equals(sLang, other.sLang))
                && (com.duowan.taf.jce.JceUtil.equals(iType, other.iType));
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
        // The class implements Cloneable, so super.clone is expected to succeed; o stays null only
        // if it throws.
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

        // Both ints are written unconditionally, while each of the four object fields is written
        // only when non-null, so a reader may find any of tags 1 through 4 missing.
        _os.write(iGameId, 0);

        if (this.sGameName != null) {
            _os.write(sGameName, 1);
        }

        if (vList != null) {
            _os.write(vList, 2);
        }

        if (this.sGameLogo != null) {
            _os.write(sGameLogo, 3);
        }

        if (this.sLang != null) {
            _os.write(sLang, 4);
        }

        _os.write(iType, 5);
    }

    /**
     * Static template holding one empty LiveBaseInfo, passed to the reader so it knows which
     * struct to build for each element of tag 2.
     */
    static ArrayList<LiveBaseInfo> cache_vList = new ArrayList<LiveBaseInfo>();

    static {
        LiveBaseInfo tempItem = new LiveBaseInfo();
        cache_vList.add(tempItem);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        this.iGameId = _is.read(iGameId, 0, false);

        // Strings are read without a prior value, unlike the ints at tags 0 and 5, which pass
        // their current value as the default for an absent tag.
        this.sGameName = _is.readString(1, false);

        this.vList = (ArrayList<LiveBaseInfo>) _is.read((Object) cache_vList, 2, false);

        this.sGameLogo = _is.readString(3, false);

        this.sLang = _is.readString(4, false);

        this.iType = _is.read(iType, 5, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at nesting level _level, in the same
        // order as the tags.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iGameId, "iGameId");
        _ds.display(sGameName, "sGameName");
        _ds.display(vList, "vList");
        _ds.display(sGameLogo, "sGameLogo");
        _ds.display(sLang, "sLang");
        _ds.display(iType, "iType");
    }

}
