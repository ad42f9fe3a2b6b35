/*
 * Carries one optional UserId as a JCE struct. writeTo puts tId under tag 0 and readFrom reads it
 * back from the same tag, so the two numbers must stay in step. equals compares tId through
 * JceUtil, and display prints it by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryAllGameLangInfoReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryAllGameLangInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryAllGameLangInfoReq";
    }

    /**
     * Prototype handed to the stream reader so it knows which struct type to decode for tag 0. It
     * is shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public QueryAllGameLangInfoReq() {
    }

    public QueryAllGameLangInfoReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.tId, ((QueryAllGameLangInfoReq) obj).tId);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so tag 0 is absent from the stream. readFrom reads that tag
        // with isRequire false, so the absence is accepted.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
