/*
 * Wraps one LiveDrawStatusInfo as a JCE struct. writeTo puts it at tag 0, readFrom reads it back
 * from tag 0 into statusInfo, and display prints it. The static cache_statusInfo is shared by
 * every instance and is only handed to input.read as the prototype for that tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartLiveDrawRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as the argument to input.read in readFrom.
     */
    static LiveDrawStatusInfo cache_statusInfo = new LiveDrawStatusInfo();
    public LiveDrawStatusInfo statusInfo = null;

    public StartLiveDrawRsp() {
    }

    public StartLiveDrawRsp(LiveDrawStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String className() {
        return "YaoGuo.StartLiveDrawRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartLiveDrawRsp";
    }

    public LiveDrawStatusInfo getStatusInfo() {
        return this.statusInfo;
    }

    public void setStatusInfo(LiveDrawStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.statusInfo, ((StartLiveDrawRsp) obj).statusInfo);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null statusInfo writes nothing, so the encoded struct has no tag 0 and a reader gets
        // whatever input.read yields for a missing tag.
        if (this.statusInfo != null) {
            output.write(this.statusInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag 0 must match writeTo; the result is cast back to LiveDrawStatusInfo and replaces
        // statusInfo.
        this.statusInfo = (LiveDrawStatusInfo) input.read(cache_statusInfo, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.statusInfo, "statusInfo");
    }
}
