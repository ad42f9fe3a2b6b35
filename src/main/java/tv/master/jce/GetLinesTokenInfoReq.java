/*
 * Request struct with a UserId (tag 0) and two longs, lAUid (tag 1) and lRoomId (tag 2), in the
 * JCE tagged format. writeTo skips tId when it is null but always writes both longs. readFrom
 * reads tags 0, 1 and 2 in ascending order, decoding tId through a shared static UserId prototype
 * and using each long's current value as its default. equals compares all three fields, and clone
 * is shallow.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLinesTokenInfoReq extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public UserId tId = null;
    public long lAUid = 0L;
    public long lRoomId = 0L;

    public GetLinesTokenInfoReq() {
        this.tId = null;
        this.lAUid = 0L;
        this.lRoomId = 0L;
    }

    public java.lang.String className() {
        return "YaoGuo.GetLinesTokenInfoReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLinesTokenInfoReq";
    }


    public GetLinesTokenInfoReq(UserId tId, long lAUid, long lRoomId) {
        this.tId = tId;
        this.lAUid = lAUid;
        this.lRoomId = lRoomId;
    }


    public UserId getTId() {
        return tId;
    }


    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public long getLAUid() {
        return lAUid;
    }


    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }


    public long getLRoomId() {
        return lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetLinesTokenInfoReq t = (GetLinesTokenInfoReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                        JceUtil.equals(this.lAUid, t.lAUid) &&
                        JceUtil.equals(this.lRoomId, t.lRoomId));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Created once, on the first readFrom of any instance, and reused as the type template for tag
     * 0.
     */
    static UserId cache_tId;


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
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Example: with tId null, lAUid 5 and lRoomId 9, only tags 1 and 2 are written; reading
        // that into a new instance gives 5 and 9, while tId comes from a missing optional tag.
        _os.write(this.lAUid, 1);
        _os.write(this.lRoomId, 2);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // The field's current value is the default, so a new instance keeps 0L if tag 1 is absent;
        // the same holds for lRoomId at tag 2.
        this.setLAUid(_is.read(this.lAUid, 1, false));
        this.setLRoomId(_is.read(this.lRoomId, 2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields are printed in tag order, each under its own name, at indentation _level.
        _ds.display(this.tId, "tId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lRoomId, "lRoomId");
    }

}
