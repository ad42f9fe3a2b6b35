/*
 * Request struct with an optional UserId at tag 0, a long at tag 1 and an int at tag 2. The
 * primitives are always encoded, even at their default of 0, while tId is left out when null.
 * readFrom mirrors writeTo tag for tag, reusing a static UserId template for tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAttendeeReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int iType = 0;
    public long lLiveId = 0;
    public UserId tId = null;

    /**
     * Re-applies the field initializers through the setters, so a new instance has tId null,
     * lLiveId 0 and iType 0.
     */
    public GetAttendeeReq() {
        setTId(this.tId);
        setLLiveId(this.lLiveId);
        setIType(this.iType);
    }

    public GetAttendeeReq(UserId tId, long lLiveId, int iType) {
        setTId(tId);
        setLLiveId(lLiveId);
        setIType(iType);
    }

    public String className() {
        return "YaoGuo.GetAttendeeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAttendeeReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAttendeeReq t = (GetAttendeeReq) o;
        // All three fields must match for equality: two requests with the same user and lLiveId 5
        // but iType 1 and 2 are unequal.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.iType, t.iType);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Written unconditionally, so a zero lLiveId still occupies tag 1, unlike a null tId,
        // which vanishes from tag 0.
        _os.write(this.lLiveId, 1);
        _os.write(this.iType, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The static template is shared by all GetAttendeeReq instances and is created only on the
        // first read.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLLiveId(_is.read(this.lLiveId, 1, false));
        setIType(_is.read(this.iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iType, "iType");
    }
}
