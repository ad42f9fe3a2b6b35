/*
 * Carries a draw status message as a Jce struct that pairs the draw base record at tag 0 with a
 * LiveDrawSummaryInfo of counts at tag 1. Both members are optional references: writeTo leaves out
 * whichever is null, and readFrom decodes each tag as optional. readFrom uses the static cache
 * instances only as type samples. equals, display and clone cover the same two members.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveDrawStatusNotice extends JceStruct implements Cloneable {
    /**
     * Type samples shared by all instances and handed to the stream in readFrom.
     */
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    static LiveDrawSummaryInfo cache_summaryInfo = new LiveDrawSummaryInfo();
    public LiveDrawBaseInfo drawInfo = null;
    public LiveDrawSummaryInfo summaryInfo = null;

    public LiveDrawStatusNotice() {
    }

    public LiveDrawStatusNotice(LiveDrawBaseInfo liveDrawBaseInfo, LiveDrawSummaryInfo liveDrawSummaryInfo) {
        this.drawInfo = liveDrawBaseInfo;
        this.summaryInfo = liveDrawSummaryInfo;
    }

    public String className() {
        return "YaoGuo.LiveDrawStatusNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawStatusNotice";
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public LiveDrawSummaryInfo getSummaryInfo() {
        return this.summaryInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawStatusNotice liveDrawStatusNotice = (LiveDrawStatusNotice) obj;
        return JceUtil.equals(this.drawInfo, liveDrawStatusNotice.drawInfo) && JceUtil.equals(this.summaryInfo, liveDrawStatusNotice.summaryInfo);
    }

    @Override
    public int hashCode() {
        // The exception is caught at once, so every call prints a stack trace and returns 0
        // regardless of the fields.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setDrawInfo(LiveDrawBaseInfo liveDrawBaseInfo) {
        this.drawInfo = liveDrawBaseInfo;
    }

    public void setSummaryInfo(LiveDrawSummaryInfo liveDrawSummaryInfo) {
        this.summaryInfo = liveDrawSummaryInfo;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Example: a notice with only summaryInfo set writes tag 1 alone, and tag 0 is left out
        // rather than written as an empty struct.
        if (this.drawInfo != null) {
            out.write(this.drawInfo, 0);
        }
        if (this.summaryInfo != null) {
            out.write(this.summaryInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The tag numbers here must match writeTo: 0 for drawInfo and 1 for summaryInfo, or a
        // written notice would decode into the wrong members.
        this.drawInfo = (LiveDrawBaseInfo) in.read((JceStruct) cache_drawInfo, 0, false);
        this.summaryInfo = (LiveDrawSummaryInfo) in.read((JceStruct) cache_summaryInfo, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Both members go through the JceStruct overload, each under its field name at the given
        // level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.drawInfo, "drawInfo");
        formatter.display((JceStruct) this.summaryInfo, "summaryInfo");
    }
}
