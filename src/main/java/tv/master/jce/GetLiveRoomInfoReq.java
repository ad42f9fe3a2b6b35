/*
 * Encodes a request of a UserId and two longs, lRoomId and lPid, as JCE fields at tags 0, 1 and 2,
 * and decodes them back in the same ascending order. writeTo drops tId when it is null but writes
 * both longs every time. readFrom reads tId through a static empty template that is created on
 * first use and shared. equals compares all three fields, and display prints each one with its
 * label.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 
 * 获取房间基础信息
 */
public final class GetLiveRoomInfoReq extends JceStruct implements Cloneable {


    /**
     * Optional: a null value leaves tag 0 out of the encoded message.
     */
    public tv.master.jce.UserId tId = null;




    public long lRoomId = 0L;




    public long lPid = 0L;




    /**
     * Returns the IDL-module name. fullClassName gives the Java package path for the same type.
     */
    public String className() {
        return "YaoGuo.GetLiveRoomInfoReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveRoomInfoReq";
    }



    /**
     * Re-applies the initializers through the setters, so a fresh request has tId null and both
     * longs 0.
     */
    public GetLiveRoomInfoReq() {
        this.setTId(this.tId);
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
    }

    public GetLiveRoomInfoReq(tv.master.jce.UserId tId, long lRoomId, long lPid) {
        this.setTId(tId);
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
    }



    public tv.master.jce.UserId getTId() {
        return this.tId;
    }


    public void setTId(tv.master.jce.UserId tId) {
        this.tId = tId;
    }



    public long getLRoomId() {
        return this.lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }



    public long getLPid() {
        return this.lPid;
    }


    public void setLPid(long lPid) {
        this.lPid = lPid;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveRoomInfoReq t = (GetLiveRoomInfoReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) &&
            JceUtil.equals(this.lRoomId, t.lRoomId) &&
            JceUtil.equals(this.lPid, t.lPid)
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
        return (GetLiveRoomInfoReq) o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Example: lRoomId 5 and lPid 0 still produce two entries, tag 1 with 5 and tag 2 with 0,
        // because primitives are never skipped.
        _os.write(this.lRoomId, 1);
        _os.write(this.lPid, 2);
    }


    /**
     * Empty UserId handed to the reader as the template for tag 0, built once for the class.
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
        // The existing value doubles as the default, so a stream lacking tag 1 or 2 leaves that
        // field unchanged.
        this.setLRoomId(
                _is.read(this.lRoomId, 1, false)
        );
        this.setLPid(
                _is.read(this.lPid, 2, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
    }

}
