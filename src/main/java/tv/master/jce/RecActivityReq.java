/*
 * Holds a request made of a UserId struct, an integer terminal type and two strings, and moves it
 * to and from the Jce tagged binary format. writeTo puts each field under a fixed tag from 0 to 3,
 * and readFrom reads the same tags back. Those two methods, and any peer that handles the bytes,
 * must agree on that numbering. A null reference field is left out of the output, but eTermType is
 * always written. display renders the same fields as labelled text at a given nesting level.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecActivityReq extends JceStruct implements Cloneable {
    static int cache_eTermType;
    public UserId tUserId = null;
    /**
     * Starts as the web terminal value, and readFrom keeps whatever value is here when tag 1 is
     * missing from the input.
     */
    public int eTermType = ETermType.ETermTypeWeb.value();
    public String sLang = "";
    public String sName = "";

    public String className() {
        return "YaoGuo.RecActivityReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RecActivityReq";
    }

    /**
     * Field initializers run before this body, so each setter only stores again the default the
     * field already holds: no user id, the web terminal type and empty strings.
     */
    public RecActivityReq() {
        setTUserId(this.tUserId);
        setETermType(this.eTermType);
        setSLang(this.sLang);
        setSName(this.sName);
    }

    public RecActivityReq(UserId tUserId2, int eTermType2, String sLang2, String sName2) {
        setTUserId(tUserId2);
        setETermType(eTermType2);
        setSLang(sLang2);
        setSName(sName2);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId2) {
        this.tUserId = tUserId2;
    }

    public int getETermType() {
        return this.eTermType;
    }

    public void setETermType(int eTermType2) {
        this.eTermType = eTermType2;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang2) {
        this.sLang = sLang2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    /**
     * Two requests are equal only when they have the exact same runtime class and all four fields
     * match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecActivityReq t = (RecActivityReq) o;
        if (!JceUtil.equals(this.tUserId, t.tUserId) || !JceUtil.equals(this.eTermType, t.eTermType) || !JceUtil.equals(this.sLang, t.sLang) || !JceUtil.equals(this.sName, t.sName)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0, after printing the stack trace of an exception it throws and catches
     * itself; equal objects therefore always share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null only if super.clone throws, and the assert in that branch fires only when
     * assertions are enabled.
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

    /**
     * A null tUserId, sLang or sName writes nothing for its tag, so a reader finds that tag
     * absent; eTermType has no null case and is written every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.eTermType, 1);
        if (this.sLang != null) {
            _os.write(this.sLang, 2);
        }
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
    }

    /**
     * Created on the first readFrom of any instance and reused by every later read, only as the
     * type template that tells the stream which struct tag 0 holds.
     */
    static UserId cache_tUserId;
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        // The current eTermType is passed as the fallback, so an input without tag 1 leaves the
        // field as it was.
        setETermType(_is.read(this.eTermType, 1, false));
        setSLang(_is.readString(2, false));
        setSName(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.eTermType, "eTermType");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sName, "sName");
    }
}
