/*
 * Request carrying a UserId at JCE tag 0 plus two ints, offset at tag 1 and size at tag 2. writeTo
 * omits tId when it is null but writes both ints on every call, and readFrom reads all three tags
 * as optional in tag order. The code puts no limits on offset or size: zero or negative values are
 * stored and sent as given. For example, offset 20 and size 10 go out as the ints 20 and 10 under
 * tags 1 and 2.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetHotReplayLessonByPageReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * No range check here or in the setter; any int, including negatives, is serialized unchanged.
     */
    public int offset = 0;
    public int size = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetHotReplayLessonByPageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetHotReplayLessonByPageReq";
    }

    public GetHotReplayLessonByPageReq() {
    }

    /**
     * Parameter order matches tag order 0, 1, 2, which readFrom and writeTo also follow.
     */
    public GetHotReplayLessonByPageReq(UserId tId, int offset, int size) {
        this.tId = tId;
        this.offset = offset;
        this.size = size;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetHotReplayLessonByPageReq t = (GetHotReplayLessonByPageReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.offset, t.offset) && JceUtil.equals(this.size, t.size);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Shallow copy: offset and size are copied by value, while tId is shared with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Written even when zero, so a default request still sends offset 0 and size 0.
        _os.write(this.offset, 1);
        _os.write(this.size, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Current values are the fallbacks, so a missing tag 1 or 2 leaves offset or size as they
        // were before the call.
        this.offset = _is.read(this.offset, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.offset, "offset");
        _ds.display(this.size, "size");
    }
}
