/*
 * Wraps a single LiveRoomBaseInfo so it can be encoded and decoded as a Jce struct under tag 0.
 * writeTo emits the field only when it is non-null. readFrom decodes it against the static
 * cache_tInfo template, which is created on the first read and shared by all instances. clone
 * copies the reference, so a clone and its original share one LiveRoomBaseInfo.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChangeRoomInfoEventNotyfyReq extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.ChangeRoomInfoEventNotyfyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.ChangeRoomInfoEventNotyfyReq";
    }

    public ChangeRoomInfoEventNotyfyReq() {
        // Passes the null default through the setter, so a new wrapper holds no room info until
        // one is set or read.
        setTInfo(this.tInfo);
    }

    public ChangeRoomInfoEventNotyfyReq(LiveRoomBaseInfo tInfo) {
        setTInfo(tInfo);
    }

    public LiveRoomBaseInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LiveRoomBaseInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        ChangeRoomInfoEventNotyfyReq t = (ChangeRoomInfoEventNotyfyReq)o;
        // Equality rests wholly on tInfo, so two distinct wrappers are equal whenever their room
        // infos compare equal.
        return (JceUtil.equals(this.tInfo, t.tInfo));
    }
    public Object clone() { Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o; }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tInfo writes nothing, so the encoded struct has no fields at all.
        if (this.tInfo != null)
            _os.write(this.tInfo, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tInfo == null) {
            cache_tInfo = new LiveRoomBaseInfo();
        }
        setTInfo((LiveRoomBaseInfo)_is.read(cache_tInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tInfo, "tInfo");
    }

    public LiveRoomBaseInfo tInfo = null;

    /**
     * Shared template for decoding tag 0, built lazily by readFrom.
     */
    static LiveRoomBaseInfo cache_tInfo;
}
