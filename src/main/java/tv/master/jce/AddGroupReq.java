/*
 * Pairs a UserId with a LiveGroupBaseInfo as a JCE struct and serializes both as nested structs
 * under tags 0 and 1. writeTo leaves out whichever one is null, and readFrom reads both back as
 * optional. The two static cache_ fields are shared by every instance and created on the first
 * readFrom. They are handed to the input stream as instances of the nested types.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddGroupReq extends JceStruct implements Cloneable {
    /**
     * Shared across all instances and created lazily in readFrom. It is only used as the type to
     * decode tag 0 into.
     */
    static UserId cache_tId;
    static LiveGroupBaseInfo cache_tGroupInfo;
    public UserId tId = null;
    public LiveGroupBaseInfo tGroupInfo = null;

    public String className() {
        return "YaoGuo.AddGroupReq";
    }

    public String fullClassName() {
        return "tv.master.jce.AddGroupReq";
    }

    /**
     * Both fields start as null, so a default instance writes nothing at all in writeTo.
     */
    public AddGroupReq() {
        setTId(this.tId);
        setTGroupInfo(this.tGroupInfo);
    }

    public AddGroupReq(UserId tId, LiveGroupBaseInfo tGroupInfo) {
        setTId(tId);
        setTGroupInfo(tGroupInfo);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public LiveGroupBaseInfo getTGroupInfo() {
        return this.tGroupInfo;
    }

    public void setTGroupInfo(LiveGroupBaseInfo tGroupInfo) {
        this.tGroupInfo = tGroupInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddGroupReq t = (AddGroupReq) o;
        // Equality depends on the nested types' own equals, reached through JceUtil.equals.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tGroupInfo, t.tGroupInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null field keeps writeTo from passing null to the stream. The reader then
        // treats tag 0 as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tGroupInfo != null) {
            _os.write(this.tGroupInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template must exist before the read call, because the stream is given an instance of
        // the nested type to decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_tGroupInfo == null) {
            cache_tGroupInfo = new LiveGroupBaseInfo();
        }
        setTGroupInfo((LiveGroupBaseInfo) _is.read(cache_tGroupInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tGroupInfo, "tGroupInfo");
    }
}
