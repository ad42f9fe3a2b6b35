/*
 * Requests one page of live draw records for a user, encoded as a Jce struct with the user id on
 * tag 0, the page index on tag 1 and the page size on tag 2. writeTo and readFrom walk those tags
 * in the same order, and display lists the fields for logging. The static cache_tId is a type
 * sample for decoding tag 0, shared across instances and never filled with request data.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播Draw记录请求
 */
public final class GetLiveDrawRecordsReq extends JceStruct implements Cloneable {

    /**
     * Passed to the input stream so it can build a UserId for tag 0; the decoded struct replaces
     * tId, the sample stays untouched.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 页序号
     */
    public int pageIndex = 0;
    /**
     * 每页数量
     */
    public int pageSize = 0;

    public GetLiveDrawRecordsReq() {

    }

    public GetLiveDrawRecordsReq(UserId tId, int pageIndex, int pageSize) {
        this.tId = tId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when user id, page index and page size all match through JceUtil; null gives
        // false.
        boolean ret = false;
        if (o != null) {
            GetLiveDrawRecordsReq other = (GetLiveDrawRecordsReq) o;
            ret = true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.pageIndex, other.pageIndex)
                    && JceUtil.equals(this.pageSize, other.pageSize)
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
     * A null tId is not written at all; pageIndex and pageSize are always sent, so a request for
     * index 0 and size 0 still carries both tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.pageIndex, 1);
        _os.write(this.pageSize, 2);
    }

    /**
     * None of the three tags is required. pageIndex and pageSize keep their current values when
     * their tags are missing, and tId takes whatever the stream returns for tag 0.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.pageIndex = _is.read(this.pageIndex, 1, false);
        this.pageSize = _is.read(this.pageSize, 2, false);
    }

    /**
     * Writes each field under its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
    }

    public String className() {
        return "YaoGuo.GetLiveDrawRecordsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveDrawRecordsReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
