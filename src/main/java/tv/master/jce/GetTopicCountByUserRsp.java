/*
 * Response giving a count for one user id, with lUid in JCE tag 0 and iCount in tag 1. Both are
 * primitives, so writeTo always emits both tags, and readFrom falls back to the current values for
 * any tag the input lacks. equals compares the two numbers.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicCountByUserRsp extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iCount = 0;

    public String className() {
        return "YaoGuo.GetTopicCountByUserRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicCountByUserRsp";
    }

    /**
     * Defaults pass through the setters unchanged, so a new instance has lUid 0 and iCount 0.
     */
    public GetTopicCountByUserRsp() {
        setLUid(this.lUid);
        setICount(this.iCount);
    }

    public GetTopicCountByUserRsp(long lUid, int iCount) {
        setLUid(lUid);
        setICount(iCount);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTopicCountByUserRsp t = (GetTopicCountByUserRsp) o;
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iCount, t.iCount)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * For example, lUid 42 and iCount 3 encode as tag 0 = 42 followed by tag 1 = 3; this order
     * must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iCount, 1);
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setICount(_is.read(this.iCount, 1, false));
    }

    /**
     * Prints both fields at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iCount, "iCount");
    }
}
