package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
     * Samples for readFrom, shared by all instances. The list holds one Integer so its element
     * type survives erasure.
     */
    static UserId cacheTId;
    static int cacheETermType;
    static ArrayList<Integer> cacheVFilterLessonIds;

    static {
        cacheTId = new UserId();
        cacheETermType = 0;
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
     * The no-argument constructor keeps the defaults eTermType 2 and iLimitNum 10. This one
     * replaces every field, and null strings are accepted as given.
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
        return (e.a(this.tId, t.tId)) && (e.a((Object) this.sLang, (Object) t.sLang)) && (e.a((Object) this.sUserLang, (Object) t.sUserLang)) && (e.a(this.eTermType, t.eTermType)) && (e.a(this.iLimitNum, t.iLimitNum)) && (e.a((Object) this.vFilterLessonIds, (Object) t.vFilterLessonIds));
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
            // Shallow copy: the clone shares tId and the vFilterLessonIds list with this object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        // A string set to null is left out. The default "" is non-null, so it is still passed.
        if (null != this.sLang) {
            _os.c(this.sLang, 1);
        }
        if (null != this.sUserLang) {
            _os.c(this.sUserLang, 2);
        }
        // Both ints are always passed, so the defaults 2 and 10 go out unless changed.
        _os.a(this.eTermType, 3);
        _os.a(this.iLimitNum, 4);
        if (null != this.vFilterLessonIds) {
            _os.a(this.vFilterLessonIds, 5);
        }
    }

    @Override
    public void readFrom(c _is) {
        // Field numbers pair with writeTo, 0 to 5 in declaration order. The strings are read
        // without a sample or present value, unlike the other fields.
        this.tId = (UserId) _is.b(cacheTId, 0, false);
        this.sLang = _is.a(1, false);
        this.sUserLang = _is.a(2, false);
        // The present value is passed in with the read. On a fresh object that is 2 for eTermType
        // and 10 for iLimitNum.
        this.eTermType = _is.a(this.eTermType, 3, false);
        this.iLimitNum = _is.a(this.iLimitNum, 4, false);
        this.vFilterLessonIds = (ArrayList<Integer>) _is.a((Object) cacheVFilterLessonIds, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.sLang, "sLang");
        _ds.a(this.sUserLang, "sUserLang");
        _ds.a(this.eTermType, "eTermType");
        _ds.a(this.iLimitNum, "iLimitNum");
        _ds.a(this.vFilterLessonIds, "vFilterLessonIds");
    }

}
