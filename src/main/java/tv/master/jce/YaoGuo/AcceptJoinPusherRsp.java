/*
 * Holds two stream address strings returned for a join request, as a JCE struct that writes and
 * reads them under tags 0 and 1. Both fields start as empty strings. writeTo omits either one that
 * is null, and readFrom assigns whatever the stream yields for each tag. display and equals work
 * over the same two fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AcceptJoinPusherRsp extends JceStruct implements Cloneable {
    public String pushUrl;
    public String accPullUrl;

    public String className() {
        return "YaoGuo.AcceptJoinPusherRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AcceptJoinPusherRsp";
    }

    public AcceptJoinPusherRsp() {
        // Empty strings rather than null mean a default-built response writes both tags instead of
        // skipping them.
        this.pushUrl = "";
        this.accPullUrl = "";
    }

    public AcceptJoinPusherRsp(String pushUrl, String accPullUrl) {
        this.pushUrl = "";
        this.accPullUrl = "";
        this.pushUrl = pushUrl;
        this.accPullUrl = accPullUrl;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getAccPullUrl() {
        return this.accPullUrl;
    }

    public void setAccPullUrl(String accPullUrl) {
        this.accPullUrl = accPullUrl;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            // Both strings are compared through JceUtil.equals, so two responses are equal only
            // when pushUrl and accPullUrl both match.
            AcceptJoinPusherRsp rsp = (AcceptJoinPusherRsp)other;
            if(JceUtil.equals((Object)this.pushUrl, (Object)rsp.pushUrl) && JceUtil.equals((Object)this.accPullUrl, (Object)rsp.accPullUrl)) {
                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow copy is enough here because both fields are immutable strings.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // Null fields are skipped, so a response whose pushUrl was set to null sends only tag 1.
        if(this.pushUrl != null) {
            out.write(this.pushUrl, 0);
        }

        if(this.accPullUrl != null) {
            out.write(this.accPullUrl, 1);
        }

    }

    public void readFrom(JceInputStream in) {
        // Tags must match those used in writeTo: 0 for pushUrl and 1 for accPullUrl.
        this.pushUrl = in.readString(0, false);
        this.accPullUrl = in.readString(1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.pushUrl, "pushUrl");
        formatter.display(this.accPullUrl, "accPullUrl");
    }
}
