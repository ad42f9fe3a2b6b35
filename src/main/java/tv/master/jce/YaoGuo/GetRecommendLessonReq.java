/*
 * Carries a user identity and a lesson id as a JCE-encoded request struct. writeTo emits tag 0 for
 * tId and tag 1 for iLessonId, and readFrom decodes the same tags in the same order. Both methods
 * must stay in step with the tag numbers given in the field docs. Both fields are read as
 * optional, with cache_tId passed to the stream as the template for the nested UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRecommendLessonReq extends JceStruct implements Cloneable {
    /**
     * Built once and shared by every instance; it is only handed to the stream as the expected
     * UserId shape when tag 0 is decoded.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户详细数据
     * 0 tId
     */
    public UserId tId = null;
    /**
     * 课程id
     * 1 iLessonId
     */
    public int iLessonId = 0;

    public String className() {
        return "YaoGuo.GetRecommendLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendLessonReq";
    }

    public GetRecommendLessonReq() {
    }

    public GetRecommendLessonReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendLessonReq comResult = (GetRecommendLessonReq) o;
        result = JceUtil.equals(this.tId, comResult.tId) && JceUtil.equals(this.iLessonId, comResult.iLessonId);
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exe) {
            exe.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetRecommendLessonReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * A null tId is skipped, so the output then holds only tag 1; iLessonId is always written,
     * even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(iLessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional; for iLessonId the current value is passed as
        // the fallback, so a missing tag 1 leaves the field as it was before the call.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iLessonId, "iLessonId");
    }
}
