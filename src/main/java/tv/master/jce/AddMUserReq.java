/*
 * Wraps a single UserId as a JCE struct, serialized as a nested struct under tag 0. writeTo omits
 * it when null, and readFrom reads it back as optional using a static template. The template is
 * created on the first read and shared by all instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddMUserReq extends JceStruct implements Cloneable {
    /**
     * Class-wide template for decoding tag 0, created on the first readFrom and reused after that.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.AddMUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.AddMUserReq";
    }

    /**
     * tId starts as null, so a default instance serializes to an empty struct.
     */
    public AddMUserReq() {
        setTId(this.tId);
    }

    public AddMUserReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality rests entirely on the wrapped UserId's equals, reached through JceUtil.
        if (!JceUtil.equals(this.tId, ((AddMUserReq) o).tId)) {
            return false;
        }
        return true;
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
        // With a null tId nothing is written, and the receiver sees tag 0 as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template must be in place before the read, because the stream is given an instance
        // of UserId to decode tag 0 into.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
