/*
 * Describes a request for the game rank list as a JCE struct. It holds a UserId struct, two
 * language strings and a terminal type. writeTo emits tags 0 to 3 in order, skipping the UserId
 * and the strings when they are null. readFrom decodes the same tags and uses a shared static
 * UserId as the template for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GameRankListReq extends JceStruct implements Cloneable {
    /**
     * Template handed to the input stream in readFrom so it knows which struct type tag 0 holds.
     * It is static and shared by every instance.
     */
    static UserId cache_tId = new UserId();
    static int cache_eTermType = 0;
    /**
     * Null by default, so a request built with the no-argument constructor writes no tag 0 unless
     * setTId supplies one.
     */
    public UserId tId = null;
    public String sLang = "";
    public String sUserLang = "";
    /**
     * Starts at 2. As a primitive it is always written at tag 3, even when left at that default.
     */
    public int eTermType = 2;

    public String className() {
        return "YaoGuo.GameRankListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameRankListReq";
    }

    public GameRankListReq() {
    }

    public GameRankListReq(UserId tId, String sLang, String sUserLang, int eTermType) {
        this.tId = tId;
        this.sLang = sLang;
        this.sUserLang = sUserLang;
        this.eTermType = eTermType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUserLang() {
        return this.sUserLang;
    }

    public void setSUserLang(String sUserLang) {
        this.sUserLang = sUserLang;
    }

    public int getETermType() {
        return this.eTermType;
    }

    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        GameRankListReq t = (GameRankListReq) o;
        // Compares the UserId through JceUtil.equals, then both strings, then the terminal type.
        // All four must match.
        if (JceUtil.equals((Object) this.tId, (Object) t.tId) && JceUtil.equals((Object) this.sLang, (Object) t.sLang) && JceUtil.equals((Object) this.sUserLang, (Object) t.sUserLang) && JceUtil.equals(this.eTermType, t.eTermType)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone: the copy and the original refer to the same UserId
     * object, so changing its contents shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Tag order 0 to 3 matches readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        if (this.sUserLang != null) {
            _os.write(this.sUserLang, 2);
        }
        _os.write(this.eTermType, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Passes the static template rather than this.tId, so decoding works even when tId is
        // still null.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sLang = _is.readString(1, false);
        this.sUserLang = _is.readString(2, false);
        this.eTermType = _is.read(this.eTermType, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
    }
}
