/*
 * Holds one page of room search results, a list of SearchRoomInfo entries plus a total count, and
 * maps them to JCE tags 0 and 2. readFrom relies on a static list holding one SearchRoomInfo
 * element to give the stream the element type. That list is built on first use and shared by all
 * instances. writeTo omits the list when it is null but always writes the count.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomPageInfoRsp extends JceStruct implements Cloneable {
    static ArrayList<SearchRoomInfo> cache_vRoomInfo;
    public ArrayList<SearchRoomInfo> vRoomInfo = null;
    /**
     * Written under tag 2, not 1. writeTo and readFrom both use 2, and changing either one alone
     * would break decoding.
     */
    public int iTotalNum = 0;

    public String className() {
        return "YaoGuo.GetRoomPageInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomPageInfoRsp";
    }

    public GetRoomPageInfoRsp() {
        setVRoomInfo(this.vRoomInfo);
        setITotalNum(this.iTotalNum);
    }

    public GetRoomPageInfoRsp(ArrayList<SearchRoomInfo> vRoomInfo, int iTotalNum) {
        setVRoomInfo(vRoomInfo);
        setITotalNum(iTotalNum);
    }

    public ArrayList<SearchRoomInfo> getVRoomInfo() {
        return this.vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<SearchRoomInfo> vRoomInfo) {
        this.vRoomInfo = vRoomInfo;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomPageInfoRsp t = (GetRoomPageInfoRsp) o;
        if (JceUtil.equals(this.vRoomInfo, t.vRoomInfo) && JceUtil.equals(this.iTotalNum, t.iTotalNum)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 for any instance, so the hash never depends on the list
     * or the count.
     */
    public int hashCode() {
        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tag 1 is unused here. When vRoomInfo is null, only tag 2 appears in the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vRoomInfo != null) {
            _os.write(this.vRoomInfo, 0);
        }
        _os.write(this.iTotalNum, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vRoomInfo == null) {
            cache_vRoomInfo = new ArrayList<>();
            // prototype element tells the reader which type the list holds
            SearchRoomInfo sampleRoomInfo = new SearchRoomInfo();
            cache_vRoomInfo.add(sampleRoomInfo);
        }
        // The raw ArrayList cast relies on the stream building the list from the cached template's
        // element type.
        setVRoomInfo((ArrayList) _is.read(cache_vRoomInfo, 0, false));
        setITotalNum(_is.read(this.iTotalNum, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRoomInfo, "vRoomInfo");
        _ds.display(this.iTotalNum, "iTotalNum");
    }
}
