/*
 * Carries seven fields (lesson id and name, a pid, a type, a nickname, a screen type and a series
 * id) as a Jce struct. writeTo encodes them under tags 0 to 6 and readFrom decodes the same tags,
 * so each field's tag must stay the same on both sides and on any peer. equals, clone and display
 * each cover the same seven fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LessonBeginNotice extends JceStruct implements Cloneable {
    public int iLessonId = 0;
    public String sLessonName = "";
    public long lPid = 0;
    public int iType = 0;
    public String sNick = "";
    public int iScreenType = 0;
    public int iSeriesID = 0;

    public LessonBeginNotice() {
    }

    /**
     * Assigns each argument unchanged; null strings are accepted here and are skipped when
     * written.
     */
    public LessonBeginNotice(int iLessonId, String sLessonName, long lPid, int iType, String sNick, int iScreenType, int iSeriesID) {
        this.iLessonId = iLessonId;
        this.sLessonName = sLessonName;
        this.lPid = lPid;
        this.iType = iType;
        this.sNick = sNick;
        this.iScreenType = iScreenType;
        this.iSeriesID = iSeriesID;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public String getSLessonName() {
        return this.sLessonName;
    }

    public void setSLessonName(String sLessonName) {
        this.sLessonName = sLessonName;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIScreenType() {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    /**
     * Returns false for null; otherwise it is true only when all seven fields match pairwise under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonBeginNotice t = (LessonBeginNotice) o;
            if (JceUtil.equals(this.iLessonId, t.iLessonId) && JceUtil.equals(this.sLessonName, t.sLessonName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.iScreenType, t.iScreenType) && JceUtil.equals(this.iSeriesID, t.iSeriesID)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0, so all
     * instances share one hash code.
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
     * Shallow copy through Object.clone; all fields are primitives or immutable strings, so the
     * copy is independent.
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
     * These tag numbers are separate from LessonAbstract's: here lPid is tag 2 and iType tag 3,
     * where LessonAbstract uses 3 and 0. sLessonName and sNick are written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
        if (this.sLessonName != null) {
            _os.write(this.sLessonName, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iType, 3);
        if (this.sNick != null) {
            _os.write(this.sNick, 4);
        }
        _os.write(this.iScreenType, 5);
        _os.write(this.iSeriesID, 6);
    }

    /**
     * Each numeric read passes the current field value as the default. A stream without tag 5
     * therefore leaves iScreenType as it was, 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        this.sLessonName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.sNick = _is.readString(4, false);
        this.iScreenType = _is.read(this.iScreenType, 5, false);
        this.iSeriesID = _is.read(this.iSeriesID, 6, false);
    }

    /**
     * Appends the seven fields with their names at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.sLessonName, "sLessonName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iType, "iType");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iSeriesID, "iSeriesID");
    }

    public String className() {
        return "YaoGuo.LessonBeginNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonBeginNotice";
    }
}
