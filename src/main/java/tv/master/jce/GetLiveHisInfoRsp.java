/*
 * Holds a list of LiveHisInfo entries as a JCE message: writeTo encodes the list under tag 0, and
 * readFrom decodes it from the same tag. readFrom needs a static prototype list so that the stream
 * reader knows which element type to build. display prints the list for logging.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 返回消息包含数据采集点列表
 */
public final class GetLiveHisInfoRsp extends JceStruct implements Cloneable {


    /**
     * Null by default. A null list is left out of the encoded output entirely.
     */
    public ArrayList<tv.master.jce.LiveHisInfo> vInfo = null;




    public String className() {
        return "YaoGuo.GetLiveHisInfoRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveHisInfoRsp";
    }



    /**
     * Passes the field's own initial value back through the setter, so a new instance starts with
     * vInfo null.
     */
    public GetLiveHisInfoRsp() {
        this.setVInfo(this.vInfo);
    }

    public GetLiveHisInfoRsp(ArrayList<tv.master.jce.LiveHisInfo> vInfo) {
        this.setVInfo(vInfo);
    }



    public ArrayList<tv.master.jce.LiveHisInfo> getVInfo() {
        return this.vInfo;
    }


    public void setVInfo(ArrayList<tv.master.jce.LiveHisInfo> vInfo) {
        this.vInfo = vInfo;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveHisInfoRsp t = (GetLiveHisInfoRsp) o;
        return (
            JceUtil.equals(this.vInfo, t.vInfo)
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
        return (GetLiveHisInfoRsp) o;
    }

    /**
     * Only tag 0 exists in this message, so an instance with a null list encodes to nothing.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vInfo) {
            _os.write(this.vInfo, 0);
        }
    }


    /**
     * Prototype list holding one empty LiveHisInfo, built on the first readFrom and shared by all
     * instances. Generic types are erased at runtime, so this sample element is what tells the
     * reader which type to decode.
     */
    static ArrayList<tv.master.jce.LiveHisInfo> cache_vInfo;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<tv.master.jce.LiveHisInfo>();
            tv.master.jce.LiveHisInfo inner =  new tv.master.jce.LiveHisInfo() ;
            cache_vInfo.add(inner);
        }
        // Tag 0 is read as optional (false), so a stream without it is accepted.
        this.setVInfo(
                (ArrayList<tv.master.jce.LiveHisInfo>) _is.read(cache_vInfo, 0, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vInfo, "vInfo");
    }

}
