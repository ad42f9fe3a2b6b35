package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One entry of RecListRsp's list, holding a game's id, name, logo, language, a type and its
 * LiveBaseInfo list. Tags 0 to 5 pair each field across writeTo and readFrom.
 */
public final class RecListUnit extends JceStruct implements Cloneable {


    public RecListUnit() {
    }

    /**
     * vList is stored by reference, not copied.
     */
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


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecListUnit other = (RecListUnit) obj;
        return (com.duowan.taf.jce.e.a(iGameId, other.iGameId))
                && (com.duowan.taf.jce.e.a(sGameName, other.sGameName))
                && (com.duowan.taf.jce.e.a(vList, other.vList))
                && (com.duowan.taf.jce.e.a(sGameLogo, other.sGameLogo))
                && (com.duowan.taf.jce.e.a(sLang, other.sLang))
                && (com.duowan.taf.jce.e.a(iType, other.iType));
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

        // iGameId and iType are always written. Each string and the list is written only when
        // non-null, so a null leaves its tag absent rather than empty.
        _os.a(iGameId, 0);

        if (this.sGameName != null) {
            _os.c(sGameName, 1);
        }

        if (vList != null) {
            _os.a(vList, 2);
        }

        if (this.sGameLogo != null) {
            _os.c(sGameLogo, 3);
        }

        if (this.sLang != null) {
            _os.c(sLang, 4);
        }

        _os.a(iType, 5);
    }

    /**
     * This list is static and created once with one default LiveBaseInfo. All instances pass it to
     * every read of tag 2, so altering it affects them all.
     */
    static ArrayList<LiveBaseInfo> cache_vList = new ArrayList<LiveBaseInfo>();

    static {
        LiveBaseInfo tempItem = new LiveBaseInfo();
        cache_vList.add(tempItem);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.c _is) {

        // Tags here must stay the same as in writeTo: 0 id, 1 name, 2 list, 3 logo, 4 language, 5
        // type.
        this.iGameId = _is.a(iGameId, 0, false);

        this.sGameName = _is.a(1, false);

        this.vList = (ArrayList<LiveBaseInfo>) _is.a((Object) cache_vList, 2, false);

        this.sGameLogo = _is.a(3, false);

        this.sLang = _is.a(4, false);

        this.iType = _is.a(iType, 5, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        // Labels are string literals, so renaming a field leaves the old label.
        _ds.a(iGameId, "iGameId");
        _ds.a(sGameName, "sGameName");
        _ds.a(vList, "vList");
        _ds.a(sGameLogo, "sGameLogo");
        _ds.a(sLang, "sLang");
        _ds.a(iType, "iType");
    }

}
