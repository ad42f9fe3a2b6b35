/*
 * Request struct for a paged training list: user identity at tag 0, page at tag 1 and page size at
 * tag 2. writeTo writes the ints unconditionally and tId only when non-null. readFrom reads the
 * three tags back in the same order, all as optional. Both ints default to 0, so they encode as 0
 * unless set through the constructor or setters.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRecommendTrainingListReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template; readFrom passes it to the stream so tag 0 can be decoded into a
     * UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户详细数据
     * 0 tId
     */
    public UserId tId = null;
    /**
     * 页数
     * 1 page
     */
    public int page = 0;
    /**
     * 页大小
     * 2 pagesize
     */
    public int pagesize = 0;

    public String className() {
        return "YaoGuo.GetRecommendTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendTrainingListReq";
    }

    public GetRecommendTrainingListReq() {
    }

    public GetRecommendTrainingListReq(UserId tId, int page, int pagesize) {
        this.tId = tId;
        this.page = page;
        this.pagesize = pagesize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendTrainingListReq comResult = (GetRecommendTrainingListReq) o;
        // Requests compare equal only when identity, page and pagesize all match under
        // JceUtil.equals.
        result = JceUtil.equals(this.tId, comResult.tId) && JceUtil.equals(this.page, comResult.page) && JceUtil.equals(this.pagesize, comResult.pagesize);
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
            o = (GetRecommendTrainingListReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Example: page 2 and pagesize 10 with a set tId encode as tag 0 (the UserId), tag 1 = 2, tag
     * 2 = 10, in that order.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(page, 1);
        _os.write(pagesize, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads; page and pagesize pass their current values as fallbacks, so a missing
        // tag leaves that field unchanged.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.page = _is.read(this.page, 1, false);
        this.pagesize = _is.read(this.pagesize, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(page, "page");
        _ds.display(pagesize, "pagesize");
    }
}
