/*
 * Wraps a single LiveRoomBaseInfo as a JCE message at tag 0. writeTo omits it when it is null, and
 * readFrom decodes it with the help of a shared empty template. equals and display each cover that
 * one field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 *获取房间基础信息
 */
public final class GetLiveRoomInfoRsp extends JceStruct implements Cloneable {


    /**
     * Null until set. While null, nothing is written, so the encoded message is empty.
     */
    public LiveRoomBaseInfo tRoomInfo = null;




    public String className() {
        return "YaoGuo.GetLiveRoomInfoRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveRoomInfoRsp";
    }



    /**
     * Feeds the initial null back through the setter, so a new response carries no room info.
     */
    public GetLiveRoomInfoRsp() {
        this.setTRoomInfo(this.tRoomInfo);
    }

    public GetLiveRoomInfoRsp(LiveRoomBaseInfo tRoomInfo) {
        this.setTRoomInfo(tRoomInfo);
    }



    public LiveRoomBaseInfo getTRoomInfo() {
        return this.tRoomInfo;
    }


    public void setTRoomInfo(LiveRoomBaseInfo tRoomInfo) {
        this.tRoomInfo = tRoomInfo;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveRoomInfoRsp t = (GetLiveRoomInfoRsp) o;
        return (
            JceUtil.equals(this.tRoomInfo, t.tRoomInfo)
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
        return (GetLiveRoomInfoRsp) o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tRoomInfo) {
            _os.write(this.tRoomInfo, 0);
        }
    }


    /**
     * Template instance passed to the reader for tag 0. It is created on the first readFrom and
     * then shared by every instance of this class.
     */
    static LiveRoomBaseInfo cache_tRoomInfo;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new LiveRoomBaseInfo() ;
        }
        // Tag 0 is optional here, so input lacking it is accepted rather than rejected.
        this.setTRoomInfo(
                (LiveRoomBaseInfo) _is.read(cache_tRoomInfo, 0, false)
        );
    }

    /**
     * Prints tRoomInfo under its label at the given indent level into the supplied builder.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRoomInfo, "tRoomInfo");
    }

}
