/*
 * Carries a response of teacher uid, live-instance id, lesson id, room id and a map from Integer
 * keys to lists of CdnLineInfo. writeTo and readFrom pair these fields with tags 0 to 4. Unlike
 * the request, the ids here start at tag 0, and the map is the only optional field. A static
 * template map, filled once in a static initializer, gives readFrom the key and element types it
 * needs for tag 4.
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

public final class GetYGLinesTokenInfoRsp extends JceStruct implements Cloneable {

    /**
     * 直播老师uid
     */
    public long lAUid;
    /**
     * 直播课堂实例id
     */
    public long lLiveId;
    /**
     * 直播课程id
     */
    public int iLessonId;
    /**
     * 直播间id
     */
    public long lRoomId;
    /**
     * 线路信息
     */
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo;

    public String className() {
        return "YaoGuo.GetYGLinesTokenInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLinesTokenInfoRsp";
    }

    /**
     * mLineInfo starts as null, so a default instance writes only tags 0 to 3.
     */
    public GetYGLinesTokenInfoRsp() {
        this.lAUid = 0L;
        this.lLiveId = 0L;
        this.iLessonId = 0;
        this.lRoomId = 0L;
        this.mLineInfo = null;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through this object.
     */
    public GetYGLinesTokenInfoRsp(long lAUid, long lLiveId, int iLessonId, long lRoomId, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.lAUid = lAUid;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.mLineInfo = mLineInfo;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    /**
     * Compares the map with JceUtil.equals after the four numbers; the cast is unchecked, so the
     * argument must be this type or null.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLinesTokenInfoRsp t = (GetYGLinesTokenInfoRsp) o;
        return (JceUtil.equals(this.lAUid, t.lAUid)) && (JceUtil.equals(this.lLiveId, t.lLiveId)) && (JceUtil.equals(this.iLessonId, t.iLessonId)) && (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.mLineInfo, t.mLineInfo));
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
     * Shallow copy: the clone and the original share one mLineInfo map and its lists.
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
     * The numbers are always written; the map under tag 4 only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAUid, 0);
        _os.write(this.lLiveId, 1);
        _os.write(this.iLessonId, 2);
        _os.write(this.lRoomId, 3);
        if (this.mLineInfo != null) {
            _os.write((Map) this.mLineInfo, 4);
        }
    }

    /**
     * Template shared by every instance; readFrom passes it in so the decoder knows the key and
     * value types of the map.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap<>();

    static {
        // The single entry, key 0 mapped to a list holding one default CdnLineInfo, exists only to
        // show the Integer key type and the CdnLineInfo element type.
        Integer _k0 = 0;
        ArrayList<CdnLineInfo> _v0 = new ArrayList<>();
        CdnLineInfo _e0 = new CdnLineInfo();
        _v0.add(_e0);
        cache_mLineInfo.put(_k0, _v0);
    }

    /**
     * Reads tags 0 to 4 as optional in writeTo's order; the numeric reads pass the current values
     * in as defaults.
     */
    public void readFrom(JceInputStream _is) {
        this.lAUid = _is.read(this.lAUid, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.iLessonId = _is.read(this.iLessonId, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        // The decoded map comes back as Object and is cast through the raw Map type to fit the
        // generic field.
        this.mLineInfo = (Map) _is.read((Object) cache_mLineInfo, 4, false);
    }

    /**
     * The map is shown through JceDisplayer's general display overload, under the name mLineInfo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.mLineInfo, "mLineInfo");
    }
}
