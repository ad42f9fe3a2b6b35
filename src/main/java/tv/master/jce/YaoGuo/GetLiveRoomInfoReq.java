/*
 * Carries a request made of a tId struct and two longs, lRoomId and lPid, and converts it to and
 * from the JCE tag-based binary form. writeTo puts tId at tag 0, lRoomId at tag 1 and lPid at tag
 * 2, and readFrom reads the same tags back, so the two methods must change together. No tag is
 * required on read, and display prints the fields in that same tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomInfoReq extends JceStruct implements Cloneable{
    /**
     * Template handed to the input stream on read so it knows which struct type to decode for tag
     * 0; it is static and shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    public long lPid = 0;
    public GetLiveRoomInfoReq() {
    }
    public GetLiveRoomInfoReq(UserId tId, long lRoomId, long lPid) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.lPid = lPid;
    }
    public String className() {
        return "YaoGuo.GetLiveRoomInfoReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveRoomInfoReq";
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public long getLRoomId() {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLPid() {
        return lPid;
    }
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomInfoReq tmp = (GetLiveRoomInfoReq) o;
        return JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.lRoomId, tmp.lRoomId) && JceUtil.equals(this.lPid, tmp.lPid);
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
        // A null tId is skipped, so tag 0 is simply absent from the output while both longs are
        // still written.
        if (this.tId != null) {
            _os.write((JceStruct)tId, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(lPid, 2);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) (_is.read(cache_tId, 0, false));
        // Passing the current value as the default means a stream without tag 1 leaves lRoomId
        // unchanged, which is 0 on a freshly built object.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPid, "lPid");
    }

}
