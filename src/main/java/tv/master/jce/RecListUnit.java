/*
 * Describes one entry of a list response in the Jce tagged format: a game id, game name, a list of
 * LiveBaseInfo items, a logo string, a language string and an integer type, at tags 0 to 5 in that
 * order. RecListRsp holds a list of these entries, so each one is encoded as a nested struct
 * inside it. writeTo always emits the two integers and skips any null string or list, and readFrom
 * reads the six tags back in the same order. Changing any tag number breaks the exchange with
 * peers that use the current layout.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecListUnit extends JceStruct implements Cloneable {
    public int iGameId = 0;
    public String sGameName = "";
    /**
     * Null by default, unlike the string fields, which start empty and so are written even on a
     * fresh instance.
     */
    public ArrayList<LiveBaseInfo> vList = null;
    public String sGameLogo = "";
    public String sLang = "";
    public int iType = 0;

    public String className() {
        return "YaoGuo.RecListUnit";
    }

    public String fullClassName() {
        return "tv.master.jce.RecListUnit";
    }

    /**
     * Reassigns each field to the value its initializer already set, giving id 0, type 0, empty
     * strings and no list.
     */
    public RecListUnit() {
        setIGameId(this.iGameId);
        setSGameName(this.sGameName);
        setVList(this.vList);
        setSGameLogo(this.sGameLogo);
        setSLang(this.sLang);
        setIType(this.iType);
    }

    public RecListUnit(int iGameId2, String sGameName2, ArrayList<LiveBaseInfo> vList2, String sGameLogo2, String sLang2, int iType2) {
        setIGameId(iGameId2);
        setSGameName(sGameName2);
        setVList(vList2);
        setSGameLogo(sGameLogo2);
        setSLang(sLang2);
        setIType(iType2);
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId2) {
        this.iGameId = iGameId2;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName2) {
        this.sGameName = sGameName2;
    }

    public ArrayList<LiveBaseInfo> getVList() {
        return this.vList;
    }

    public void setVList(ArrayList<LiveBaseInfo> vList2) {
        this.vList = vList2;
    }

    public String getSGameLogo() {
        return this.sGameLogo;
    }

    public void setSGameLogo(String sGameLogo2) {
        this.sGameLogo = sGameLogo2;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang2) {
        this.sLang = sLang2;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType2) {
        this.iType = iType2;
    }

    /**
     * Equality requires the same runtime class and all six fields equal through JceUtil, compared
     * in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecListUnit t = (RecListUnit) o;
        if (!JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals(this.sGameName, t.sGameName) || !JceUtil.equals(this.vList, t.vList) || !JceUtil.equals(this.sGameLogo, t.sGameLogo) || !JceUtil.equals(this.sLang, t.sLang) || !JceUtil.equals(this.iType, t.iType)) {
            return false;
        }
        return true;
    }

    /**
     * Always yields 0 after printing a stack trace, so the rule that equal objects share a hash
     * code is kept trivially.
     */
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
     * Worked case: iGameId 7, sGameName null, vList empty, default logo and language, and iType 0
     * write tags 0, 2, 3, 4 and 5. Only tag 1 is left out. The empty list is still written because
     * only null is tested.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }
        if (this.vList != null) {
            _os.write(this.vList, 2);
        }
        if (this.sGameLogo != null) {
            _os.write(this.sGameLogo, 3);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 4);
        }
        _os.write(this.iType, 5);
    }

    /**
     * Lazily built once and shared by every instance, with a single LiveBaseInfo as its sample
     * element.
     */
    static ArrayList<LiveBaseInfo> cache_vList;
    public void readFrom(JceInputStream _is) {
        // Passing the current iGameId as the fallback means a missing tag 0 keeps the field's
        // present value.
        setIGameId(_is.read(this.iGameId, 0, false));
        setSGameName(_is.readString(1, false));
        if (cache_vList == null) {
            // The sample element tells the reader which element type to decode.
            cache_vList = new ArrayList<>();
            cache_vList.add(new LiveBaseInfo());
        }
        // The raw cast drops the generic type, so the element type comes only from the sample
        // element in cache_vList.
        setVList((ArrayList) _is.read(cache_vList, 2, false));
        setSGameLogo(_is.readString(3, false));
        setSLang(_is.readString(4, false));
        // Tag 5 is read last, matching its place in writeTo; iType keeps its present value if the
        // tag is missing.
        setIType(_is.read(this.iType, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.vList, "vList");
        _ds.display(this.sGameLogo, "sGameLogo");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.iType, "iType");
    }
}
