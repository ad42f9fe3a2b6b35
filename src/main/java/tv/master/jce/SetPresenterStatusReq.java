/*
 * Packs a presenter's UserId, a long id and an integer status into a Jce struct for sending and
 * receiving. writeTo writes tags 0, 1 and 2 in order, and readFrom reads the same tags back
 * through the setters, so changing a tag in one method breaks decoding unless the other changes
 * too. equals compares all three fields, and display prints them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 开通/关闭主播
 */
public final class SetPresenterStatusReq extends JceStruct implements Cloneable {
    /** 主播身份结构 */
    public UserId tId = null;

    /** P站ID */
    public long lPid = 0L;

    /** 主播状态 */
    public int iStatus = 0;

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name, while fullClassName returns the Java package path.
        return "YaoGuo.SetPresenterStatusReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPresenterStatusReq";
    }

    public SetPresenterStatusReq() {
    }

    /**
     * @param id
     * @param pid
     * @param status
     */
    public SetPresenterStatusReq(UserId id, long pid, int status) {
        // No validation is done here. A null id is allowed and later left out of the encoded form.
        this.tId = id;
        this.lPid = pid;
        this.iStatus = status;
    }

    /**
     * @return id
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param id
     */
    public void setTId(UserId id) {
        this.tId = id;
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
     * @return status
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * @param status
     */
    public void setIStatus(int status) {
        this.iStatus = status;
    }

    /**
     * Returns true only for an object of this exact class whose three fields all match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPresenterStatusReq t = (SetPresenterStatusReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lPid, t.lPid))
                && (JceUtil.equals(iStatus, t.iStatus));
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
            // The shallow copy keeps the same UserId reference, so the clone and the original
            // share it.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only for a non-null tId. The lPid and iStatus fields always follow,
        // even when they are zero.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iStatus, 2);
    }

    /**
     * A template object for decoding tag 0, kept in a static field and shared by every instance.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // The template is created the first time any instance decodes.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The reads mark every tag as optional. lPid and iStatus fall back to their current
        // values.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setIStatus(_is.read(iStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Renders the fields in the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iStatus, "iStatus");
    }
}
