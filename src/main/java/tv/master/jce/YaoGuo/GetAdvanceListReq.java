/*
 * Builds the request for the home-page list of advanced lessons. It carries a user id, two
 * language strings, a terminal type, a result limit and a list of lesson ids to exclude. writeTo
 * emits tags 0 to 5, skipping any null reference field, and readFrom reads the same tags as
 * optional. The static block sets up a UserId sample and an Integer list sample that tell readFrom
 * what to build for tags 0 and 5. The non-zero defaults for eTermType and iLimitNum apply to
 * instances made with the no-argument constructor and survive a read that lacks tags 3 or 4.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 首页进阶课程列表请求
 */
public final class GetAdvanceListReq extends JceStruct implements Cloneable {


    /**
     * 用户id
     */
    public UserId tId = null;


    /**
     * 语言
     */
    public String sLang = "";


    /**
     * 用户语言
     */
    public String sUserLang = "";


    /**
     * ETermType
     */
    public int eTermType = 2;


    /**
     * 最大返回数量
     */
    public int iLimitNum = 10;


    /**
     * 需要过滤掉的课程id
     */
    public ArrayList<Integer> vFilterLessonIds = null;

    /**
     * Class-wide decode samples: cacheTId serves tag 0 and cacheVFilterLessonIds serves tag 5.
     */
    static UserId cacheTId;
    static int cacheETermType;
    static ArrayList<Integer> cacheVFilterLessonIds;

    static {
        cacheTId = new UserId();
        cacheETermType = 0;
        // The list gets one Integer placeholder so the decoder can see the element type, which an
        // empty generic list would not reveal at runtime.
        cacheVFilterLessonIds = new ArrayList<Integer>();
        Integer lessonId = 0;
        cacheVFilterLessonIds.add(lessonId);
    }

    public String className() {
        return "YaoGuo.GetAdvanceListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAdvanceListReq";
    }

    public GetAdvanceListReq() {
    }

    /**
     * Stores every argument as given; a null string passed here is left out by writeTo rather than
     * written as empty.
     */
    public GetAdvanceListReq(UserId tId, String sLang, String sUserLang, int eTermType, int iLimitNum, ArrayList<Integer> vFilterLessonIds) {
        this.tId = tId;
        this.sLang = sLang;
        this.sUserLang = sUserLang;
        this.eTermType = eTermType;
        this.iLimitNum = iLimitNum;
        this.vFilterLessonIds = vFilterLessonIds;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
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

    public int getILimitNum() {
        return iLimitNum;
    }

    public void setILimitNum(int iLimitNum) {
        this.iLimitNum = iLimitNum;
    }

    public ArrayList<Integer> getVFilterLessonIds() {
        return vFilterLessonIds;
    }

    public void setVFilterLessonIds(ArrayList<Integer> vFilterLessonIds) {
        this.vFilterLessonIds = vFilterLessonIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        GetAdvanceListReq t = (GetAdvanceListReq) o;
        // The strings and the filter list go through JceUtil's Object overload, and the two ints
        // through the primitive one.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals((Object) this.sLang, (Object) t.sLang)) && (JceUtil.equals((Object) this.sUserLang, (Object) t.sUserLang)) && (JceUtil.equals(this.eTermType, t.eTermType)) && (JceUtil.equals(this.iLimitNum, t.iLimitNum)) && (JceUtil.equals((Object) this.vFilterLessonIds, (Object) t.vFilterLessonIds));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The string fields start empty, but a setter or the constructor can make them null, in
        // which case tags 1 and 2 are omitted.
        if (null != this.sLang) {
            _os.write(this.sLang, 1);
        }
        if (null != this.sUserLang) {
            _os.write(this.sUserLang, 2);
        }
        // Both ints are always written; an untouched request sends 2 under tag 3 and 10 under tag
        // 4.
        _os.write(this.eTermType, 3);
        _os.write(this.iLimitNum, 4);
        // A null filter list omits tag 5, while an empty list is still written.
        if (null != this.vFilterLessonIds) {
            _os.write(this.vFilterLessonIds, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        // The strings use readString, which takes only the tag and the required flag, unlike the
        // int reads that pass a current value.
        this.sLang = _is.readString(1, false);
        this.sUserLang = _is.readString(2, false);
        // Passing the current value keeps eTermType at 2 and iLimitNum at 10 when a fresh instance
        // reads a message without tags 3 or 4.
        this.eTermType = _is.read(this.eTermType, 3, false);
        this.iLimitNum = _is.read(this.iLimitNum, 4, false);
        this.vFilterLessonIds = (ArrayList<Integer>) _is.read((Object) cacheVFilterLessonIds, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
        _ds.display(this.iLimitNum, "iLimitNum");
        _ds.display(this.vFilterLessonIds, "vFilterLessonIds");
    }

}
