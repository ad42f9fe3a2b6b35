/*
 * Response struct holding a map from Integer keys to lists of CdnLineInfo, a boolean, a
 * YGLiveDetailInfo, an int room status and a LessonInfo, serialized with JCE under tags 0 to 4.
 * writeTo skips the three object fields when they are null but always writes the boolean and the
 * int. readFrom decodes each tag using the static cache_ prototypes to learn the value types. The
 * static initializer fills the map prototype during class initialization, before any readFrom can
 * use it.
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

public final class GetYGLiveInfoRsp extends JceStruct implements Cloneable {
    /**
     * Prototype for decoding tag 0; the static block below gives it one sample entry.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap<>();
    static int cache_roomStatus = 0;
    static LessonInfo cache_lessonInfo = new LessonInfo();
    static YGLiveDetailInfo cache_tYGLiveDetailInfo = new YGLiveDetailInfo();
    /**
     * Unlike the other fields this defaults to true, so a new object reports true until a setter
     * or a present tag 1 changes it.
     */
    public boolean bLiving = true;
    public LessonInfo lessonInfo = null;
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;
    public int roomStatus = 0;
    public YGLiveDetailInfo tYGLiveDetailInfo = null;

    public String className() {
        return "YaoGuo.GetYGLiveInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveInfoRsp";
    }

    public GetYGLiveInfoRsp() {
    }

    /**
     * The parameter order differs from the tag order, and nStatus is stored in roomStatus, so
     * callers must follow this signature rather than the field list.
     */
    public GetYGLiveInfoRsp(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, boolean bLiving, YGLiveDetailInfo tYGLiveDetailInfo, int nStatus, LessonInfo lessonInfo) {
        this.mLineInfo = mLineInfo;
        this.bLiving = bLiving;
        this.tYGLiveDetailInfo = tYGLiveDetailInfo;
        this.roomStatus = nStatus;
        this.lessonInfo = lessonInfo;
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

    public YGLiveDetailInfo getTYGLiveDetailInfo() {
        return this.tYGLiveDetailInfo;
    }

    public void setTYGLiveDetailInfo(YGLiveDetailInfo tYGLiveDetailInfo) {
        this.tYGLiveDetailInfo = tYGLiveDetailInfo;
    }

    public int getRoomStatus() {
        return this.roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public LessonInfo getLessonInfo() {
        return this.lessonInfo;
    }

    public void setLessonInfo(LessonInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveInfoRsp t = (GetYGLiveInfoRsp) o;
        // Compares the same five fields that writeTo encodes.
        if (!JceUtil.equals(this.mLineInfo, t.mLineInfo) || !JceUtil.equals(this.bLiving, t.bLiving) || !JceUtil.equals(this.tYGLiveDetailInfo, t.tYGLiveDetailInfo) || !JceUtil.equals(this.roomStatus, t.roomStatus) || !JceUtil.equals(this.lessonInfo, t.lessonInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the map, detail and lesson objects are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mLineInfo != null) {
            _os.write((java.util.Map) this.mLineInfo, 0);
        }
        // bLiving and roomStatus are written unconditionally, even when they hold their defaults.
        _os.write(this.bLiving, 1);
        if (this.tYGLiveDetailInfo != null) {
            _os.write((JceStruct) this.tYGLiveDetailInfo, 2);
        }
        _os.write(this.roomStatus, 3);
        if (this.lessonInfo != null) {
            _os.write((JceStruct) this.lessonInfo, 4);
        }
    }

    static {
        // Key 0 and a one-element list give the decoder concrete key and element types, which the
        // generic Map type cannot supply at run time because of erasure; the values themselves are
        // only samples.
        cache_mLineInfo.put(Integer.valueOf(0), new ArrayList());
        cache_mLineInfo.get(0).add(new CdnLineInfo());
    }

    public void readFrom(JceInputStream _is) {
        // The decoded map replaces mLineInfo as a whole; the cast is unchecked.
        this.mLineInfo = (Map) _is.read((Object) cache_mLineInfo, 0, false);
        // If tag 1 is absent the current bLiving is passed back, so a new object keeps true.
        this.bLiving = _is.read(this.bLiving, 1, false);
        this.tYGLiveDetailInfo = (YGLiveDetailInfo) _is.read(cache_tYGLiveDetailInfo, 2, false);
        this.roomStatus = _is.read(this.roomStatus, 3, false);
        this.lessonInfo = (LessonInfo) _is.read(cache_lessonInfo, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((java.util.Map) this.mLineInfo, "mLineInfo");
        _ds.display(this.bLiving, "bLiving");
        _ds.display((JceStruct) this.tYGLiveDetailInfo, "tYGLiveDetailInfo");
        _ds.display(this.roomStatus, "roomStatus");
        _ds.display((JceStruct) this.lessonInfo, "lessonInfo");
    }
}
