/*
 * Request struct for a paged lesson lookup: user identity at tag 0, offset at tag 1 and page size
 * at tag 2. writeTo and readFrom walk the tags in the same ascending order. The two ints are
 * always written, while tId is written only when set. Both ints start at 0, so an instance encodes
 * offset 0 and size 0 unless the setters or the three-argument constructor fill them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRecommendLessonsByPageReq extends JceStruct implements Cloneable {
    /**
     * Template UserId shared by every instance and passed to the stream as the shape to decode tag
     * 0 into.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户详细数据
     * 0 tId
     */
    public UserId tId = null;
    /**
     * 偏移量
     * 1 offset
     */
    public int offset = 0;
    /**
     * 页大小
     * 2 size
     */
    public int size = 0;

    public String className() {
        return "YaoGuo.GetRecommendLessonsByPageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq";
    }

    public GetRecommendLessonsByPageReq() {
    }

    public GetRecommendLessonsByPageReq(UserId tId, int offset, int size) {
        this.tId = tId;
        this.offset = offset;
        this.size = size;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendLessonsByPageReq comResult = (GetRecommendLessonsByPageReq) o;
        // Two requests match only when the nested UserId, the offset and the size all compare
        // equal through JceUtil.equals.
        result = JceUtil.equals(this.tId, comResult.tId) && JceUtil.equals(this.offset, comResult.offset) && JceUtil.equals(this.size, comResult.size);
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
            o = (GetRecommendLessonsByPageReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Example: offset 20 and size 10 with a null tId produce just tag 1 = 20 followed by tag 2 =
     * 10.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(offset, 1);
        _os.write(size, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional; offset and size pass their current values as fallbacks, so an
        // absent tag keeps whatever the object held before readFrom.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.offset = _is.read(this.offset, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(offset, "offset");
        _ds.display(size, "size");
    }
}
