/*
 * Holds the fifteen scalar values of one live record: ids, type and state codes, three int time
 * values, two screenshot strings, bit rate, FPS and a line count. It converts the record to and
 * from the Jce tagged format under tags 0 to 14. writeTo and readFrom use the same tag for each
 * field, and display uses the same order. Tag 0 of YGLiveDetailInfo nests this struct inside that
 * record, which serializes it and uses a shared static instance of it when reading.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class YGLiveBaseInfo extends JceStruct implements Cloneable {
    /**
     * Every field starts at 0 or empty, so a default-built instance writes all fifteen tags. A
     * screenshot string set to null is the only way a tag goes missing.
     */
    public long lLiveId = 0;
    public long lAUid = 0;
    public int iLessonId = 0;
    public long lRoomId = 0;
    public int iGameId = 0;
    public int iLiveType = 0;
    public int iState = 0;
    public int iStartTime = 0;
    public int iEndTime = 0;
    public int iBeatTime = 0;
    public String sScreenShot1 = "";
    public String sScreenShot2 = "";
    public int iBitRate = 0;
    public int iFPS = 0;
    public int iCdnLines = 0;

    public String className() {
        return "YaoGuo.YGLiveBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.YGLiveBaseInfo";
    }

    public YGLiveBaseInfo() {
    }

    /**
     * Arguments are stored in declaration order with no checks, so null screenshot strings are
     * accepted here and only affect serialization.
     */
    public YGLiveBaseInfo(long lLiveId, long lAUid, int iLessonId, long lRoomId, int iGameId, int iLiveType, int iState, int iStartTime, int iEndTime, int iBeatTime, String sScreenShot1, String sScreenShot2, int iBitRate, int iFPS, int iCdnLines) {
        this.lLiveId = lLiveId;
        this.lAUid = lAUid;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iGameId = iGameId;
        this.iLiveType = iLiveType;
        this.iState = iState;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.iBeatTime = iBeatTime;
        this.sScreenShot1 = sScreenShot1;
        this.sScreenShot2 = sScreenShot2;
        this.iBitRate = iBitRate;
        this.iFPS = iFPS;
        this.iCdnLines = iCdnLines;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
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

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public int getIBeatTime() {
        return this.iBeatTime;
    }

    public void setIBeatTime(int iBeatTime) {
        this.iBeatTime = iBeatTime;
    }

    public String getSScreenShot1() {
        return this.sScreenShot1;
    }

    public void setSScreenShot1(String sScreenShot1) {
        this.sScreenShot1 = sScreenShot1;
    }

    public String getSScreenShot2() {
        return this.sScreenShot2;
    }

    public void setSScreenShot2(String sScreenShot2) {
        this.sScreenShot2 = sScreenShot2;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public int getIFPS() {
        return this.iFPS;
    }

    public void setIFPS(int iFPS) {
        this.iFPS = iFPS;
    }

    public int getICdnLines() {
        return this.iCdnLines;
    }

    public void setICdnLines(int iCdnLines) {
        this.iCdnLines = iCdnLines;
    }

    /**
     * Returns false for null. The first fourteen fields are tested in one short-circuiting chain,
     * so the first mismatch ends the comparison, and iCdnLines is checked only after all of them
     * agree. Strings are compared by value through JceUtil.equals, not by reference.
     */
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (o == null) {
            return false;
        }
        YGLiveBaseInfo t = (YGLiveBaseInfo) o;
        if (!(JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.lAUid, t.lAUid) && JceUtil.equals(this.iLessonId, t.iLessonId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.iLiveType, t.iLiveType) && JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.iStartTime, t.iStartTime) && JceUtil.equals(this.iEndTime, t.iEndTime) && JceUtil.equals(this.iBeatTime, t.iBeatTime) && JceUtil.equals(this.sScreenShot1, t.sScreenShot1) && JceUtil.equals(this.sScreenShot2, t.sScreenShot2) && JceUtil.equals(this.iBitRate, t.iBitRate) && JceUtil.equals(this.iFPS, t.iFPS))) {
            isEqual = false;
        }
        return isEqual ? JceUtil.equals(this.iCdnLines, t.iCdnLines) : isEqual;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash.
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
     * All fields are primitives or Strings, so the field-by-field copy from Object.clone gives a
     * copy whose numbers can change without touching the source. The catch branch is not reached
     * because the class is Cloneable.
     */
    @Override // java.lang.Object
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
     * Tags run 0 to 14 in declaration order. Only tags 10 and 11 can be skipped, when their string
     * is null. For example, a record with sScreenShot2 null writes tags 0 to 10 and 12 to 14.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLiveId, 0);
        _os.write(this.lAUid, 1);
        _os.write(this.iLessonId, 2);
        _os.write(this.lRoomId, 3);
        _os.write(this.iGameId, 4);
        _os.write(this.iLiveType, 5);
        _os.write(this.iState, 6);
        _os.write(this.iStartTime, 7);
        _os.write(this.iEndTime, 8);
        _os.write(this.iBeatTime, 9);
        if (this.sScreenShot1 != null) {
            _os.write(this.sScreenShot1, 10);
        }
        if (this.sScreenShot2 != null) {
            _os.write(this.sScreenShot2, 11);
        }
        _os.write(this.iBitRate, 12);
        _os.write(this.iFPS, 13);
        _os.write(this.iCdnLines, 14);
    }

    /**
     * Each read is optional. For numeric tags the current field value is passed as the fallback,
     * so calling readFrom on an already-filled instance keeps old values for absent tags. The two
     * screenshot strings are always overwritten with readString's result.
     */
    public void readFrom(JceInputStream _is) {
        this.lLiveId = _is.read(this.lLiveId, 0, false);
        this.lAUid = _is.read(this.lAUid, 1, false);
        this.iLessonId = _is.read(this.iLessonId, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        this.iGameId = _is.read(this.iGameId, 4, false);
        this.iLiveType = _is.read(this.iLiveType, 5, false);
        this.iState = _is.read(this.iState, 6, false);
        this.iStartTime = _is.read(this.iStartTime, 7, false);
        this.iEndTime = _is.read(this.iEndTime, 8, false);
        this.iBeatTime = _is.read(this.iBeatTime, 9, false);
        this.sScreenShot1 = _is.readString(10, false);
        this.sScreenShot2 = _is.readString(11, false);
        this.iBitRate = _is.read(this.iBitRate, 12, false);
        this.iFPS = _is.read(this.iFPS, 13, false);
        this.iCdnLines = _is.read(this.iCdnLines, 14, false);
    }

    /**
     * Prints every field under its own name into _os at depth _level. The order matches the tags,
     * so a dump can be read against the wire layout.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iState, "iState");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iEndTime, "iEndTime");
        _ds.display(this.iBeatTime, "iBeatTime");
        _ds.display(this.sScreenShot1, "sScreenShot1");
        _ds.display(this.sScreenShot2, "sScreenShot2");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iFPS, "iFPS");
        _ds.display(this.iCdnLines, "iCdnLines");
    }
}
