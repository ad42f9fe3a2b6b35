/*
 * Describes a share event as a Jce request: a user identifier under tag 0, a share type under tag
 * 1 and a lesson number under tag 2. All three tags are optional on read. writeTo skips only the
 * identifier when it is null, so the two integers always appear in the encoded message. Equality
 * compares the three fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReportShareLiveReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportShareLiveReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportShareLiveReq";
    }

    public ReportShareLiveReq() {
        this.tId = null;
        this.shareType = 0;
        this.lessonId = 0;
    }

    public ReportShareLiveReq(UserId tId2, int shareType2, int lessonId2) {
        this.tId = null;
        this.shareType = 0;
        this.lessonId = 0;
        this.tId = tId2;
        this.shareType = shareType2;
        this.lessonId = lessonId2;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType2) {
        this.shareType = shareType2;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId2) {
        this.lessonId = lessonId2;
    }

    /**
     * Sample UserId that readFrom hands to the stream as the type to build for tag 0.
     */
    static UserId cache_tId = new UserId();
    static int cache_shareType = 0;
    public UserId tId;
    public int shareType;
    public int lessonId;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportShareLiveReq t = (ReportShareLiveReq)o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.shareType, t.shareType) && JceUtil.equals(this.lessonId, t.lessonId);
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
     * Shallow copy: the two ints are copied, and the UserId reference is shared with the original.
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
     * A null identifier is left out of the stream rather than encoded. readFrom's optional flag on
     * tag 0 lets such a message still decode.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }

        _os.write(this.shareType, 1);
        _os.write(this.lessonId, 2);
    }


    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // When tags 1 or 2 are missing, the present field values serve as defaults, so a fresh
        // instance keeps 0 for both.
        this.shareType = _is.read(this.shareType, 1, false);
        this.lessonId = _is.read(this.lessonId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.shareType, "shareType");
        _ds.display(this.lessonId, "lessonId");
    }
}
