/*
 * Wraps a list of LiveRoomBaseInfo plus an int flag as a JCE message, with the list at tag 0 and
 * iEndFlag at tag 1. writeTo omits the list when it is null but always writes the flag. readFrom
 * decodes both tags as optional, using a lazily built one-element prototype list to learn the
 * element type. equals and display cover both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomInfoListRsp extends JceStruct implements Cloneable {


    /**
     * Null by default, in which case tag 0 is not written.
     */
    public ArrayList<LiveRoomBaseInfo> vRoomList = null;




    /**
     * Written at tag 1 even when it is 0.
     */
    public int iEndFlag = 0;




    public String className() {
        return "YaoGuo.GetLiveRoomInfoListRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveRoomInfoListRsp";
    }



    /**
     * Passes each field's initial value through its setter, giving a null list and a flag of 0.
     */
    public GetLiveRoomInfoListRsp() {
        this.setVRoomList(this.vRoomList);
        this.setIEndFlag(this.iEndFlag);
    }

    public GetLiveRoomInfoListRsp(ArrayList<LiveRoomBaseInfo> vRoomList, int iEndFlag) {
        this.setVRoomList(vRoomList);
        this.setIEndFlag(iEndFlag);
    }



    public ArrayList<LiveRoomBaseInfo> getVRoomList() {
        return this.vRoomList;
    }


    public void setVRoomList(ArrayList<LiveRoomBaseInfo> vRoomList) {
        this.vRoomList = vRoomList;
    }



    public int getIEndFlag() {
        return this.iEndFlag;
    }


    public void setIEndFlag(int iEndFlag) {
        this.iEndFlag = iEndFlag;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveRoomInfoListRsp t = (GetLiveRoomInfoListRsp) o;
        return (
            JceUtil.equals(this.vRoomList, t.vRoomList) &&
            JceUtil.equals(this.iEndFlag, t.iEndFlag)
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
        return (GetLiveRoomInfoListRsp) o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vRoomList) {
            _os.write(this.vRoomList, 0);
        }
        _os.write(this.iEndFlag, 1);
    }


    /**
     * Sample list holding a single empty LiveRoomBaseInfo, made on the first readFrom and shared
     * by all instances. Only its element type matters to the reader, not its contents.
     */
    static ArrayList<LiveRoomBaseInfo> cache_vRoomList;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vRoomList == null) {
            cache_vRoomList = new ArrayList<LiveRoomBaseInfo>();
            LiveRoomBaseInfo inner =  new LiveRoomBaseInfo() ;
            cache_vRoomList.add(inner);
        }
        // Unchecked cast: the reader builds the list from the prototype's element type.
        this.setVRoomList(
                (ArrayList<LiveRoomBaseInfo>) _is.read(cache_vRoomList, 0, false)
        );
        // If tag 1 is absent, the current iEndFlag is kept, which is 0 on a new instance.
        this.setIEndFlag(
                _is.read(this.iEndFlag, 1, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRoomList, "vRoomList");
        _ds.display(this.iEndFlag, "iEndFlag");
    }

}
