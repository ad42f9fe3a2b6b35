/*
 * Holds a paged discovery-list request and converts it to and from the tagged JCE binary format.
 * The four fields map to tags 0 to 3. writeTo emits them in that tag order, readFrom reads the
 * same tags back as optional, and display prints them in the same order for logs. A null tId is
 * left out of the output, while the three ints are always written, so a reader sees tags 1 to 3
 * even for a default-built request.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetDiscoveryListReq extends JceStruct implements Cloneable {
    /**
     * Type template for readFrom: the stream is handed this shared instance to learn which struct
     * to decode at tag 0, so tId itself can stay null until a message is read.
     */
    static UserId defaultTId = new UserId();
    static int defaultTp = 0;
    public UserId tId = null;
    public int page = 0;
    public int pagesize = 0;
    public int tp = 0;

    public String className() {
        return "YaoGuo.GetDiscoveryListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiscoveryListReq";
    }

    public GetDiscoveryListReq() {
    }

    public GetDiscoveryListReq(UserId tId, int page, int pagesize, int tp) {
        this.tId = tId;
        this.page = page;
        this.pagesize = pagesize;
        this.tp = tp;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public int getTp() {
        return this.tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiscoveryListReq t = (GetDiscoveryListReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.page, t.page) && JceUtil.equals(this.pagesize, t.pagesize) && JceUtil.equals(this.tp, t.tp);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is skipped when tId is null. For example, tId null, page 2, pagesize 20 and tp 0
        // put only tags 1, 2 and 3 on the wire.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.page, 1);
        _os.write(this.pagesize, 2);
        _os.write(this.tp, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional and the ints pass their current value as the fallback, so
        // a message missing tag 2 leaves pagesize unchanged. The tag numbers here must match
        // writeTo or peers will swap fields.
        this.tId = (UserId) _is.read(defaultTId, 0, false);
        this.page = _is.read(this.page, 1, false);
        this.pagesize = _is.read(this.pagesize, 2, false);
        this.tp = _is.read(this.tp, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.page, "page");
        _ds.display(this.pagesize, "pagesize");
        _ds.display(this.tp, "tp");
    }
}
