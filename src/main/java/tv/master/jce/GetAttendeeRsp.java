/*
 * Response struct with two long values at tags 1 and 2; tag 0 is not used. Both values are always
 * written, and readFrom reads the same tags with the required flag off. It has no object fields,
 * so it needs no static template.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAttendeeRsp extends JceStruct implements Cloneable {
    public long lLiveId = 0;
    public long lMaxPcu = 0;

    public GetAttendeeRsp() {
        setLLiveId(this.lLiveId);
        setLMaxPcu(this.lMaxPcu);
    }

    public GetAttendeeRsp(long lLiveId, long lMaxPcu) {
        setLLiveId(lLiveId);
        setLMaxPcu(lMaxPcu);
    }

    public String className() {
        return "YaoGuo.GetAttendeeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAttendeeRsp";
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLMaxPcu() {
        return this.lMaxPcu;
    }

    public void setLMaxPcu(long lMaxPcu) {
        this.lMaxPcu = lMaxPcu;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAttendeeRsp t = (GetAttendeeRsp) o;
        // Equality requires both longs to match; hashCode still returns 0 for every instance.
        return JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.lMaxPcu, t.lMaxPcu);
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
        // A shallow copy is enough here: both fields are primitives, so the clone is fully
        // independent of the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags start at 1, so a reader expecting lLiveId at tag 0 would not find it. For lLiveId
        // 42 and lMaxPcu 300, the stream holds 42 under tag 1 and 300 under tag 2.
        _os.write(this.lLiveId, 1);
        _os.write(this.lMaxPcu, 2);
    }

    public void readFrom(JceInputStream _is) {
        setLLiveId(_is.read(this.lLiveId, 1, false));
        setLMaxPcu(_is.read(this.lMaxPcu, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lMaxPcu, "lMaxPcu");
    }
}
