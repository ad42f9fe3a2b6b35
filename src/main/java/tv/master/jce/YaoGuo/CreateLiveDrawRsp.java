/*
 * Response to live-draw creation that wraps a single LiveDrawBaseInfo on Jce tag 0. writeTo leaves
 * the tag out when drawInfo is null, and readFrom decodes it as optional through the static
 * cache_drawInfo prototype.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CreateLiveDrawRsp extends JceStruct implements Cloneable {
    /**
     * Static prototype naming the struct type read on tag 0; it is shared by every instance of
     * this class.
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
        // Equality rests only on drawInfo, which is compared through JceUtil.equals.
        if (JceUtil.equals(this.drawInfo, t.drawInfo)) {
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
            // Shallow copy, so the clone and the original refer to the same drawInfo object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.drawInfo != null) {
            // The cast selects the JceStruct overload of write, so drawInfo is encoded as a nested
            // struct.
            _os.write((JceStruct) this.drawInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.drawInfo = (LiveDrawBaseInfo) _is.read(cache_drawInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.drawInfo, "drawInfo");
    }
}
