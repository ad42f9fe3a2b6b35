/*
 * Holds one JCE message made of a UserId and three ints, iType, iID and iShowFlag, under tags 0 to
 * 3. writeTo and readFrom must use matching tags. The static cache_tId is shared by all instances
 * and only tells readFrom to decode tag 0 as a UserId. All int fields start at 0 and are always
 * written; tId is written only when it is set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetLessonShowFlagReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iType = 0;
    public int iID = 0;
    public int iShowFlag = 0;

    public SetLessonShowFlagReq() {
    }

    /**
     * Stores the given UserId reference itself, so the caller and this object share it.
     */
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

    /**
     * True only when all four fields match. A non-null argument of another class makes the cast
     * throw.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SetLessonShowFlagReq t = (SetLessonShowFlagReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.iID, t.iID) || !JceUtil.equals(this.iShowFlag, t.iShowFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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

    /**
     * With tId null, the output starts at tag 1, and readFrom then leaves tId as whatever the
     * stream returns for a missing optional field.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iType, 1);
        _os.write(this.iID, 2);
        _os.write(this.iShowFlag, 3);
    }

    /**
     * Each int read passes the current field value as the fallback for an absent tag.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.iID = _is.read(this.iID, 2, false);
        this.iShowFlag = _is.read(this.iShowFlag, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iID, "iID");
        _ds.display(this.iShowFlag, "iShowFlag");
    }
}
