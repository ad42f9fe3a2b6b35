/*
 * Wraps a SeriesInfo together with a nick, an avatar URL, a brief text and a creation time as a
 * Jce struct under tags 0 to 4. The nested series is written as a whole struct at tag 0. readFrom
 * decodes it against a static SeriesInfo template, so the nested field layout is the one defined
 * by SeriesInfo. Apart from that template, instances share no state and are mutable through their
 * setters.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SeriesSearchInfo extends JceStruct implements Cloneable {
    /**
     * A single template shared by all instances and created when this class loads, so loading this
     * class also runs SeriesInfo's static block.
     */
    static SeriesInfo cache_tSeriesInfo = new SeriesInfo();
    public String sAvatarUrl = "";
    public String sBrief = "";
    public String sNick = "";
    public SeriesInfo tSeriesInfo = null;

    public long lCreateTime = 0;

    public SeriesSearchInfo() {
    }

    public String className() {
        return "YaoGuo.SeriesSearchInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SeriesSearchInfo";
    }

    public SeriesSearchInfo(SeriesInfo tSeriesInfo, String sNick, String sAvatarUrl, String sBrief, long lCreateTime) {
        this.tSeriesInfo = tSeriesInfo;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sBrief = sBrief;
        this.lCreateTime = lCreateTime;
    }

    public SeriesInfo getTSeriesInfo() {
        return this.tSeriesInfo;
    }

    public void setTSeriesInfo(SeriesInfo tSeriesInfo) {
        this.tSeriesInfo = tSeriesInfo;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSBrief() {
        return this.sBrief;
    }

    public void setSBrief(String sBrief) {
        this.sBrief = sBrief;
    }

    public long getLCreateTime() {
        return this.lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }

    /**
     * The instanceof test returns false for null and for any other type before the cast happens.
     * The nested series is then compared through JceUtil.equals along with the four scalar fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SeriesSearchInfo)) {
            return false;
        }
        SeriesSearchInfo seriesSearchInfo = (SeriesSearchInfo) obj;
        return JceUtil.equals(this.tSeriesInfo, seriesSearchInfo.tSeriesInfo) && JceUtil.equals((Object) this.sNick, (Object) seriesSearchInfo.sNick) && JceUtil.equals((Object) this.sAvatarUrl, (Object) seriesSearchInfo.sAvatarUrl) && JceUtil.equals((Object) this.sBrief, (Object) seriesSearchInfo.sBrief) && JceUtil.equals(this.lCreateTime, seriesSearchInfo.lCreateTime);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Only lCreateTime at tag 4 is always written, and a null tSeriesInfo drops tag 0. An instance
     * built with the no-argument constructor therefore encodes only tags 1 through 4.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tSeriesInfo != null) {
            out.write(this.tSeriesInfo, 0);
        }
        if (this.sNick != null) {
            out.write(this.sNick, 1);
        }
        if (this.sAvatarUrl != null) {
            out.write(this.sAvatarUrl, 2);
        }
        if (this.sBrief != null) {
            out.write(this.sBrief, 3);
        }
        out.write(this.lCreateTime, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is optional, and the cast expects the stream to return a SeriesInfo of the
        // template's type.
        this.tSeriesInfo = (SeriesInfo) in.read(cache_tSeriesInfo, 0, false);
        this.sNick = in.readString(1, false);
        this.sAvatarUrl = in.readString(2, false);
        this.sBrief = in.readString(3, false);
        // Uses the current lCreateTime as the fallback when tag 4 is absent.
        this.lCreateTime = in.read(this.lCreateTime, 4, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // The nested series is displayed as one entry named tSeriesInfo, ahead of the four scalar
        // fields.
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tSeriesInfo, "tSeriesInfo");
        formatter.display(this.sNick, "sNick");
        formatter.display(this.sAvatarUrl, "sAvatarUrl");
        formatter.display(this.sBrief, "sBrief");
        formatter.display(this.lCreateTime, "lCreateTime");
    }
}
