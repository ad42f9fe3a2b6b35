package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Single-field structure; statusInfo uses number 0 in both writeTo and readFrom, and those two
 * numbers must stay equal.
 */
public final class StartLiveDrawRsp extends JceStruct implements Cloneable {
    /**
     * One instance shared by every StartLiveDrawRsp and handed to readFrom on each read.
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
        return e.a(this.statusInfo, ((StartLiveDrawRsp) obj).statusInfo);
    }

    @Override
    public int hashCode() {
        // Always returns 0 and prints a stack trace on every call, whatever the field holds.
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
    public void writeTo(d output) {
        // A null statusInfo is skipped, so nothing is passed for number 0.
        if (this.statusInfo != null) {
            output.a(this.statusInfo, 0);
        }
    }

    @Override
    public void readFrom(c input) {
        this.statusInfo = (LiveDrawStatusInfo) input.b(cache_statusInfo, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b formatter = new b(stringBuilder, level);
        formatter.a(this.statusInfo, "statusInfo");
    }
}
