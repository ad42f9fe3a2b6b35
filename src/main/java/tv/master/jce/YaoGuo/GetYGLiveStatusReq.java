/*
 * Request struct that carries a UserId and three numeric values and is serialized with JCE under
 * tags 0 to 3. writeTo and readFrom must keep the same tag for each field, since the tag, not the
 * declaration order, identifies each value on the wire. equals and display cover the same four
 * fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveStatusReq extends JceStruct implements Cloneable {
    /**
     * Prototype that tells the input stream to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Fields are declared in a different order from the tags, which follow writeTo: tId 0, lLiveId
     * 1, iLessonId 2, lRoomId 3.
     */
    public int iLessonId = 0;
    public long lLiveId = 0;
    public long lRoomId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetYGLiveStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveStatusReq";
    }

    public GetYGLiveStatusReq() {
    }

    public GetYGLiveStatusReq(UserId tId, long lLiveId, int iLessonId, long lRoomId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveStatusReq t = (GetYGLiveStatusReq) o;
        // All four serialized fields must match for equality.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lLiveId, t.lLiveId) || !JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares the same UserId in tId.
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

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out; the three primitives are always written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        _os.write(this.iLessonId, 2);
        _os.write(this.lRoomId, 3);
    }

    public void readFrom(JceInputStream _is) {
        // required=false on every read, so a missing primitive tag keeps the field's current
        // value, which is 0 on a new object.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.iLessonId = _is.read(this.iLessonId, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
    }
}
