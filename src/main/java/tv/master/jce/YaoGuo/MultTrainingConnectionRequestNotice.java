package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * roomId is field 0, and the two URL strings are fields 1 and 2. writeTo and readFrom use the same
 * numbers.
 */
public final class MultTrainingConnectionRequestNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    /**
     * Both URLs start as "", so they are written unless the constructor or a setter sets them to
     * null.
     */
    public String pushUrl = "";
    public String pullUrl = "";

    public String className() {
        return "YaoGuo.MultTrainingConnectionRequestNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingConnectionRequestNotice";
    }

    public MultTrainingConnectionRequestNotice() {
    }

    public MultTrainingConnectionRequestNotice(long roomId, String pushUrl, String pullUrl) {
        this.roomId = roomId;
        this.pushUrl = pushUrl;
        this.pullUrl = pullUrl;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPullUrl() {
        return this.pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MultTrainingConnectionRequestNotice t = (MultTrainingConnectionRequestNotice) o;
        if (!e.a(this.roomId, t.roomId) || !e.a((Object) this.pushUrl, (Object) t.pushUrl) || !e.a((Object) this.pullUrl, (Object) t.pullUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        _os.a(this.roomId, 0);
        // Each URL is copied to a local and written only when non-null. A null URL leaves its
        // number out of the output.
        String pushUrlValue = this.pushUrl;
        if (pushUrlValue != null) {
            _os.c(pushUrlValue, 1);
        }
        String pullUrlValue = this.pullUrl;
        if (pullUrlValue != null) {
            _os.c(pullUrlValue, 2);
        }
    }

    @Override
    public void readFrom(c _is) {
        // All three reads pass false as their last argument. Only the roomId read also receives
        // the current field value.
        this.roomId = _is.a(this.roomId, 0, false);
        this.pushUrl = _is.a(1, false);
        this.pullUrl = _is.a(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.pushUrl, "pushUrl");
        _ds.a(this.pullUrl, "pullUrl");
    }
}
