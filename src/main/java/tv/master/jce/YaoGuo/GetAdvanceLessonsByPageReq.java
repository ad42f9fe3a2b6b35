/*
 * Describes a request for one page of a user's advanced lessons, located by a start offset and a
 * page size rather than a page number. The three fields travel under JCE tags 0 to 2; writeTo
 * writes them and readFrom reads them back in the same order. tId is written only when non-null.
 * The static cacheTId is the UserId sample handed to every readFrom call.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 分页获取进阶课程列表请求
 */
public final class GetAdvanceLessonsByPageReq extends JceStruct implements Cloneable {

    /**
     * 用户 ID
     */
    public UserId tId = null;

    /**
     * 页面起始位置
     */
    public int offset = 0;

    /**
     * 页面大小
     */
    public int size = 0;
    /**
     * Shared by all instances and used only as the read sample for tag 0.
     */
    static UserId cacheTId = new UserId();

    public String className() {
        return "YaoGuo.GetAdvanceLessonsByPageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAdvanceLessonsByPageReq";
    }

    public GetAdvanceLessonsByPageReq() {
    }

    public GetAdvanceLessonsByPageReq(UserId tId, int offset, int size) {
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
        if (o == null) return false;
        GetAdvanceLessonsByPageReq t = (GetAdvanceLessonsByPageReq) o;
        // Two requests match only when the user, the offset and the size all agree.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.offset, t.offset)) && (JceUtil.equals(this.size, t.size));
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // offset and size are plain ints, so they are always written, even at 0. For example,
        // offset 20 with size 10 asks for up to ten items starting at position 20.
        _os.write(this.offset, 1);
        _os.write(this.size, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is optional. A missing offset or size keeps its current value, because that
        // value is passed as the default.
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        this.offset = _is.read(this.offset, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.offset, "offset");
        _ds.display(this.size, "size");
    }

}
