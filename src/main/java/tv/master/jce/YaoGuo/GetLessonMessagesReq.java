/*
 * Holds a user identifier and a lesson-or-series number as a JCE request struct and converts it to
 * and from JCE's tagged binary form. writeTo puts tId under tag 0 and lessonOrSeriesId under tag
 * 1, and readFrom looks the fields up by those same numbers, so both methods must be renumbered
 * together.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonMessagesReq extends JceStruct implements Cloneable {
    /**
     * Sample instance handed to the reader in readFrom so it knows which struct type tag 0 holds;
     * it is static, so every request shares it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lessonOrSeriesId = 0;

    public String className() {
        return "YaoGuo.GetLessonMessagesReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonMessagesReq";
    }

    public GetLessonMessagesReq() {
    }

    public GetLessonMessagesReq(UserId tId, long lessonOrSeriesId) {
        this.tId = tId;
        this.lessonOrSeriesId = lessonOrSeriesId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLessonOrSeriesId() {
        return this.lessonOrSeriesId;
    }

    public void setLessonOrSeriesId(long lessonOrSeriesId) {
        this.lessonOrSeriesId = lessonOrSeriesId;
    }

    /**
     * Two requests are equal when tId (compared through JceUtil) and lessonOrSeriesId both match;
     * a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonMessagesReq t = (GetLessonMessagesReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonOrSeriesId, t.lessonOrSeriesId)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0, and each call first prints the stack trace of an exception it
     * throws and catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies field by field, so the copy shares the same UserId object as the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so tag 0 is absent rather than encoded as an empty
        // struct.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonOrSeriesId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Tag 1 is optional; the current value is passed as the default that is kept when the tag
        // is missing, for example 0 on a fresh instance.
        this.lessonOrSeriesId = _is.read(this.lessonOrSeriesId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonOrSeriesId, "lessonOrSeriesId");
    }
}
