package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response that wraps a single LiveDrawBaseInfo at tag 0.
 */
public final class CreateLiveDrawRsp extends JceStruct implements Cloneable {
    /**
     * Static instance shared by every readFrom call of this class for tag 0.
     */
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    public LiveDrawBaseInfo drawInfo = null;

    public String className() {
        return "YaoGuo.CreateLiveDrawRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CreateLiveDrawRsp";
    }

    public CreateLiveDrawRsp() {
    }

    public CreateLiveDrawRsp(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public void setDrawInfo(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateLiveDrawRsp t = (CreateLiveDrawRsp) o;
        // Two responses are equal when their drawInfo values match under e.a. o must be a
        // CreateLiveDrawRsp or the cast throws.
        if (e.a(this.drawInfo, t.drawInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        // When drawInfo is null nothing is written, so the output is empty.
        if (this.drawInfo != null) {
            _os.a((JceStruct) this.drawInfo, 0);
        }
    }

    public void readFrom(c _is) {
        this.drawInfo = (LiveDrawBaseInfo) _is.b(cache_drawInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a((JceStruct) this.drawInfo, "drawInfo");
    }
}
