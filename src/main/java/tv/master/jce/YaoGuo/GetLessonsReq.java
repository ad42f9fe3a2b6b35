package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 获取课程请求
 */
public final class GetLessonsReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 页码
     */
    public int iPageNum = 0;
    /**
     * 一页显示的个数
     */
    public int iPageSize = 0;

    public GetLessonsReq() {

    }

    public GetLessonsReq(UserId tId, int iPageNum, int iPageSize) {
        this.tId = tId;
        this.iPageNum = iPageNum;
        this.iPageSize = iPageSize;
    }

    /**
     * Null gives false. An object of any other class throws ClassCastException, because the cast
     * runs without a type check.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLessonsReq other = (GetLessonsReq) o;
            ret = true
                    && e.a(this.tId, other.tId)
                    && e.a(this.iPageNum, other.iPageNum)
                    && e.a(this.iPageSize, other.iPageSize)
                    ;
        }
        return ret;
    }

    /**
     * Always returns 0 and prints a stack trace on every call, so all instances share one hash
     * code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null if CloneNotSupportedException is raised. The assert only stops execution when
     * assertions are enabled.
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

    /**
     * tId is skipped when null; both page fields are always written. The numbers 0 to 2 are the
     * same ones readFrom uses and must stay paired.
     */
    public void writeTo(d _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iPageNum, 1);
        _os.a(this.iPageSize, 2);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iPageNum = _is.a(this.iPageNum, 1, false);
        this.iPageSize = _is.a(this.iPageSize, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iPageNum, "iPageNum");
        _ds.a(this.iPageSize, "iPageSize");
    }

    public String className() {
        return "YaoGuo.GetLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonsReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIPageNum() {
        return iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }
}
