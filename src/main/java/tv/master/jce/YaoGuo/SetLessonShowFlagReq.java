package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with four fields: tId at tag 0, iType at 1, iID at 2 and iShowFlag at 3. The tag a field
 * is written under in writeTo must match the one readFrom reads it from.
 */
public final class SetLessonShowFlagReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to readFrom for tag 0 on every call.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iType = 0;
    public int iID = 0;
    public int iShowFlag = 0;

    public SetLessonShowFlagReq() {
    }

    public SetLessonShowFlagReq(UserId tId, int iType, int iID, int iShowFlag) {
        this.tId = tId;
        this.iType = iType;
        this.iID = iID;
        this.iShowFlag = iShowFlag;
    }

    public String className() {
        return "YaoGuo.SetLessonShowFlagReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLessonShowFlagReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public int getIShowFlag() {
        return this.iShowFlag;
    }

    public void setIShowFlag(int iShowFlag) {
        this.iShowFlag = iShowFlag;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SetLessonShowFlagReq t = (SetLessonShowFlagReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.iType, t.iType) || !e.a(this.iID, t.iID) || !e.a(this.iShowFlag, t.iShowFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, as in the other structs here.
     */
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
            assert !true;
        }
        return o;
    }

    public void writeTo(d _os) {
        // A null tId is skipped, leaving tag 0 absent. The three ints are always written, even
        // when zero.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iType, 1);
        _os.a(this.iID, 2);
        _os.a(this.iShowFlag, 3);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iType = _is.a(this.iType, 1, false);
        this.iID = _is.a(this.iID, 2, false);
        this.iShowFlag = _is.a(this.iShowFlag, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iType, "iType");
        _ds.a(this.iID, "iID");
        _ds.a(this.iShowFlag, "iShowFlag");
    }
}
