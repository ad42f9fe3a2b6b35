/*
 * Request holding a user id under tag 0 and a keyword string under tag 1, written by writeTo and
 * rebuilt by readFrom with the same tag numbers. A default-built instance has a null tId and an
 * empty sKeyWord. Such an instance writes only tag 1 until a UserId is set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAssociateResultReq extends JceStruct implements Cloneable {
    /**
     * Static UserId prototype passed to the stream in readFrom so it knows which struct type to
     * decode for tag 0; one instance is shared by all requests.
     */
    static UserId cache_tId = new UserId();
    public String sKeyWord;
    public UserId tId;

    public GetAssociateResultReq() {
        this.tId = null;
        this.sKeyWord = "";
    }

    /**
     * Arguments are stored as given with no copying, so a null here makes writeTo skip that tag.
     */
    public GetAssociateResultReq(UserId tId, String sKeyWord) {
        this.tId = null;
        this.sKeyWord = "";
        this.tId = tId;
        this.sKeyWord = sKeyWord;
    }

    public String className() {
        return "YaoGuo.GetAssociateResultReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAssociateResultReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sKeyWord, "sKeyWord");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSKeyWord() {
        return this.sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAssociateResultReq t = (GetAssociateResultReq) o;
        // Both fields must match through JceUtil.equals for the requests to be equal.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.sKeyWord, (Object) t.sKeyWord)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * If super.clone() threw, o would stay null and be returned whenever assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void readFrom(JceInputStream _is) {
        // Tags must stay 0 and 1 to match writeTo; both are read as optional.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sKeyWord = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // An empty keyword is still written; only null drops tag 1 from the output.
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 1);
        }
    }
}
