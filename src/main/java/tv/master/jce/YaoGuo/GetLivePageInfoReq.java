package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 获取直播页信息请求
 */
public final class GetLivePageInfoReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 小节id
     */
    public int iLessonId = 0;

    public GetLivePageInfoReq() {

    }

    public GetLivePageInfoReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
    }

    /**
     * Null gives false. Any other class throws ClassCastException from the unchecked cast.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLivePageInfoReq other = (GetLivePageInfoReq) o;
            ret = true
                    && e.a(this.tId, other.tId)
                    && e.a(this.iLessonId, other.iLessonId)
                    ;
        }
        return ret;
    }

    /**
     * Every instance hashes to 0, with a stack trace printed on each call.
     */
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

    /**
     * tId is written only when non-null, and iLessonId is always written. Numbers 0 and 1 pair
     * with readFrom.
     */
    public void writeTo(d _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iLessonId, 1);
    }

    /**
     * Both fields are overwritten. tId receives the result cast to UserId, with cache_tId as the
     * first argument.
     */
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iLessonId = _is.a(this.iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iLessonId, "iLessonId");
    }

    /**
     * This is the short name with the YaoGuo prefix, and fullClassName carries the package. Rename
     * both together.
     */
    public String className() {
        return "YaoGuo.GetLivePageInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLivePageInfoReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }
}
