/*
 * Carries three ints (iRecordtype, iLessonId, iLiveType), two longs (lAUid, lRoomId) and a
 * string-to-string map, and encodes them under tags 0 to 5 for the JceStruct stream. The five
 * numeric fields are always written and read in tag order. Only the map is optional on write, and
 * readFrom uses a static one-entry map to learn its key and value types. equals, display and clone
 * cover the same six fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class RecordLiveEventNotifyReq extends JceStruct implements Cloneable {


    public RecordLiveEventNotifyReq() {
    }

    public RecordLiveEventNotifyReq(int iRecordtype, long lAUid, int iLessonId, long lRoomId, int iLiveType, Map<String, String> mRecordInfo) {
        this.iRecordtype = iRecordtype;
        this.lAUid = lAUid;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iLiveType = iLiveType;
        this.mRecordInfo = mRecordInfo;
    }

    /**
     * Tag 0; like the other numeric fields here, it has no null state and is always present in the
     * encoded output.
     */
    public int iRecordtype = 0;

    public int getIRecordtype() {
        return iRecordtype;
    }

    public void setIRecordtype(int iRecordtype) {
        this.iRecordtype = iRecordtype;
    }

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

    /**
     * The only field that can be null; when it is, writeTo omits tag 5 and the encoded message
     * carries no map at all.
     */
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


    /**
     * A null argument gives false; otherwise the fields are compared one by one in tag order, and
     * the first difference ends the check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RecordLiveEventNotifyReq other = (RecordLiveEventNotifyReq) obj;
        return (com.duowan.taf.jce.JceUtil.equals(iRecordtype, other.iRecordtype))
                && (com.duowan.taf.jce.JceUtil.equals(lAUid, other.lAUid))
                && (com.duowan.taf.jce.JceUtil.equals(iLessonId, other.iLessonId))
                && (com.duowan.taf.jce.JceUtil.equals(lRoomId, other.lRoomId))
                && (com.duowan.taf.jce.JceUtil.equals(iLiveType, other.iLiveType))
                && (com.duowan.taf.jce.JceUtil.equals(mRecordInfo, other.mRecordInfo));
    }


    /**
     * Every call prints a stack trace and returns 0, so equal instances share a hash, as equals
     * requires, and so does every other instance.
     */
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
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {

        // Tags here must stay identical to those in readFrom, because a field written under one
        // tag and read under another would not be found.
        _os.write(iRecordtype, 0);

        _os.write(lAUid, 1);

        _os.write(iLessonId, 2);

        _os.write(lRoomId, 3);

        _os.write(iLiveType, 4);

        if (this.mRecordInfo != null) {
            _os.write(mRecordInfo, 5);
        }
    }

    /**
     * Static template whose one entry has a String key and a String value, giving the reader the
     * types to decode for tag 5; a single map is shared by every instance.
     */
    static Map<String, String> cache_mRecordInfo = new HashMap<String, String>();

    static {
        cache_mRecordInfo.put("", "");
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        this.iRecordtype = _is.read(iRecordtype, 0, false);

        this.lAUid = _is.read(lAUid, 1, false);

        this.iLessonId = _is.read(iLessonId, 2, false);

        this.lRoomId = _is.read(lRoomId, 3, false);

        this.iLiveType = _is.read(iLiveType, 4, false);

        // The cast is needed because the reader returns Object; the actual shape follows the
        // template passed in.
        this.mRecordInfo = (Map<String, String>) _is.read((Object) cache_mRecordInfo, 5, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iRecordtype, "iRecordtype");
        _ds.display(lAUid, "lAUid");
        _ds.display(iLessonId, "iLessonId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(mRecordInfo, "mRecordInfo");
    }

}
