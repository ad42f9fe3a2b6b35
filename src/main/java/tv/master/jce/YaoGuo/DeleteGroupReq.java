/*
 * Pairs a UserId with an int group id as a JCE struct. writeTo puts tId under tag 0 and iGroupId
 * under tag 1, and readFrom reads them back from the same tags, with the static cache_tId as the
 * UserId template. display prints both fields, and equals requires both to match.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteGroupReq extends JceStruct implements Cloneable {
    /**
     * Class-wide template for tag 0, shared by every instance and passed to the stream in
     * readFrom.
     */
    static UserId cache_tId = new UserId();
    public int iGroupId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.DeleteGroupReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DeleteGroupReq";
    }

    public DeleteGroupReq() {
    }

    public DeleteGroupReq(UserId tId, int iGroupId) {
        this.tId = tId;
        this.iGroupId = iGroupId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeleteGroupReq t = (DeleteGroupReq) o;
        // Compares tId first; iGroupId is checked only when the ids match.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iGroupId, t.iGroupId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Always written, so a group id of 0 still appears as tag 1 in the output.
        _os.write(this.iGroupId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Passing iGroupId as the fallback keeps its current value if tag 1 is absent.
        this.iGroupId = _is.read(this.iGroupId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGroupId, "iGroupId");
    }
}
