/*
 * Response struct with two optional nested structs, a LiveDrawBaseInfo under tag 0 and a
 * LiveDrawStatusInfo under tag 1. Either may be null: writeTo leaves out each null one and
 * readFrom reads each tag on its own, so a reply can carry the draw info, the status, both or
 * neither. The two static cache instances are built at declaration and only serve readFrom as type
 * templates for the two tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetCurrentLiveDrawRsp extends JceStruct implements Cloneable {
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    static LiveDrawStatusInfo cache_statusInfo = new LiveDrawStatusInfo();
    public LiveDrawBaseInfo drawInfo = null;
    public LiveDrawStatusInfo statusInfo = null;

    public String className() {
        return "YaoGuo.GetCurrentLiveDrawRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetCurrentLiveDrawRsp";
    }

    public GetCurrentLiveDrawRsp() {
    }

    public GetCurrentLiveDrawRsp(LiveDrawBaseInfo drawInfo, LiveDrawStatusInfo statusInfo) {
        this.drawInfo = drawInfo;
        this.statusInfo = statusInfo;
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public void setDrawInfo(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    public LiveDrawStatusInfo getStatusInfo() {
        return this.statusInfo;
    }

    public void setStatusInfo(LiveDrawStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCurrentLiveDrawRsp t = (GetCurrentLiveDrawRsp) o;
        // Equal only when both nested structs match under JceUtil.equals.
        if (!JceUtil.equals(this.drawInfo, t.drawInfo) || !JceUtil.equals(this.statusInfo, t.statusInfo)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Each nested struct is written under its own fixed tag, so dropping one does not shift
        // the other: statusInfo stays at tag 1 even when drawInfo is null.
        if (this.drawInfo != null) {
            _os.write(this.drawInfo, 0);
        }
        if (this.statusInfo != null) {
            _os.write(this.statusInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, 0 then 1, the same order writeTo emits them in.
        this.drawInfo = (LiveDrawBaseInfo) _is.read(cache_drawInfo, 0, false);
        this.statusInfo = (LiveDrawStatusInfo) _is.read(cache_statusInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields are printed in tag order.
        _ds.display(this.drawInfo, "drawInfo");
        _ds.display(this.statusInfo, "statusInfo");
    }
}
