/*
 * Holds a request made of a UserId and two long values, and converts it to and from the JCE tagged
 * binary form. writeTo emits tId at tag 0, lAUid at tag 1 and lRoomId at tag 2. readFrom reads the
 * same tags in the same ascending order, so the two methods must change together. equals compares
 * all three fields, and display prints them with their labels.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 
 * 获取直播基础信息
 */
public final class GetLiveInfoReq extends JceStruct implements Cloneable {


    /**
     * Optional: writeTo skips tag 0 when this is null.
     */
    public tv.master.jce.UserId tId = null;




    public long lAUid = 0L;




    public long lRoomId = 0L;




    /**
     * Returns the name qualified by the IDL module. fullClassName returns the Java package path
     * instead.
     */
    public String className() {
        return "YaoGuo.GetLiveInfoReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveInfoReq";
    }



    /**
     * Routes each field initializer through its setter, leaving tId null and both longs 0.
     */
    public GetLiveInfoReq() {
        this.setTId(this.tId);
        this.setLAUid(this.lAUid);
        this.setLRoomId(this.lRoomId);
    }

    public GetLiveInfoReq(tv.master.jce.UserId tId, long lAUid, long lRoomId) {
        this.setTId(tId);
        this.setLAUid(lAUid);
        this.setLRoomId(lRoomId);
    }



    public tv.master.jce.UserId getTId() {
        return this.tId;
    }


    public void setTId(tv.master.jce.UserId tId) {
        this.tId = tId;
    }



    public long getLAUid() {
        return this.lAUid;
    }


    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }



    public long getLRoomId() {
        return this.lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveInfoReq t = (GetLiveInfoReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) &&
            JceUtil.equals(this.lAUid, t.lAUid) &&
            JceUtil.equals(this.lRoomId, t.lRoomId)
        );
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
        } catch (CloneNotSupportedException ex) {
                        assert false; // 不可能
        }
        return (GetLiveInfoReq) o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The long fields have no null state, so tags 1 and 2 are always written, zeros included.
        _os.write(this.lAUid, 1);
        _os.write(this.lRoomId, 2);
    }


    /**
     * Empty UserId used as the read template for tag 0. It is created on the first readFrom and
     * shared across instances.
     */
    static tv.master.jce.UserId cache_tId;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new tv.master.jce.UserId() ;
        }
        this.setTId(
                (tv.master.jce.UserId) _is.read(cache_tId, 0, false)
        );
        // The current value is passed as the default, so if tag 1 is missing, lAUid keeps what it
        // held before the call (0 on a new instance).
        this.setLAUid(
                _is.read(this.lAUid, 1, false)
        );
        this.setLRoomId(
                _is.read(this.lRoomId, 2, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field under its name at the given indent level into the supplied builder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lRoomId, "lRoomId");
    }

}
