/*
 * Holds one historical snapshot of a live room as a Jce struct: a relative time, a duration and
 * the room's base info at that moment. writeTo and readFrom serialize the three fields under tags
 * 0, 1 and 2, so both must keep the same tag-to-field mapping. equals, clone and display work over
 * the same three fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播间历史信息
 */
public final class LiveHisInfo extends JceStruct implements Cloneable {

    /**
     * 相对时间
     */
    public long lRelativeTime = 0L;

    public long getLRelativeTime() {
        return lRelativeTime;
    }

    public void setLRelativeTime(long lRelativeTime) {
        this.lRelativeTime = lRelativeTime;
    }

    /**
     * 直播持续时长
     */
    public int iContinuedTime = 0;

    public int getIContinuedTime() {
        return iContinuedTime;
    }

    public void setIContinuedTime(int iContinuedTime) {
        this.iContinuedTime = iContinuedTime;
    }

    /**
     * 历史时刻时的直播间基本信息
     */
    public LiveBaseInfo tLiveInfo = null;

    public LiveBaseInfo getTLiveInfo() {
        return tLiveInfo;
    }

    public void setTLiveInfo(LiveBaseInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    /**
     * Passes each field's default back through its setter, so a fresh instance holds 0, 0 and
     * null.
     */
    public LiveHisInfo() {
        setLRelativeTime(this.lRelativeTime);
        setIContinuedTime(this.iContinuedTime);
        setTLiveInfo(this.tLiveInfo);
    }

    public LiveHisInfo(long lRelativeTime, int iContinuedTime, LiveBaseInfo tLiveInfo) {
        setLRelativeTime(lRelativeTime);
        setIContinuedTime(iContinuedTime);
        setTLiveInfo(tLiveInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveHisInfo t = (LiveHisInfo) o;

        // Compares all three fields, the nested base info included, through JceUtil.equals.
        return (JceUtil.equals(this.lRelativeTime, t.lRelativeTime)) && (JceUtil.equals(this.iContinuedTime, t.iContinuedTime)) && (JceUtil.equals(this.tLiveInfo, t.tLiveInfo));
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
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // LiveBaseInfo object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRelativeTime, 0);

        _os.write(this.iContinuedTime, 1);

        // A null base info is left out of the stream, so a reader sees tag 2 as absent.
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 2);
        }
    }

    /**
     * Shared by every instance and created once on first read; it is passed to the stream as the
     * value describing what type tag 2 decodes into.
     */
    static LiveBaseInfo tLiveInfoCache;

    @Override
    public void readFrom(JceInputStream _is) {

        // Each read is optional (false), so a missing tag does not throw; the current field value
        // is passed as the fallback.
        setLRelativeTime(_is.read(this.lRelativeTime, 0, false));

        setIContinuedTime(_is.read(this.iContinuedTime, 1, false));

        if (null == tLiveInfoCache) {
            tLiveInfoCache = new LiveBaseInfo();
        }
        setTLiveInfo((LiveBaseInfo) _is.read(tLiveInfoCache, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(lRelativeTime, "lRelativeTime");
        _ds.display(iContinuedTime, "iContinuedTime");
        _ds.display(tLiveInfo, "tLiveInfo");
    }

    public String className() {
        return "YaoGuo.LiveHisInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveHisInfo";
    }
}
