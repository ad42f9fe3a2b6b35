/*
 * Carries the draw-start message as a Jce struct pairing a draw base record at tag 0 with a status
 * record at tag 1. writeTo emits only the non-null members. readFrom decodes both tags as optional
 * and uses the two static cache instances, shared by all instances, as type samples. equals and
 * display treat the two members the same way, so the pair behaves as one value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveDrawStartNotice extends JceStruct implements Cloneable {
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    static LiveDrawStatusInfo cache_statusInfo = new LiveDrawStatusInfo();
    public LiveDrawBaseInfo drawInfo = null;
    public LiveDrawStatusInfo statusInfo = null;

    public LiveDrawStartNotice() {
    }

    public LiveDrawStartNotice(LiveDrawBaseInfo liveDrawBaseInfo, LiveDrawStatusInfo liveDrawStatusInfo) {
        this.drawInfo = liveDrawBaseInfo;
        this.statusInfo = liveDrawStatusInfo;
    }

    public String className() {
        return "YaoGuo.LiveDrawStartNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawStartNotice";
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public LiveDrawStatusInfo getStatusInfo() {
        return this.statusInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawStartNotice liveDrawStartNotice = (LiveDrawStartNotice) obj;
        // Delegates to JceUtil.equals for each member, so how deeply the two are compared depends
        // on the nested structs' own equals.
        return JceUtil.equals(this.drawInfo, liveDrawStartNotice.drawInfo) && JceUtil.equals(this.statusInfo, liveDrawStartNotice.statusInfo);
    }

    @Override
    public int hashCode() {
        // The exception is caught at once, so each call prints a stack trace and returns 0 for any
        // instance.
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

    public void setStatusInfo(LiveDrawStatusInfo liveDrawStatusInfo) {
        this.statusInfo = liveDrawStatusInfo;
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
        // Example: a notice with statusInfo null writes only tag 0, and a reader finds tag 1
        // absent.
        if (this.drawInfo != null) {
            out.write(this.drawInfo, 0);
        }
        if (this.statusInfo != null) {
            out.write(this.statusInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Both tags are optional (false); the casts rely on the stream returning objects of the
        // cached samples' types.
        this.drawInfo = (LiveDrawBaseInfo) in.read((JceStruct) cache_drawInfo, 0, false);
        this.statusInfo = (LiveDrawStatusInfo) in.read((JceStruct) cache_statusInfo, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each member is rendered under its field name at the given level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.drawInfo, "drawInfo");
        formatter.display((JceStruct) this.statusInfo, "statusInfo");
    }
}
