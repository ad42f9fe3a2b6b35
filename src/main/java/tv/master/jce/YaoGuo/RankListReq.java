/*
 * Carries the parameters of a rank list request: an id, two ints, filter and language lists, two
 * flags, a language string and an int type. These are encoded as JCE tags 0 through 8 in
 * declaration order, and writeTo and readFrom must agree on each tag number. Reference fields are
 * written only when non-null, while the booleans and ints are written every time. readFrom decodes
 * the nested UserId and both lists against the static cache_ templates. The static block seeds
 * each list template with one default element.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RankListReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * List templates for tags 4 and 5, shared by all instances and filled once in the static block
     * below.
     */
    static ArrayList<Long> cache_vFilter = new ArrayList<>();
    static ArrayList<String> cache_vLanguage;
    static int cache_eTermType;
    
    public UserId tId = null;

    /**
     * Defaults to true, so a request built with the no-argument constructor sends true at tag 1
     * unless changed.
     */
    public boolean bAll = true;

    public int iIndex = 0;

    public int iSize = 0;

    public ArrayList<Long> vFilter = null;

    public ArrayList<String> vLanguage = null;

    public boolean bRest = false;

    public String sUserLang = "";

    
    /**
     * Defaults to 2 and is sent at tag 8. readFrom passes the current value as the default, so a
     * message lacking tag 8 leaves a fresh object at 2.
     */
    public int eTermType = 2;

    static {
        // Each list template gets one placeholder element (0L for vFilter, an empty string for
        // vLanguage), because the decoder takes the element type from the template's first entry.
        Long element = 0L;
        cache_vFilter.add(element);
        cache_vLanguage = new ArrayList<>();
        cache_vLanguage.add("");
        cache_eTermType = 0;
    }

    public RankListReq() {
    }

    public RankListReq(UserId tId, boolean bAll, int iIndex, int iSize, ArrayList<Long> vFilter, ArrayList<String> vLanguage, boolean bRest, String sUserLang, int eTermType) {
        this.tId = tId;
        this.bAll = bAll;
        this.iIndex = iIndex;
        this.iSize = iSize;
        this.vFilter = vFilter;
        this.vLanguage = vLanguage;
        this.bRest = bRest;
        this.sUserLang = sUserLang;
        this.eTermType = eTermType;
    }

    public String className() {
        return "YaoGuo.RankListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RankListReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean getBAll() {
        return bAll;
    }

    public void setBAll(boolean bAll) {
        this.bAll = bAll;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getISize() {
        return iSize;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public ArrayList<Long> getVFilter() {
        return vFilter;
    }

    public void setVFilter(ArrayList<Long> vFilter) {
        this.vFilter = vFilter;
    }

    public ArrayList<String> getVLanguage() {
        return vLanguage;
    }

    public void setVLanguage(ArrayList<String> vLanguage) {
        this.vLanguage = vLanguage;
    }

    public boolean getBRest() {
        return bRest;
    }

    public void setBRest(boolean bRest) {
        this.bRest = bRest;
    }

    public String getSUserLang() {
        return sUserLang;
    }

    public void setSUserLang(String sUserLang) {
        this.sUserLang = sUserLang;
    }

    public int getETermType() {
        return eTermType;
    }

    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }
    /**
     * Two requests are equal only when all nine fields match under JceUtil.equals, paging values
     * and both lists included.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RankListReq t = (RankListReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.bAll, t.bAll))
                && (JceUtil.equals(this.iIndex, t.iIndex))
                && (JceUtil.equals(this.iSize, t.iSize))
                && (JceUtil.equals(this.vFilter, t.vFilter))
                && (JceUtil.equals(this.vLanguage, t.vLanguage))
                && (JceUtil.equals(this.bRest, t.bRest))
                && (JceUtil.equals(this.sUserLang, t.sUserLang))
                && (JceUtil.equals(this.eTermType, t.eTermType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    /**
     * Example: with only tId set on a default request, the stream gets tag 0, then 1 (true), 2
     * (0), 3 (0), 6 (false), 7 (empty string) and 8 (2). Tags 4 and 5 are skipped because both
     * lists start as null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.bAll, 1);
        _os.write(this.iIndex, 2);
        _os.write(this.iSize, 3);
        if (null != this.vFilter) {
            _os.write(this.vFilter, 4);
        }
        if (null != this.vLanguage) {
            _os.write(this.vLanguage, 5);
        }
        _os.write(this.bRest, 6);
        if (null != this.sUserLang) {
            _os.write(this.sUserLang, 7);
        }
        _os.write(this.eTermType, 8);
    }

    public void readFrom(JceInputStream _is) {

        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.bAll = _is.read(this.bAll, 1, false);
        this.iIndex = _is.read(this.iIndex, 2, false);
        this.iSize = _is.read(this.iSize, 3, false);

        // The cast to Object selects the generic read overload, so cache_vFilter's Long element
        // decides how tag 4 is decoded; tag 5 works the same way with cache_vLanguage.
        this.vFilter = (ArrayList<Long>) _is.read((Object) cache_vFilter, 4, false);

        this.vLanguage = (ArrayList<String>) _is.read((Object) cache_vLanguage, 5, false);
        this.bRest = _is.read(this.bRest, 6, false);
        this.sUserLang = _is.readString(7, false);
        this.eTermType = _is.read(this.eTermType, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.bAll, "bAll");
        _ds.display(this.iIndex, "iIndex");
        _ds.display(this.iSize, "iSize");
        _ds.display(this.vFilter, "vFilter");
        _ds.display(this.vLanguage, "vLanguage");
        _ds.display(this.bRest, "bRest");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
    }
}
