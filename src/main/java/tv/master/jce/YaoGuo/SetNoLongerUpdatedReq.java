/*
 * Moves a request holding an integer series ID, a string called sMD5 and a UserId through the JCE
 * tagged format. writeTo puts tId at tag 0, iSeriesID at tag 1 and sMD5 at tag 2, skipping either
 * reference field when it is null. readFrom reads the same three tags back, all optional, so the
 * tag numbers on both sides must stay in step.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetNoLongerUpdatedReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int iSeriesID = 0;
    /**
     * Starts as the empty string, so a new instance still encodes tag 2; only an explicit null
     * from the constructor or setSMD5 makes writeTo omit it.
     */
    public String sMD5 = "";
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetNoLongerUpdatedReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetNoLongerUpdatedReq";
    }

    public SetNoLongerUpdatedReq() {
    }

    public SetNoLongerUpdatedReq(UserId tId, int iSeriesID, String sMD5) {
        this.tId = tId;
        this.iSeriesID = iSeriesID;
        this.sMD5 = sMD5;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    /**
     * Equal only when tId, iSeriesID and sMD5 all match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetNoLongerUpdatedReq) o).tId) && JceUtil.equals(this.iSeriesID, ((SetNoLongerUpdatedReq) o).iSeriesID) && JceUtil.equals((Object) this.sMD5, (Object) ((SetNoLongerUpdatedReq) o).sMD5);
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
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iSeriesID, 1);
        // A null sMD5 is skipped rather than written, which the optional read of tag 2 tolerates.
        if (this.sMD5 != null) {
            _os.write(this.sMD5, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iSeriesID = _is.read(this.iSeriesID, 1, false);
        // readString takes no fallback value, so unlike the numeric read above the field's current
        // value plays no part here.
        this.sMD5 = _is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSeriesID, "iSeriesID");
        _ds.display(this.sMD5, "sMD5");
    }
}
