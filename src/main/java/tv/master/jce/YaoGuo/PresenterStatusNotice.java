/*
 * Holds a presenter status change (the presenter id, a status code and a frozen-until time) and
 * moves it through the JCE tag format under tags 0, 1 and 2. All three fields are primitives, so
 * writeTo writes every tag unconditionally and readFrom reads them back in the same order. display
 * renders the same three fields as text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PresenterStatusNotice extends JceStruct implements Cloneable {

    /**
     * 主播PID
     */
    public long lPid = 0L;

    /**
     * 主播状态
     */
    public int iStatus = 0;

    /**
     * 冻结结束时间
     */
    public long lFrozenExpiredTime = 0L;

    public String className() {
        return "YaoGuo.PresenterStatusNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterStatusNotice";
    }

    /**
     * The defaults give a pid of 0, a status of 0 and an expiry of 0.
     */
    public PresenterStatusNotice() {
    }

    /**
     * Values are taken as given; no range check is made on the status or the expiry.
     */
    public PresenterStatusNotice(long lPid, int iStatus, long lFrozenExpiredTime) {
        this.setLPid(lPid);
        this.setIStatus(iStatus);
        this.setLFrozenExpiredTime(lFrozenExpiredTime);
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLFrozenExpiredTime() {
        return lFrozenExpiredTime;
    }

    public void setLFrozenExpiredTime(long lFrozenExpiredTime) {
        this.lFrozenExpiredTime = lFrozenExpiredTime;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        PresenterStatusNotice that = (PresenterStatusNotice) o;

        // Matches only when the pid, the status and the expiry time are all equal, using the long
        // and int overloads of JceUtil.equals.
        return JceUtil.equals(lPid, that.lPid)
                && JceUtil.equals(iStatus, that.iStatus)
                && JceUtil.equals(lFrozenExpiredTime, that.lFrozenExpiredTime);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Two longs and an int are written, and a zero value still produces its tag.
        _os.write(this.lPid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.lFrozenExpiredTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value so that the long or int overload is chosen,
        // and that value is kept when the tag is missing; none of the tags are required.
        this.setLPid(_is.read(this.lPid, 0, false));
        this.setIStatus(_is.read(this.iStatus, 1, false));
        this.setLFrozenExpiredTime(_is.read(this.lFrozenExpiredTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the pid, the status and the expiry, each labelled with its name, at nesting
        // depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(iStatus, "iStatus");
        _ds.display(lFrozenExpiredTime, "lFrozenExpiredTime");
    }
}
