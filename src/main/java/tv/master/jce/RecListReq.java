/*
 * Holds a list request with a UserId under tag 0, two language strings under tags 1 and 2, and an
 * integer terminal type under tag 3, encoded in the Jce tagged format. writeTo emits those tags in
 * ascending order and readFrom reads them back in the same order. Null reference fields are
 * skipped on write, while eTermType is always emitted. The field layout differs from
 * RecActivityReq, where the terminal type sits at tag 1, so the two structs do not share an
 * encoding.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecListReq extends JceStruct implements Cloneable {
    static int cache_eTermType;
    public UserId tId = null;
    public String sLang = "";
    public String sUserLang = "";
    /**
     * Defaults to the web terminal value, which is also what a fresh instance returns from
     * readFrom when tag 3 is absent.
     */
    public int eTermType = ETermType.ETermTypeWeb.value();

    public String className() {
        return "YaoGuo.RecListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RecListReq";
    }

    /**
     * Field initializers have already run, so these setters only store the same defaults again.
     */
    public RecListReq() {
        setTId(this.tId);
        setSLang(this.sLang);
        setSUserLang(this.sUserLang);
        setETermType(this.eTermType);
    }

    public RecListReq(UserId tId2, String sLang2, String sUserLang2, int eTermType2) {
        setTId(tId2);
        setSLang(sLang2);
        setSUserLang(sUserLang2);
        setETermType(eTermType2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang2) {
        this.sLang = sLang2;
    }

    public String getSUserLang() {
        return this.sUserLang;
    }

    public void setSUserLang(String sUserLang2) {
        this.sUserLang = sUserLang2;
    }

    public int getETermType() {
        return this.eTermType;
    }

    public void setETermType(int eTermType2) {
        this.eTermType = eTermType2;
    }

    /**
     * Matching needs the exact runtime class and equality of tId, sLang, sUserLang and eTermType,
     * checked in that order through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecListReq t = (RecListReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sLang, t.sLang) || !JceUtil.equals(this.sUserLang, t.sUserLang) || !JceUtil.equals(this.eTermType, t.eTermType)) {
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * For example, a request with tId null, both strings empty and the web terminal type writes
     * tags 1, 2 and 3 only. Empty strings are not null, so they are still encoded.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        if (this.sUserLang != null) {
            _os.write(this.sUserLang, 2);
        }
        _os.write(this.eTermType, 3);
    }

    /**
     * A single lazily created UserId shared by all instances. It is passed to the stream only so
     * that tag 0 is decoded as a UserId.
     */
    static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSLang(_is.readString(1, false));
        setSUserLang(_is.readString(2, false));
        // The current eTermType is the fallback, so a missing tag 3 keeps the value the object
        // already had.
        setETermType(_is.read(this.eTermType, 3, false));
    }

    /**
     * Fields are shown in tag order, each labelled with its Java field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
    }
}
