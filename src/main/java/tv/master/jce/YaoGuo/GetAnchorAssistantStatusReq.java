/*
 * Request struct with one optional UserId field at tag 0. writeTo leaves the tag out when tId is
 * null. readFrom decodes it using the static UserId template made in the static block. Equality
 * depends on tId alone, every hashCode is 0, and clone copies the reference, not the UserId
 * itself.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorAssistantStatusReq extends JceStruct implements Cloneable {
    /**
     * Used only as a template: readFrom hands it to the stream to mark tag 0 as a UserId.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetAnchorAssistantStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAnchorAssistantStatusReq";
    }

    public GetAnchorAssistantStatusReq() {
    }

    public GetAnchorAssistantStatusReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * There is no instanceof check, so an argument of another class throws ClassCastException
     * instead of returning false.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (JceUtil.equals((Object) this.tId, (Object) ((GetAnchorAssistantStatusReq) o).tId)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone cannot fail here because the class implements Cloneable, so the catch branch is
     * never reached.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    static {
        UserId userId;
        if (cache_tId == null) {
            userId = new UserId();
        } else {
            userId = cache_tId;
        }
        cache_tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 must stay in step with writeTo.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tId, "tId");
    }
}
