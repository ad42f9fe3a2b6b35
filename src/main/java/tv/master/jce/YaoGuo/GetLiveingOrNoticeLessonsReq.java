/*
 * Holds a paged request: a tId struct plus an int offset and size, serialized through JCE with tId
 * at tag 0, offset at tag 1 and size at tag 2. writeTo and readFrom mirror each other by those tag
 * numbers, so renumbering one side without the other breaks decoding on the peer. offset and size
 * are stored and sent as given, with no range check, so negative or zero values pass through
 * unchanged.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveingOrNoticeLessonsReq extends JceStruct implements Cloneable{
    /**
     * Type template given to the stream when reading tag 0, so that it builds a UserId there;
     * shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int offset = 0;
    public int size = 0;
    public GetLiveingOrNoticeLessonsReq() {
    }
    public GetLiveingOrNoticeLessonsReq(UserId tId, int offset, int size) {
        this.tId = tId;
        this.offset = offset;
        this.size = size;
    }
    public String className() {
        return "YaoGuo.GetLiveingOrNoticeLessonsReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveingOrNoticeLessonsReq";
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public int getOffset() {
        return offset;
    }
    public void setOffset(int offset) {
        this.offset = offset;
    }
    public int getSize() {
        return size;
    }
    public void setSize(int size) {
        this.size = size;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveingOrNoticeLessonsReq tmp = (GetLiveingOrNoticeLessonsReq) o;
        return JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.offset, tmp.offset) && JceUtil.equals(this.size, tmp.size);
    }
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId leaves tag 0 out; offset and size are always written, even when they
        // are 0.
        if (this.tId != null) {
            _os.write((JceStruct)tId, 0);
        }
        _os.write(offset, 1);
        _os.write(size, 2);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) (_is.read(cache_tId, 0, false));
        // Each int read falls back to the field's current value when its tag is missing. For
        // example, a stream carrying only tag 2 = 20 yields offset 0 and size 20 on a new object.
        this.offset = _is.read(this.offset, 1, false);
        this.size = _is.read(this.size, 2, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tId, "tId");
        _ds.display(offset, "offset");
        _ds.display(size, "size");
    }

}
