/*
 * Carries a request for a page of training actions: a user id, a category id, a page number and a
 * page size, converted to and from JCE tagged binary form. writeTo stamps the fields with tags 0
 * to 3, and readFrom reads the same tags back. Both methods, and any peer that decodes this
 * struct, must keep that numbering in step. The static cacheTId is handed to every readFrom call
 * as the UserId sample for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取训练动作列表Req
 */
public final class GetActionListReq extends JceStruct implements Cloneable {

    /**
     * 用户id
     */
    public UserId tId = null;

    /**
     * 分类id
     */
    public int categoryId = 0;

    /**
     * 页码
     */
    public int page = 0;

    /**
     * page size for getting list
     */
    public int pagesize = 0;
    /**
     * One instance is shared by the whole class; readFrom passes it to the stream as the UserId
     * sample for tag 0.
     */
    static UserId cacheTId = new UserId();

    /**
     * Returns the short name with the JCE module prefix, while fullClassName returns the Java
     * package path; both are fixed strings.
     */
    public String className() {
        return "YaoGuo.GetActionListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetActionListReq";
    }

    public GetActionListReq() {
    }

    public GetActionListReq(UserId tId, int categoryId, int page, int pagesize) {
        this.tId = tId;
        this.categoryId = categoryId;
        this.page = page;
        this.pagesize = pagesize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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
        if (o == null) return false;
        GetActionListReq t = (GetActionListReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.categoryId, t.categoryId)) && (JceUtil.equals(this.page, t.page)) && (JceUtil.equals(this.pagesize, t.pagesize));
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
        // A null tId is left out of the output, so a reader finds no tag 0. The three int fields
        // cannot be null and are always written, even when zero.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.categoryId, 1);
        _os.write(this.page, 2);
        _os.write(this.pagesize, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag optional. For the int fields the current value is passed
        // as the default, so a missing tag leaves the field as it was, e.g. 0 on a fresh instance.
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        this.categoryId = _is.read(this.categoryId, 1, false);
        this.page = _is.read(this.page, 2, false);
        this.pagesize = _is.read(this.pagesize, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at indent depth _level, in the same order as the tags
        // used by writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.categoryId, "categoryId");
        _ds.display(this.page, "page");
        _ds.display(this.pagesize, "pagesize");
    }

}
