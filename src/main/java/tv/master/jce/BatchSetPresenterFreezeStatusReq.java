/*
 * Bundles a user id, a list of long ids, an int status, an int time value and a reason string as a
 * JCE struct. The five fields go out under tags 0 to 4 in declaration order and come back from the
 * same tags. The peer's definition must keep those tags in line. Only tId and vPid need static
 * templates to describe their types; the int and String fields are decoded directly.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchSetPresenterFreezeStatusReq extends JceStruct implements Cloneable {
    /**
     * Lazily built on the first readFrom and shared by all instances; these only describe the
     * types the decoder must create.
     */
    static UserId cache_tId;
    static ArrayList<Long> cache_vPid;
    public UserId tId = null;
    public ArrayList<Long> vPid = null;
    public int iStatus = 0;
    public int iUnFreezeTime = 0;
    public String sReason = "";

    public String className() {
        return "YaoGuo.BatchSetPresenterFreezeStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.BatchSetPresenterFreezeStatusReq";
    }

    public BatchSetPresenterFreezeStatusReq() {
        setTId(this.tId);
        setVPid(this.vPid);
        setIStatus(this.iStatus);
        setIUnFreezeTime(this.iUnFreezeTime);
        setSReason(this.sReason);
    }

    public BatchSetPresenterFreezeStatusReq(UserId tId, ArrayList<Long> vPid, int iStatus, int iUnFreezeTime, String sReason) {
        setTId(tId);
        setVPid(vPid);
        setIStatus(iStatus);
        setIUnFreezeTime(iUnFreezeTime);
        setSReason(sReason);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getVPid() {
        return this.vPid;
    }

    public void setVPid(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIUnFreezeTime() {
        return this.iUnFreezeTime;
    }

    public void setIUnFreezeTime(int iUnFreezeTime) {
        this.iUnFreezeTime = iUnFreezeTime;
    }

    public String getSReason() {
        return this.sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchSetPresenterFreezeStatusReq t = (BatchSetPresenterFreezeStatusReq) o;
        // Equal only when all five fields match through JceUtil.equals, including the reason text.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.vPid, t.vPid) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iUnFreezeTime, t.iUnFreezeTime) && JceUtil.equals(this.sReason, t.sReason);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, with a stack trace printed on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: tId and the vPid list are shared objects, while the two ints and the
            // String reference are copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references (tId, vPid, sReason) are left out of the stream; the two ints are always
        // written, so a bare instance still writes tags 2 and 3 with 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vPid != null) {
            _os.write(this.vPid, 1);
        }
        _os.write(this.iStatus, 2);
        _os.write(this.iUnFreezeTime, 3);
        if (this.sReason != null) {
            _os.write(this.sReason, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // A single Long in the template list tells the decoder to read Long elements; a plain
        // Integer would give the wrong element type.
        if (cache_vPid == null) {
            cache_vPid = new ArrayList<>();
            Long l = 0L;
            cache_vPid.add(l);
        }
        setVPid((ArrayList) _is.read(cache_vPid, 1, false));
        // The current field value serves as the default, so a stream without tag 2 or 3 leaves
        // that int unchanged.
        setIStatus(_is.read(this.iStatus, 2, false));
        setIUnFreezeTime(_is.read(this.iUnFreezeTime, 3, false));
        // The reason string is read without a template, since a String needs no type description.
        setSReason(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vPid, "vPid");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iUnFreezeTime, "iUnFreezeTime");
        _ds.display(this.sReason, "sReason");
    }
}
