/*
 * Carries a paged live-list query: a user id, two language strings, a terminal type, an offset, a
 * page size and a live-only flag. writeTo emits them at tags 0 through 6 in that order, and
 * readFrom reads the same tags back, so a tag change must be made in both. The three object fields
 * are skipped when null, while the four ints are always written. The static block prepares the
 * UserId template that readFrom needs for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAllLiveListReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Defaults to 2 rather than 0, so a freshly built request sends 2 at tag 3 unless it is
     * changed.
     */
    public int eTermType = 2;
    public int iLiveOnly = 0;
    public int iOffset = 0;
    public int iPageSize = 0;
    /**
     * Both strings default to empty rather than null, so both language tags are written unless a
     * caller sets them to null.
     */
    public String sLang = "";
    public String sUserLang = "";
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetAllLiveListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLiveListReq";
    }

    public GetAllLiveListReq() {
    }

    /**
     * Stores the arguments as given, with no checks. Null strings are accepted and cause those
     * tags to be omitted on write.
     */
    public GetAllLiveListReq(UserId tId, String sLang, String sUserLang, int eTermType, int iOffset, int iPageSize, int iLiveOnly) {
        this.tId = tId;
        this.sLang = sLang;
        this.sUserLang = sUserLang;
        this.eTermType = eTermType;
        this.iOffset = iOffset;
        this.iPageSize = iPageSize;
        this.iLiveOnly = iLiveOnly;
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

    public int getIOffset() {
        return this.iOffset;
    }

    public void setIOffset(int iOffset) {
        this.iOffset = iOffset;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getILiveOnly() {
        return this.iLiveOnly;
    }

    public void setILiveOnly(int iLiveOnly) {
        this.iLiveOnly = iLiveOnly;
    }

    /**
     * Compares all seven fields. Two requests that differ only in iOffset, say 0 versus 20, are
     * unequal.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAllLiveListReq t = (GetAllLiveListReq) o;
        if (JceUtil.equals((Object) this.tId, (Object) t.tId) && JceUtil.equals((Object) this.sLang, (Object) t.sLang) && JceUtil.equals((Object) this.sUserLang, (Object) t.sUserLang) && JceUtil.equals(this.eTermType, t.eTermType) && JceUtil.equals(this.iOffset, t.iOffset) && JceUtil.equals(this.iPageSize, t.iPageSize) && JceUtil.equals(this.iLiveOnly, t.iLiveOnly)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        if (this.sUserLang != null) {
            _os.write(this.sUserLang, 2);
        }
        // Ints have no null state, so they are written every time, zeros included.
        _os.write(this.eTermType, 3);
        _os.write(this.iOffset, 4);
        _os.write(this.iPageSize, 5);
        _os.write(this.iLiveOnly, 6);
    }

    static {
        // cache_tId is still null when this block runs, so a new UserId becomes the template.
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
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sLang = _is.readString(1, false);
        this.sUserLang = _is.readString(2, false);
        // The current field value is passed as the fallback. If tag 3 is absent, eTermType keeps
        // its prior value, which is 2 on a new instance.
        this.eTermType = _is.read(this.eTermType, 3, false);
        this.iOffset = _is.read(this.iOffset, 4, false);
        this.iPageSize = _is.read(this.iPageSize, 5, false);
        this.iLiveOnly = _is.read(this.iLiveOnly, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name, in tag order, at the indent given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
        _ds.display(this.iOffset, "iOffset");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iLiveOnly, "iLiveOnly");
    }
}
