/*
 * Moves a presenter's brief and detailed text, with a UserId and an lPid, through the JCE tagged
 * format. writeTo writes tId at tag 0, lPid at tag 1, sBrief at tag 2 and sDetail at tag 3,
 * skipping each reference field that is null. readFrom reads all four tags back as optional, so
 * writeTo and readFrom must use the same tag for each field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetPresenterIntroductionReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public long lPid = 0;
    /**
     * Both strings start empty, so a new instance writes tags 2 and 3; only explicit nulls make
     * writeTo drop them.
     */
    public String sBrief = "";
    public String sDetail = "";
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetPresenterIntroductionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetPresenterIntroductionReq";
    }

    public SetPresenterIntroductionReq() {
    }

    /**
     * Parameters run in tag order 0 to 3.
     */
    public SetPresenterIntroductionReq(UserId tId, long lPid, String sBrief, String sDetail) {
        this.tId = tId;
        this.lPid = lPid;
        this.sBrief = sBrief;
        this.sDetail = sDetail;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSBrief() {
        return this.sBrief;
    }

    public void setSBrief(String sBrief) {
        this.sBrief = sBrief;
    }

    public String getSDetail() {
        return this.sDetail;
    }

    public void setSDetail(String sDetail) {
        this.sDetail = sDetail;
    }

    public boolean equals(Object o) {
        // Equal only when tId, lPid, sBrief and sDetail all match under JceUtil.equals.
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetPresenterIntroductionReq) o).tId) && JceUtil.equals(this.lPid, ((SetPresenterIntroductionReq) o).lPid) && JceUtil.equals((Object) this.sBrief, (Object) ((SetPresenterIntroductionReq) o).sBrief) && JceUtil.equals((Object) this.sDetail, (Object) ((SetPresenterIntroductionReq) o).sDetail);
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
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only lPid is written unconditionally; each of the other three fields is skipped when
        // null.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (this.sBrief != null) {
            _os.write(this.sBrief, 2);
        }
        if (this.sDetail != null) {
            _os.write(this.sDetail, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // readString takes no fallback value, so the strings' current values do not feed into
        // these reads.
        this.sBrief = _is.readString(2, false);
        this.sDetail = _is.readString(3, false);
    }

    public void display(StringBuilder sb, int level) {
        // Output order matches the tag order in writeTo.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sBrief, "sBrief");
        _ds.display(this.sDetail, "sDetail");
    }
}
