/*
 * Wraps an operator's UserId, a presenter id and an integer identity flag as a Jce struct. writeTo
 * encodes the three fields under tags 0, 1 and 2, and readFrom decodes the same tags in the same
 * order, so the two methods stay paired. equals checks all three fields, clone copies them
 * shallowly, and display lists them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置是否显示认证信息
 */
public final class SetPresenterIdentityReq extends JceStruct implements Cloneable {
    /** 操作者身份结构 */
    public UserId tId = null;

    /** 主播ID */
    public long lPid = 0L;

    /** 是否显示认证信息 */
    public int iIdentity = 0;

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name that is separate from the Java package path returned by
        // fullClassName.
        return "YaoGuo.SetPresenterIdentityReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPresenterIdentityReq";
    }

    public SetPresenterIdentityReq() {
    }

    /**
     * @param tId
     * @param pid
     * @param identity
     */
    public SetPresenterIdentityReq(UserId tId, long pid, int identity) {
        // Stores the arguments directly. The UserId reference is shared with the caller, not
        // copied.
        this.tId = tId;
        this.lPid = pid;
        this.iIdentity = identity;
    }

    /**
     * @return tId
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tId
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @return pid
     */
    public long getLPid() {
        return lPid;
    }

    /**
     * @param pid
     */
    public void setLPid(long pid) {
        this.lPid = pid;
    }

    /**
     * @return identity
     */
    public int getIIdentity() {
        return iIdentity;
    }

    /**
     * @param identity
     */
    public void setIIdentity(int identity) {
        this.iIdentity = identity;
    }

    /**
     * Equal means the same concrete class and matching tId, lPid and iIdentity under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPresenterIdentityReq t = (SetPresenterIdentityReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lPid, t.lPid))
                && (JceUtil.equals(iIdentity, t.iIdentity));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Because the copy is shallow, changing the clone's UserId contents also changes this
            // request's tId.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId produces no tag 0 in the output, while tags 1 and 2 are always written.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iIdentity, 2);
    }

    /**
     * A static prototype for reading tag 0, shared by all instances of this class.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // The prototype is allocated once, on the first call to readFrom.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Each tag is read as optional. The two primitive reads pass the field's current value as
        // their fallback.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setIIdentity(_is.read(iIdentity, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints tId, lPid and iIdentity in tag order at the requested indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iIdentity, "iIdentity");
    }
}
