/*
 * Carries a response of a map from Integer keys to CdnLineInfo lists, a boolean flag, a screenshot
 * address string and a lesson id. writeTo and readFrom pair them with tags 0 to 3, writing the map
 * and the String only when non-null. A static template map built in a static initializer gives
 * readFrom the types for tag 0. bLiving is the one field whose default is not zero, false, empty
 * or null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetYGLiveInfoForWebRsp extends JceStruct implements Cloneable {

    /**
     * 线路信息
     */
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo;
    /**
     * 是否正在直播
     */
    public boolean bLiving;
    /**
     * 直播课程截屏地址
     */
    public String sScreenShot;
    /**
     * 直播课程id
     */
    public int iLessonId;

    public String className() {
        return "YaoGuo.GetYGLiveInfoForWebRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveInfoForWebRsp";
    }

    /**
     * bLiving defaults to true, so a default instance writes true under tag 1. Because readFrom
     * passes the current value as the default, a stream missing tag 1 leaves it true on a fresh
     * object.
     */
    public GetYGLiveInfoForWebRsp() {
        this.mLineInfo = null;
        this.bLiving = true;
        this.sScreenShot = "";
        this.iLessonId = 0;
    }

    /**
     * Stores the map reference itself, not a copy.
     */
    public GetYGLiveInfoForWebRsp(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, boolean bLiving, String sScreenShot, int iLessonId) {
        this.mLineInfo = mLineInfo;
        this.bLiving = bLiving;
        this.sScreenShot = sScreenShot;
        this.iLessonId = iLessonId;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    public boolean getBLiving() {
        return this.bLiving;
    }

    public void setBLiving(boolean bLiving) {
        this.bLiving = bLiving;
    }

    public String getSScreenShot() {
        return this.sScreenShot;
    }

    public void setSScreenShot(String sScreenShot) {
        this.sScreenShot = sScreenShot;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    /**
     * Compares all four fields with JceUtil.equals, the map included; the argument must be this
     * type or null because of the unchecked cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveInfoForWebRsp t = (GetYGLiveInfoForWebRsp) o;
        return (JceUtil.equals(this.mLineInfo, t.mLineInfo)) && (JceUtil.equals(this.bLiving, t.bLiving)) && (JceUtil.equals((Object) this.sScreenShot, (Object) t.sScreenShot)) && (JceUtil.equals(this.iLessonId, t.iLessonId));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the map and its lists are shared between the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 and 2 are optional on write; for example, a null map and a non-null screenshot emit
     * tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.mLineInfo != null) {
            _os.write((Map) this.mLineInfo, 0);
        }
        _os.write(this.bLiving, 1);
        if (this.sScreenShot != null) {
            _os.write(this.sScreenShot, 2);
        }
        _os.write(this.iLessonId, 3);
    }

    /**
     * Template shared by all instances, used only as the type guide for decoding tag 0.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap<>();

    static {
        // Its one entry, key 0 mapped to a single default CdnLineInfo in a list, gives the Integer
        // key type and the list element type.
        Integer _k0 = 0;
        ArrayList<CdnLineInfo> _v0 = new ArrayList<>();
        CdnLineInfo _e0 = new CdnLineInfo();
        _v0.add(_e0);
        cache_mLineInfo.put(_k0, _v0);
    }

    /**
     * Reads tags 0 to 3 as optional, in writeTo's order; the map result is cast through the raw
     * Map type.
     */
    public void readFrom(JceInputStream _is) {
        this.mLineInfo = (Map) _is.read((Object) cache_mLineInfo, 0, false);
        this.bLiving = _is.read(this.bLiving, 1, false);
        this.sScreenShot = _is.readString(2, false);
        this.iLessonId = _is.read(this.iLessonId, 3, false);
    }

    /**
     * Prints the four fields in tag order, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mLineInfo, "mLineInfo");
        _ds.display(this.bLiving, "bLiving");
        _ds.display(this.sScreenShot, "sScreenShot");
        _ds.display(this.iLessonId, "iLessonId");
    }
}
