/*
 * Carries a presenter's UserId, a long id and an integer certified flag, and moves them to and
 * from the Jce tagged binary format. writeTo writes tags 0 to 2, and readFrom reads the same tags
 * through the setters, so a tag number must change in both methods or not at all. equals compares
 * all three fields, and display renders them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置是否签约主播
 */
public final class SetPresenterCertifiedReq extends JceStruct implements Cloneable {
    /** 主播身份结构 */
    public UserId tId = null;

    /** 认证人ID */
    public long lPid = 0L;

    /** 是否合作 */
    public int iCertifiedFlag = 0;

    /**
     * @return className
     */
    public String className() {
        // Gives a dotted name, while fullClassName below gives the Java package path.
        return "YaoGuo.SetPresenterCertifiedReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPresenterCertifiedReq";
    }

    public SetPresenterCertifiedReq() {
    }

    /**
     * @param authentication
     * @param pid
     * @param certifiedFlag
     */
    public SetPresenterCertifiedReq(UserId authentication, long pid, int certifiedFlag) {
        // The given references are stored as they are, with no checks. A null UserId is accepted
        // here and then skipped by writeTo.
        this.tId = authentication;
        this.lPid = pid;
        this.iCertifiedFlag = certifiedFlag;
    }

    /**
     * @return authentication
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param authentication
     */
    public void setTId(UserId authentication) {
        this.tId = authentication;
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
     * @return iCertifiedFlag
     */
    public int getICertifiedFlag() {
        return iCertifiedFlag;
    }

    /**
     * @param certifiedFlag
     */
    public void setICertifiedFlag(int certifiedFlag) {
        this.iCertifiedFlag = certifiedFlag;
    }

    /**
     * Equality needs the exact same runtime class plus a match on the UserId, lPid and flag
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPresenterCertifiedReq t = (SetPresenterCertifiedReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lPid, t.lPid))
                && (JceUtil.equals(iCertifiedFlag, t.iCertifiedFlag));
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
            // The copy is shallow, so the cloned request refers to the same UserId instance.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only when tId is non-null. The long and int fields that follow are
        // written even when they are zero.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iCertifiedFlag, 2);
    }

    /**
     * A shared static template for decoding tag 0, used by every SetPresenterCertifiedReq
     * instance.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // The template is built lazily on the first decode.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags are optional on read (false). lPid and iCertifiedFlag pass their current values as
        // the fallback for a missing tag.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setICertifiedFlag(_is.read(iCertifiedFlag, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Output order matches the tag order used in writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iCertifiedFlag, "iCertifiedFlag");
    }
}
