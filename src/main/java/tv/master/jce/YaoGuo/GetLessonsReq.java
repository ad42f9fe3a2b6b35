/*
 * Carries a paged lesson request for a user as a Jce struct: a user id, a page number and a page
 * size. writeTo puts these on tags 0, 1 and 2, readFrom reads the same tags back, and display
 * prints them under their field names. The tag numbers are the contract shared by both directions,
 * so writeTo and readFrom must change together. The static cache_tId only tells the input stream
 * which struct type to decode for tag 0; it never holds request data.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取课程请求
 */
public final class GetLessonsReq extends JceStruct implements Cloneable {

    /**
     * Type sample handed to the input stream when reading tag 0. It is shared by every instance
     * and is not the decoded value; readFrom assigns whatever the stream returns.
     */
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

    @Override
    public boolean equals(Object o) {
        // Compares all three fields through JceUtil, tId included, so two requests match only when
        // user, page and size all agree; a null argument yields false.
        boolean ret = false;
        if (o != null) {
            GetLessonsReq other = (GetLessonsReq) o;
            ret = true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.iPageNum, other.iPageNum)
                    && JceUtil.equals(this.iPageSize, other.iPageSize)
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
     * A null tId is left out of the stream entirely, so the receiver finds tag 0 absent. Both ints
     * are always written, zero included, e.g. page 0 with size 20 still sends tags 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPageNum, 1);
        _os.write(this.iPageSize, 2);
    }

    /**
     * Reads tags 0 to 2 in the same order writeTo wrote them, and none is required. Each int
     * passes its current value as the fallback, so on a fresh object a missing tag 1 leaves
     * iPageNum at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iPageNum = _is.read(this.iPageNum, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
    }

    /**
     * Appends each field with its label at the given indent level, following tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageNum, "iPageNum");
        _ds.display(this.iPageSize, "iPageSize");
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
