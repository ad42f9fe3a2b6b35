package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with five numeric fields and a string-to-string map. Tags 0 to 5 follow field order and
 * are shared by writeTo and readFrom.
 */
public final class RecordLiveEventNotifyReq extends JceStruct implements Cloneable {


    public RecordLiveEventNotifyReq() {
    }

    /**
     * mRecordInfo is kept as the caller's map, not a copy.
     */
    public RecordLiveEventNotifyReq(int iRecordtype, long lAUid, int iLessonId, long lRoomId, int iLiveType, Map<String, String> mRecordInfo) {
        this.iRecordtype = iRecordtype;
        this.lAUid = lAUid;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iLiveType = iLiveType;
        this.mRecordInfo = mRecordInfo;
    }

    public int iRecordtype = 0;

    public int getIRecordtype() {
        return iRecordtype;
    }

    public void setIRecordtype(int iRecordtype) {
        this.iRecordtype = iRecordtype;
    }

    /**
     * lAUid and lRoomId are long and the other numbers are int. writeTo and readFrom use the
     * matching types, so a type change must be made on both sides.
     */
    public long lAUid = 0;

    public long getLAUid() {
        return lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public int iLessonId = 0;

    public int getILessonId() {
        return iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long lRoomId = 0;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int iLiveType = 0;

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public Map<String, String> mRecordInfo = null;

    public Map<String, String> getMRecordInfo() {
        return mRecordInfo;
    }

    public void setMRecordInfo(Map<String, String> mRecordInfo) {
        this.mRecordInfo = mRecordInfo;
    }

    public String className() {
        return "YaoGuo.RecordLiveEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecordLiveEventNotifyReq";
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecordLiveEventNotifyReq other = (RecordLiveEventNotifyReq) obj;
        return (com.duowan.taf.jce.e.a(iRecordtype, other.iRecordtype))
                && (com.duowan.taf.jce.e.a(lAUid, other.lAUid))
                && (com.duowan.taf.jce.e.a(iLessonId, other.iLessonId))
                && (com.duowan.taf.jce.e.a(lRoomId, other.lRoomId))
                && (com.duowan.taf.jce.e.a(iLiveType, other.iLiveType))
                && (com.duowan.taf.jce.e.a(mRecordInfo, other.mRecordInfo));
    }


    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(com.duowan.taf.jce.d _os) {

        // All five numbers are written even when zero. Only the map at tag 5 is skipped when null.
        _os.a(iRecordtype, 0);

        _os.a(lAUid, 1);

        _os.a(iLessonId, 2);

        _os.a(lRoomId, 3);

        _os.a(iLiveType, 4);

        if (this.mRecordInfo != null) {
            _os.a(mRecordInfo, 5);
        }
    }

    /**
     * One static map is shared by all instances. It is filled once at class load with a single
     * empty-string pair and passed into every read of tag 5, so do not add to or clear it.
     */
    static Map<String, String> cache_mRecordInfo = new HashMap<String, String>();

    static {
        cache_mRecordInfo.put("", "");
    }

    @Override
    public void readFrom(com.duowan.taf.jce.c _is) {

        // Each number's current value is passed along with its tag.
        this.iRecordtype = _is.a(iRecordtype, 0, false);

        this.lAUid = _is.a(lAUid, 1, false);

        this.iLessonId = _is.a(iLessonId, 2, false);

        this.lRoomId = _is.a(lRoomId, 3, false);

        this.iLiveType = _is.a(iLiveType, 4, false);

        this.mRecordInfo = (Map<String, String>) _is.a((Object) cache_mRecordInfo, 5, false);
    }


    /**
     * Labels are literals in tag order and do not follow a field rename.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
        _ds.a(iRecordtype, "iRecordtype");
        _ds.a(lAUid, "lAUid");
        _ds.a(iLessonId, "iLessonId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iLiveType, "iLiveType");
        _ds.a(mRecordInfo, "mRecordInfo");
    }

}
