/*
 * Request struct pairing an optional UserId (tag 0) with a keyword string (tag 1). writeTo,
 * readFrom and display all handle the fields in tag order. Changing a tag on only one side breaks
 * decoding on the other, and null fields are skipped on write.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAssociateResultReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Starts as an empty string, so a default-built request still writes tag 1; only setting it to
     * null drops the tag.
     */
    public String sKeyWord = "";
    public UserId tId = null;

    public GetAssociateResultReq() {
        setTId(this.tId);
        setSKeyWord(this.sKeyWord);
    }

    public GetAssociateResultReq(UserId tId, String sKeyWord) {
        setTId(tId);
        setSKeyWord(sKeyWord);
    }

    public String className() {
        return "YaoGuo.GetAssociateResultReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAssociateResultReq";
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssociateResultReq t = (GetAssociateResultReq) o;
        // Both fields must match through JceUtil.equals, so two requests with the same user and
        // keyword are equal, while every instance still hashes to 0.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sKeyWord, t.sKeyWord);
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
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Reads tag 1 with the required flag off, matching writeTo, which leaves the tag out when
        // sKeyWord is null.
        setSKeyWord(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sKeyWord, "sKeyWord");
    }
}
