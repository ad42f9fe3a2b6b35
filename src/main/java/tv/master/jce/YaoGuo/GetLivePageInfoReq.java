/*
 * Requests the live page data for one lesson on behalf of a user, encoded as a Jce struct with the
 * user id on tag 0 and the lesson id on tag 1. writeTo and readFrom must agree on these tags, and
 * display prints both fields under their names. The static cache_tId is a type sample shared by
 * every instance and tells the input stream to build a UserId for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播页信息请求
 */
public final class GetLivePageInfoReq extends JceStruct implements Cloneable {

    /**
     * Used only in readFrom as the struct sample for tag 0; the decoded value goes to tId.
     */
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

    @Override
    public boolean equals(Object o) {
        // Equal when both the user id and the lesson id match through JceUtil; null gives false.
        boolean ret = false;
        if (o != null) {
            GetLivePageInfoReq other = (GetLivePageInfoReq) o;
            ret = true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.iLessonId, other.iLessonId)
                    ;
        }
        return ret;
    }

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
     * A null tId is not written; iLessonId is always sent, so lesson 0 still appears on tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iLessonId, 1);
    }

    /**
     * Both reads are optional. iLessonId falls back to its current value when tag 1 is missing,
     * which on a fresh object is 0.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
    }

    /**
     * Writes tId and iLessonId with their labels at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iLessonId, "iLessonId");
    }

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
