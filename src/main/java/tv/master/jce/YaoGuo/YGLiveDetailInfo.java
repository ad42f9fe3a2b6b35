/*
 * Wraps a YGLiveBaseInfo record with display data: two default bit rates, attendee and subscribe
 * counts, and four strings. It converts the whole thing to and from the Jce tagged format. The
 * nested struct takes tag 0 and is written through its own writeTo. Reading goes through the
 * shared static cacheTYGLiveBaseInfo instance, and the result is cast back. writeTo and readFrom
 * use tags 0 to 8 in the same order, and equals, clone and display cover the same nine fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class YGLiveDetailInfo extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to the stream in readFrom as the instance for tag 0.
     */
    static YGLiveBaseInfo cacheTYGLiveBaseInfo = new YGLiveBaseInfo();
    /**
     * Unlike the other fields this one starts as null, so a default-built instance writes no tag 0
     * until a base record is set.
     */
    public YGLiveBaseInfo tYGLiveBaseInfo = null;
    public int iWebDefaultBitRate = 0;
    public int iMobileDefaultBitRate = 0;
    public int iAttendeeCount = 0;
    public int iSubscribeCount = 0;
    public String sLessonName = "";
    public String sGameName = "";
    public String sNick = "";
    public String sAvatar = "";

    public String className() {
        return "YaoGuo.YGLiveDetailInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.YGLiveDetailInfo";
    }

    public YGLiveDetailInfo() {
    }

    public YGLiveDetailInfo(YGLiveBaseInfo tYGLiveBaseInfo, int iWebDefaultBitRate, int iMobileDefaultBitRate, int iAttendeeCount, int iSubscribeCount, String sLessonName, String sGameName, String sNick, String sAvatar) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.iWebDefaultBitRate = iWebDefaultBitRate;
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
        this.iAttendeeCount = iAttendeeCount;
        this.iSubscribeCount = iSubscribeCount;
        this.sLessonName = sLessonName;
        this.sGameName = sGameName;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo() {
        return this.tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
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

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public int getISubscribeCount() {
        return this.iSubscribeCount;
    }

    public void setISubscribeCount(int iSubscribeCount) {
        this.iSubscribeCount = iSubscribeCount;
    }

    public String getSLessonName() {
        return this.sLessonName;
    }

    public void setSLessonName(String sLessonName) {
        this.sLessonName = sLessonName;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    /**
     * Returns false for null. The nested base record is compared through JceUtil.equals along with
     * the next seven fields in one short-circuiting chain, and sAvatar is checked only when all of
     * those agree.
     */
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (o == null) {
            return false;
        }
        YGLiveDetailInfo t = (YGLiveDetailInfo) o;
        if (!(JceUtil.equals(this.tYGLiveBaseInfo, t.tYGLiveBaseInfo) && JceUtil.equals(this.iWebDefaultBitRate, t.iWebDefaultBitRate) && JceUtil.equals(this.iMobileDefaultBitRate, t.iMobileDefaultBitRate) && JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount) && JceUtil.equals(this.iSubscribeCount, t.iSubscribeCount) && JceUtil.equals(this.sLessonName, t.sLessonName) && JceUtil.equals(this.sGameName, t.sGameName) && JceUtil.equals(this.sNick, t.sNick))) {
            isEqual = false;
        }
        return isEqual ? JceUtil.equals(this.sAvatar, t.sAvatar) : isEqual;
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
     * Object.clone copies field by field, so the copy and the original hold the same
     * YGLiveBaseInfo object. Changing a field inside it through either one shows in both; use
     * tYGLiveBaseInfo.clone() for a separate base record.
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
     * The nested record and each string are written only when non-null, while the four ints are
     * always written. For example, a default-built instance writes tags 1 to 8 and omits tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tYGLiveBaseInfo != null) {
            _os.write(this.tYGLiveBaseInfo, 0);
        }
        _os.write(this.iWebDefaultBitRate, 1);
        _os.write(this.iMobileDefaultBitRate, 2);
        _os.write(this.iAttendeeCount, 3);
        _os.write(this.iSubscribeCount, 4);
        if (this.sLessonName != null) {
            _os.write(this.sLessonName, 5);
        }
        if (this.sGameName != null) {
            _os.write(this.sGameName, 6);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 7);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 8);
        }
    }

    /**
     * All nine tags are optional. Each numeric read passes the field's current value as the
     * fallback, and the nested record and the strings are replaced by what the stream returns.
     */
    public void readFrom(JceInputStream _is) {
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) _is.read(cacheTYGLiveBaseInfo, 0, false);
        this.iWebDefaultBitRate = _is.read(this.iWebDefaultBitRate, 1, false);
        this.iMobileDefaultBitRate = _is.read(this.iMobileDefaultBitRate, 2, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 3, false);
        this.iSubscribeCount = _is.read(this.iSubscribeCount, 4, false);
        this.sLessonName = _is.readString(5, false);
        this.sGameName = _is.readString(6, false);
        this.sNick = _is.readString(7, false);
        this.sAvatar = _is.readString(8, false);
    }

    /**
     * Prints the nested record and the eight other fields by name at depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tYGLiveBaseInfo, "tYGLiveBaseInfo");
        _ds.display(this.iWebDefaultBitRate, "iWebDefaultBitRate");
        _ds.display(this.iMobileDefaultBitRate, "iMobileDefaultBitRate");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.iSubscribeCount, "iSubscribeCount");
        _ds.display(this.sLessonName, "sLessonName");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatar, "sAvatar");
    }
}
