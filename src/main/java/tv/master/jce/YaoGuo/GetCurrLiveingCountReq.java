/*
 * Request struct carrying one optional UserId, encoded with the JCE tag scheme. writeTo and
 * readFrom both address the id as tag 0, so the two methods must keep the same tag number or the
 * other side cannot decode it. readFrom hands the stream the static cache_tId instance to name the
 * struct type to build, and the static block creates it when the class loads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetCurrLiveingCountReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public UserId tId = null;

    public GetCurrLiveingCountReq() {
    }

    public GetCurrLiveingCountReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetCurrLiveingCountReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetCurrLiveingCountReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on tId, compared through JceUtil.equals; no other state takes
        // part.
        return JceUtil.equals(this.tId, ((GetCurrLiveingCountReq) o).tId);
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
        // A null tId writes nothing, so the encoded message then has no tag 0 at all.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional; cache_tId only names the UserId type to decode.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    static {
        cache_tId = new UserId();
    }
}
