/*
 * Wraps a single LiveRoomBaseInfo as a JCE struct under tag 0. readFrom decodes it using the
 * static cache_tInfo as the sample type. writeTo, equals and display each handle only that one
 * field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ChangeRoomInfoEventNotyfyReq extends JceStruct implements Cloneable {
    /**
     * Static sample shared by all instances, used only as the template passed to the stream in
     * readFrom.
     */
    static LiveRoomBaseInfo cache_tInfo = new LiveRoomBaseInfo();
    /**
     * Null by default, so a freshly built instance serializes to no tags at all.
     */
    public LiveRoomBaseInfo tInfo = null;

    public String className() {
        return "YaoGuo.ChangeRoomInfoEventNotyfyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChangeRoomInfoEventNotyfyReq";
    }

    public ChangeRoomInfoEventNotyfyReq() {
    }

    public ChangeRoomInfoEventNotyfyReq(LiveRoomBaseInfo tInfo) {
        this.tInfo = tInfo;
    }

    public LiveRoomBaseInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LiveRoomBaseInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeRoomInfoEventNotyfyReq tmp = (ChangeRoomInfoEventNotyfyReq) o;
        if (JceUtil.equals(this.tInfo, tmp.tInfo)) {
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

    /**
     * The copy is shallow and holds the same LiveRoomBaseInfo object as the original.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * When tInfo is null nothing is written, so the output is empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tInfo != null) {
            _os.write(this.tInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tInfo = (LiveRoomBaseInfo) _is.read(cache_tInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tInfo, "tInfo");
    }
}
