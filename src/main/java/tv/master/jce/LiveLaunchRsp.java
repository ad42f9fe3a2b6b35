/*
 * Carries the server's reply to a live launch as a Jce struct: a launch identifier, server time, a
 * list of usable proxies, an access value and the client's resolved location and IP. writeTo emits
 * the nine fields under tags 0 to 8, and readFrom reads them back under the same tags, so adding
 * or reordering a field means changing both together. equals compares all nine fields, and display
 * prints them in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 直播启动响应
 */
public final class LiveLaunchRsp extends JceStruct implements Cloneable {

    /**
     * 本次启动唯一标识
     */
    public String sGuid = "";

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    /**
     * 服务器时间
     */
    public int iTime = 0;

    public int getITime() {
        return iTime;
    }

    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    /**
     * 可用的直播proxy列表
     */
    public ArrayList<LiveProxyValue> vProxyList = null;

    public ArrayList<LiveProxyValue> getVProxyList() {
        return vProxyList;
    }

    public void setVProxyList(ArrayList<LiveProxyValue> vProxyList) {
        this.vProxyList = vProxyList;
    }

    /**
     * 接入限制
     */
    public int eAccess = 0;

    public int getEAccess() {
        return eAccess;
    }

    public void setEAccess(int eAccess) {
        this.eAccess = eAccess;
    }

    /**
     * 国家码
     */
    public String sCountryCode = "";

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    /**
     * 国家
     */
    public String sCountry = "";

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    /**
     * 省
     */
    public String sProvince = "";

    public String getSProvince() {
        return sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    /**
     * 市
     */
    public String sCity = "";

    public String getSCity() {
        return sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    /**
     * 登陆客户端ip
     */
    public String sUserIp = "";

    public String getSUserIp() {
        return sUserIp;
    }

    public void setSUserIp(String sUserIp) {
        this.sUserIp = sUserIp;
    }

    /**
     * Re-sets every field from its own initial value; the strings start empty and the proxy list
     * starts null.
     */
    public LiveLaunchRsp() {
        setSGuid(this.sGuid);
        setITime(this.iTime);
        setVProxyList(this.vProxyList);
        setEAccess(this.eAccess);
        setSCountryCode(this.sCountryCode);
        setSCountry(this.sCountry);
        setSProvince(this.sProvince);
        setSCity(this.sCity);
        setSUserIp(this.sUserIp);
    }

    public LiveLaunchRsp(String sGuid, int iTime, ArrayList<LiveProxyValue> vProxyList, int eAccess, String sCountryCode, String sCountry, String sProvince, String sCity, String sUserIp) {
        setSGuid(sGuid);
        setITime(iTime);
        setVProxyList(vProxyList);
        setEAccess(eAccess);
        setSCountryCode(sCountryCode);
        setSCountry(sCountry);
        setSProvince(sProvince);
        setSCity(sCity);
        setSUserIp(sUserIp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveLaunchRsp t = (LiveLaunchRsp) o;

        // Equal only when all nine fields match; the proxy list is compared as a whole through
        // JceUtil.equals.
        return (JceUtil.equals(this.sGuid, t.sGuid)) && (JceUtil.equals(this.iTime, t.iTime)) && (JceUtil.equals(this.vProxyList, t.vProxyList)) && (JceUtil.equals(this.eAccess, t.eAccess)) && (JceUtil.equals(this.sCountryCode, t.sCountryCode)) && (JceUtil.equals(this.sCountry, t.sCountry)) && (JceUtil.equals(this.sProvince, t.sProvince)) && (JceUtil.equals(this.sCity, t.sCity)) && (JceUtil.equals(this.sUserIp, t.sUserIp));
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
            // Shallow copy: the clone shares the same proxy list object and strings with the
            // original, so mutating the list affects both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and a null list are skipped rather than written, so the receiver sees those
        // tags as missing; the two int fields at tags 1 and 3 are always written.
        if (null != this.sGuid) {
            _os.write(this.sGuid, 0);
        }

        _os.write(this.iTime, 1);

        if (null != this.vProxyList) {
            _os.write(this.vProxyList, 2);
        }

        _os.write(this.eAccess, 3);

        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 4);
        }

        if (null != this.sCountry) {
            _os.write(this.sCountry, 5);
        }

        if (null != this.sProvince) {
            _os.write(this.sProvince, 6);
        }

        if (null != this.sCity) {
            _os.write(this.sCity, 7);
        }

        if (null != this.sUserIp) {
            _os.write(this.sUserIp, 8);
        }
    }

    /**
     * Holds a single placeholder LiveProxyValue, created on first read and shared by all
     * instances; the stream uses it to learn the element type of the list at tag 2.
     */
    static ArrayList<LiveProxyValue> vProxyListCache;

    @Override
    public void readFrom(JceInputStream _is) {

        // Strings are read with readString rather than with a fallback value, so whatever the
        // stream returns for an absent tag replaces the empty default.
        setSGuid(_is.readString(0, false));

        setITime(_is.read(this.iTime, 1, false));

        // Filling the cache only when it is null keeps one template for the whole class instead of
        // building a list on every read.
        if (null == vProxyListCache) {
            vProxyListCache = new ArrayList<LiveProxyValue>();
            LiveProxyValue proxyValue = new LiveProxyValue();
            vProxyListCache.add(proxyValue);
        }
        // read returns Object, so the result is cast back to the list type.
        setVProxyList((ArrayList<LiveProxyValue>) _is.read(vProxyListCache, 2, false));

        // Tag 3 must match the tag eAccess is written under in writeTo.
        setEAccess(_is.read(this.eAccess, 3, false));

        setSCountryCode(_is.readString(4, false));

        setSCountry(_is.readString(5, false));

        setSProvince(_is.readString(6, false));

        setSCity(_is.readString(7, false));

        setSUserIp(_is.readString(8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lines are written into the caller's StringBuilder at the given nesting level, one per
        // field with its name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(sGuid, "sGuid");
        _ds.display(iTime, "iTime");
        _ds.display(vProxyList, "vProxyList");
        _ds.display(eAccess, "eAccess");
        _ds.display(sCountryCode, "sCountryCode");
        _ds.display(sCountry, "sCountry");
        _ds.display(sProvince, "sProvince");
        _ds.display(sCity, "sCity");
        _ds.display(sUserIp, "sUserIp");
    }

    /**
     * Returns the struct's protocol-level name, while fullClassName returns the Java class name.
     */
    public String className() {
        return "YaoGuo.LiveLaunchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveLaunchRsp";
    }
}
