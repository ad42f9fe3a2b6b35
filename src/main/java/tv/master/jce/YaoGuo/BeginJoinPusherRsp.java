/*
 * Carries two strings, pushUrl and accPullUrl, as a Jce message. writeTo encodes them under tags 0
 * and 1, readFrom decodes them from the same tags, and display prints them by name. Both fields
 * start as empty strings rather than null, so a freshly built response writes both tags. Only an
 * explicit null drops a tag from the output.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginJoinPusherRsp extends JceStruct implements Cloneable {
    public String pushUrl = "";
    public String accPullUrl = "";

    public String className() {
        return "YaoGuo.BeginJoinPusherRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginJoinPusherRsp";
    }

    public BeginJoinPusherRsp() {
    }

    public BeginJoinPusherRsp(String pushUrl, String accPullUrl) {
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginJoinPusherRsp rsp = (BeginJoinPusherRsp) o;
            // Both strings are compared through JceUtil.equals, so two responses match only when
            // both URLs match.
            if (JceUtil.equals(this.pushUrl, rsp.pushUrl) && JceUtil.equals(this.accPullUrl, rsp.accPullUrl)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Strings are immutable, so the shallow copy from Object.clone yields an independent-looking
     * clone even though the references are shared.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each string is written only when non-null. An empty string still produces its tag, so ""
        // and null encode differently.
        if (this.pushUrl != null) {
            out.write(this.pushUrl, 0);
        }
        if (this.accPullUrl != null) {
            out.write(this.accPullUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // Tags 0 and 1 are both read as optional strings, in the same order writeTo emits them.
        this.pushUrl = ins.readString(0, false);
        this.accPullUrl = ins.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.pushUrl, "pushUrl");
        ds.display(this.accPullUrl, "accPullUrl");
    }
}
