/*
 * Request struct carrying an optional UserId plus two ints, iType and iID, under tags 0, 1 and 2.
 * The constructor, writeTo, readFrom, equals and display all take the fields in that tag order,
 * which differs from the order the fields are declared in. The static block creates cache_tId when
 * the class loads, and only readFrom uses it, as the decode template for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetDiffWithPriceReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int iID = 0;
    public int iType = 0;
    public UserId tId = null;

    public GetDiffWithPriceReq() {
    }

    /**
     * Parameter order is tId, iType, iID, so GetDiffWithPriceReq(id, 2, 7) stores iType 2 and iID
     * 7; both are int, so swapped arguments would still compile.
     */
    public GetDiffWithPriceReq(UserId tId, int iType, int iID) {
        this.tId = tId;
        this.iType = iType;
        this.iID = iID;
    }

    public String className() {
        return "YaoGuo.GetDiffWithPriceReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiffWithPriceReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiffWithPriceReq t = (GetDiffWithPriceReq) o;
        // All three fields must match; evaluation stops at the first difference.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.iID, t.iID)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId can be missing; iType and iID are always written, at 0 if never set.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iType, 1);
        _os.write(this.iID, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Each int falls back to its current value when its tag is absent.
        this.iType = _is.read(this.iType, 1, false);
        this.iID = _is.read(this.iID, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iID, "iID");
    }

    static {
        cache_tId = new UserId();
    }
}
