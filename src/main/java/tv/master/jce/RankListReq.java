/*
 * Carries a ranking-list query between peers as a Jce struct: the requester's UserId, a start
 * index and count, filter and language lists, two flags, a user language and a terminal type.
 * writeTo puts each field under a fixed tag from 0 to 8, and readFrom decodes the same tags in the
 * same order, so both methods and any peer must agree on that numbering. readFrom relies on lazily
 * built static template objects, shared by all instances, for the struct and list fields. display
 * renders the fields in tag order as readable text.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 排行榜请求
 */
public final class RankListReq extends JceStruct implements Cloneable {
    /**
     * 查询用户Id
     */
    public UserId tId = null;
    /**
     * Primitive fields like this one are written by writeTo on every call, even at their defaults,
     * while the reference fields are skipped when null.
     */
    public boolean bAll = true;
    /**
     * 查询开始位置
     */
    public int iIndex = 0;
    /**
     * 查询个数
     */
    public int iSize = 0;
    /**
     * 榜单筛选条件
     */
    public ArrayList<Long> vFilter = null;
    /**
     * 查询语言列表
     */
    public ArrayList<String> vLanguage = null;
    public boolean bRest = false;
    /**
     * 用户语言
     */
    public String sUserLang = "";
    /**
     * 请求终端
     * @see ETermType
     */
    public int eTermType = ETermType.ETermTypeWeb.value();

    public RankListReq() {
    }

    /**
     * Stores the given references as they are, so later changes to the passed lists show through
     * this object.
     */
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

    /**
     * Returns a fixed dotted name that differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "YaoGuo.RankListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RankListReq";
    }

    /**
     * @see UserId
     * @return tId
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @see UserId
     * @param tId
     */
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

    /**
     * @see ETermType
     * @return eTermType
     */
    public int getETermType() {
        return eTermType;
    }

    /**
     * @see ETermType
     * @param eTermType
     */
    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class rather than an instanceof match.
        if (o == null || getClass() != o.getClass()) return false;
        RankListReq t = (RankListReq) o;
        // Compares all nine fields through JceUtil.equals, in tag order.
        return (JceUtil.equals(tId, t.tId)) && 
               (JceUtil.equals(bAll, t.bAll)) && 
               (JceUtil.equals(iIndex, t.iIndex)) && 
               (JceUtil.equals(iSize, t.iSize)) && 
               (JceUtil.equals(vFilter, t.vFilter)) && 
               (JceUtil.equals(vLanguage, t.vLanguage)) && 
               (JceUtil.equals(bRest, t.bRest)) && 
               (JceUtil.equals(sUserLang, t.sUserLang)) && 
               (JceUtil.equals(eTermType, t.eTermType));
    }

    /**
     * Prints a stack trace on every call and then returns 0 for every instance; the constant still
     * agrees with equals, since equal objects get the same hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whatever super.clone() yields; if CloneNotSupportedException is thrown, the assert
     * fails only when assertions are enabled, and otherwise null is returned.
     */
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
    public void writeTo(JceOutputStream _os) {
        // A null reference is left out rather than written, so a reader sees that tag as absent;
        // for example, with only tId and vFilter null, tags 1, 2, 3, 5, 6, 7 and 8 are emitted.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.bAll, 1);
        _os.write(this.iIndex, 2);
        _os.write(this.iSize, 3);
        if (this.vFilter != null) {
            _os.write(this.vFilter, 4);
        }
        if (this.vLanguage != null) {
            _os.write(this.vLanguage, 5);
        }
        _os.write(this.bRest, 6);
        if (this.sUserLang != null) {
            _os.write(this.sUserLang, 7);
        }
        _os.write(this.eTermType, 8);
    }

    /**
     * The templates for tags 0, 4 and 5 are static and shared by every instance; readFrom creates
     * them once and passes them to the stream as the type sample for those tags.
     */
    static UserId cache_tId;

    static ArrayList<Long> cache_vFilter;

    static ArrayList<String> cache_vLanguage;

    static int cache_eTermType;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first decode and reused for every later one.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional; for the primitive fields the current value is passed in
        // and kept when the tag is missing, so a message without tag 1 leaves bAll true on a fresh
        // object.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.bAll = _is.read(this.bAll, 1, false);
        this.iIndex = _is.read(this.iIndex, 2, false);
        this.iSize = _is.read(this.iSize, 3, false);
        if (null == cache_vFilter) {
            cache_vFilter = new ArrayList<Long>();
            // One sample long element tells the stream which element type to decode for the list
            // at tag 4.
            long _e0 = 0;
            cache_vFilter.add(_e0);
        }
        this.vFilter = (ArrayList<Long>) _is.read(cache_vFilter, 4, false);
        if (null == cache_vLanguage) {
            cache_vLanguage = new ArrayList<String>();
            // Likewise, one sample String marks the element type of the language list at tag 5.
            String _e0 = "";
            cache_vLanguage.add(_e0);
        }
        this.vLanguage = (ArrayList<String>) _is.read(cache_vLanguage, 5, false);
        this.bRest = _is.read(this.bRest, 6, false);
        // The string is read with readString instead of the templated read, so no cache object is
        // needed for tag 7.
        this.sUserLang = _is.readString(7, false);
        this.eTermType = _is.read(this.eTermType, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at indentation level _level, in the same order as the
        // tags.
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
