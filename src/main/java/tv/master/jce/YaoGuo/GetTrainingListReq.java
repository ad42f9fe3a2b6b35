/*
 * Requests one page of a training list for a given category on behalf of a UserId. writeTo sends
 * tId as tag 0 only when it is non-null, then always sends categoryId, page and pagesize under
 * tags 1 to 3. readFrom decodes the same tags as optional and uses the static cacheTId as the
 * sample for the nested struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTrainingListReq extends JceStruct implements Cloneable {
    /**
     * Shared sample instance passed to the stream when tag 0 is decoded; it is created once when
     * the class loads.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public int categoryId = 0;
    /**
     * page and pagesize are sent exactly as given; nothing here checks their range, so zero or
     * negative values reach the peer unchanged.
     */
    public int page = 0;
    public int pagesize = 0;

    public GetTrainingListReq() {
    }

    public GetTrainingListReq(UserId tId, int categoryId, int page, int pagesize) {
        this.tId = tId;
        this.categoryId = categoryId;
        this.page = page;
        this.pagesize = pagesize;
    }

    public String className() {
        return "YaoGuo.GetTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingListReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return this.pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Returns false for null. Otherwise all four fields must match through JceUtil.equals, with
     * tId compared first.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetTrainingListReq t = (GetTrainingListReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.categoryId, t.categoryId) && JceUtil.equals(this.page, t.page) && JceUtil.equals(this.pagesize, t.pagesize)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.categoryId, 1);
        _os.write(this.page, 2);
        _os.write(this.pagesize, 3);
    }

    /**
     * tId is replaced by whatever object the stream returns for tag 0. The three int fields pass
     * their current values as fallback for missing tags.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        this.categoryId = _is.read(this.categoryId, 1, false);
        this.page = _is.read(this.page, 2, false);
        this.pagesize = _is.read(this.pagesize, 3, false);
    }

    /**
     * Appends tId and then the three paging fields by name, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.categoryId, "categoryId");
        _ds.display(this.page, "page");
        _ds.display(this.pagesize, "pagesize");
    }
}
