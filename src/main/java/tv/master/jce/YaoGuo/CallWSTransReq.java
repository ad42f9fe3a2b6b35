/*
 * Carries three long identifiers in a request and converts them to and from the Jce tagged binary
 * format. writeTo emits lPid, lRoomId and lCourseId under tags 0, 1 and 2, and readFrom reads
 * those same tags back. The tag numbers are therefore the wire contract shared by the sending and
 * receiving sides. display renders the fields as named text for logging, and equals compares the
 * three values one by one through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CallWSTransReq extends JceStruct
        implements Cloneable {
    /**
     * All three identifiers start at zero, and that is what writeTo sends for any field whose
     * setter was never called.
     */
    public CallWSTransReq() {
        lPid = 0L;
        lRoomId = 0L;
        lCourseId = 0L;
    }

    public CallWSTransReq(long lPid, long lRoomId, long lCourseId) {
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lCourseId = lCourseId;
    }

    public String className() {
        return "YaoGuo.CallWSTransReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CallWSTransReq";
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLCourseId() {
        return lCourseId;
    }

    public void setLCourseId(long lCourseId) {
        this.lCourseId = lCourseId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CallWSTransReq t = (tv.master.jce.YaoGuo.CallWSTransReq) o;
        return (JceUtil.equals(lPid, t.lPid)) && (JceUtil.equals(lRoomId, t.lRoomId)) && (JceUtil.equals(lCourseId, t.lCourseId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Every field is a primitive, so all three tags are always written. Each tag number must match
     * the one readFrom uses for the same field, or values land in the wrong field on decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lPid, 0);
        _os.write(lRoomId, 1);
        _os.write(lCourseId, 2);
    }

    /**
     * The current field value is passed in as the default and the false flag marks each tag
     * optional, so a message lacking a tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        lPid = _is.read(lPid, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        lCourseId = _is.read(lCourseId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lCourseId, "lCourseId");
    }

    public long lPid;

    public long lRoomId;

    public long lCourseId;
}
