/*
 * Models a response that maps integer keys to lists of CdnLineInfo, together with two int bit-rate
 * defaults, a live flag and a LiveBaseInfo, encoded as JCE fields at tags 0 through 4. writeTo and
 * readFrom must agree on those tags. The two reference fields are written only when non-null,
 * while the three primitives are always written. readFrom relies on two lazily built static
 * prototypes that give the reader the map and struct types. equals checks all five fields, and
 * display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 返回多线路信息
 */
public final class GetLiveInfoRsp extends JceStruct implements Cloneable {


    /**
     * Each key maps to a list of CdnLineInfo. A null map leaves tag 0 out of the output.
     */
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;




    public int iWebDefaultBitRate = 0;




    public int iMobileDefaultBitRate = 0;




    /**
     * Starts as true, unlike the other primitives, and readFrom keeps this value when tag 3 is
     * absent.
     */
    public boolean bLiving = true;




    public LiveBaseInfo tLiveBaseInfo = null;




    public String className() {
        return "YaoGuo.GetLiveInfoRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveInfoRsp";
    }



    /**
     * Routes each field initializer through its setter, leaving bLiving true and the other fields
     * zero or null.
     */
    public GetLiveInfoRsp() {
        this.setMLineInfo(this.mLineInfo);
        this.setIWebDefaultBitRate(this.iWebDefaultBitRate);
        this.setIMobileDefaultBitRate(this.iMobileDefaultBitRate);
        this.setBLiving(this.bLiving);
        this.setTLiveBaseInfo(this.tLiveBaseInfo);
    }

    public GetLiveInfoRsp(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, int iWebDefaultBitRate, int iMobileDefaultBitRate, boolean bLiving, LiveBaseInfo tLiveBaseInfo) {
        this.setMLineInfo(mLineInfo);
        this.setIWebDefaultBitRate(iWebDefaultBitRate);
        this.setIMobileDefaultBitRate(iMobileDefaultBitRate);
        this.setBLiving(bLiving);
        this.setTLiveBaseInfo(tLiveBaseInfo);
    }



    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }


    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }



    public int getIWebDefaultBitRate() {
        return this.iWebDefaultBitRate;
    }


    public void setIWebDefaultBitRate(int iWebDefaultBitRate) {
        this.iWebDefaultBitRate = iWebDefaultBitRate;
    }



    public int getIMobileDefaultBitRate() {
        return this.iMobileDefaultBitRate;
    }


    public void setIMobileDefaultBitRate(int iMobileDefaultBitRate) {
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
    }



    public boolean getBLiving() {
        return this.bLiving;
    }


    public void setBLiving(boolean bLiving) {
        this.bLiving = bLiving;
    }



    public LiveBaseInfo getTLiveBaseInfo() {
        return this.tLiveBaseInfo;
    }


    public void setTLiveBaseInfo(LiveBaseInfo tLiveBaseInfo) {
        this.tLiveBaseInfo = tLiveBaseInfo;
    }




    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveInfoRsp t = (GetLiveInfoRsp) o;
        return (
            JceUtil.equals(this.mLineInfo, t.mLineInfo) &&
            JceUtil.equals(this.iWebDefaultBitRate, t.iWebDefaultBitRate) &&
            JceUtil.equals(this.iMobileDefaultBitRate, t.iMobileDefaultBitRate) &&
            JceUtil.equals(this.bLiving, t.bLiving) &&
            JceUtil.equals(this.tLiveBaseInfo, t.tLiveBaseInfo)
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
        return (GetLiveInfoRsp) o;
    }

    /**
     * Fields are written in ascending tag order, and readFrom reads them back in that same order.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mLineInfo) {
            _os.write(this.mLineInfo, 0);
        }
        _os.write(this.iWebDefaultBitRate, 1);
        _os.write(this.iMobileDefaultBitRate, 2);
        // Written even when false, so a reader whose default is true still sees the sender's
        // value.
        _os.write(this.bLiving, 3);
        if (null != this.tLiveBaseInfo) {
            _os.write(this.tLiveBaseInfo, 4);
        }
    }


    /**
     * Prototype map with one entry: key 0 mapped to a one-element list holding an empty
     * CdnLineInfo. It exists only to give the reader the key, list and element types, which
     * erasure would otherwise hide.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo;

    /**
     * Empty LiveBaseInfo used as the read template for tag 4, shared by all instances.
     */
    static LiveBaseInfo cache_tLiveBaseInfo;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mLineInfo == null) {
            cache_mLineInfo = new HashMap<Integer, ArrayList<CdnLineInfo>>();
            Integer k0 =  0 ;
            ArrayList<CdnLineInfo> v0 = new ArrayList<CdnLineInfo>();
            CdnLineInfo v0_0 =  new CdnLineInfo() ;
            v0.add(v0_0);
            cache_mLineInfo.put(k0, v0);
        }
        // Unchecked cast: the reader builds the map from the prototype's key and value types.
        this.setMLineInfo(
                (Map<Integer, ArrayList<CdnLineInfo>>) _is.read(cache_mLineInfo, 0, false)
        );
        this.setIWebDefaultBitRate(
                _is.read(this.iWebDefaultBitRate, 1, false)
        );
        this.setIMobileDefaultBitRate(
                _is.read(this.iMobileDefaultBitRate, 2, false)
        );
        // Example: on a new instance bLiving is true, so a stream holding tags 0, 1, 2 and 4 but
        // not 3 leaves it true. A stream with tag 3 set to false turns it false.
        this.setBLiving(
                _is.read(this.bLiving, 3, false)
        );
        // Built only on the first call. It sits here so the tag 4 read follows the tag 3 read,
        // keeping the ascending order used by writeTo.
        if (cache_tLiveBaseInfo == null) {
            cache_tLiveBaseInfo = new LiveBaseInfo() ;
        }
        this.setTLiveBaseInfo(
                (LiveBaseInfo) _is.read(cache_tLiveBaseInfo, 4, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mLineInfo, "mLineInfo");
        _ds.display(this.iWebDefaultBitRate, "iWebDefaultBitRate");
        _ds.display(this.iMobileDefaultBitRate, "iMobileDefaultBitRate");
        _ds.display(this.bLiving, "bLiving");
        _ds.display(this.tLiveBaseInfo, "tLiveBaseInfo");
    }

}
