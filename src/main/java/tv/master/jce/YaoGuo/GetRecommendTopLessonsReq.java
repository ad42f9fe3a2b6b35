/*
 * Request struct sending only a user identity, encoded as JCE tag 0. writeTo and readFrom mirror
 * each other on that single tag. readFrom relies on the static cache_tId as the UserId template. A
 * null tId is left out of the output entirely.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRecommendTopLessonsReq extends JceStruct implements Cloneable {
    /**
     * One UserId instance shared across all requests, used only as the decoding template for tag
     * 0.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户详细数据
     * 0 tId
     */
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetRecommendTopLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendTopLessonsReq";
    }

    public GetRecommendTopLessonsReq() {
    }

    public GetRecommendTopLessonsReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendTopLessonsReq comResult = (GetRecommendTopLessonsReq) o;
        result = JceUtil.equals(this.tId, comResult.tId);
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
            o = (GetRecommendTopLessonsReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Guarding on null means a request built with the no-argument constructor encodes to an
        // empty body.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, and whatever the stream returns replaces tId.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }
}
