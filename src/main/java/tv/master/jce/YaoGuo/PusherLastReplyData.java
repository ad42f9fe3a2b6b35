/*
 * Carries three values, an int accepted field, a uid and a pullUrl string, in the JCE tag format
 * at tags 0 to 2. writeTo always writes the two numbers and skips the string when it is null.
 * readFrom reads all three tags as optional. equals and display walk the fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PusherLastReplyData extends JceStruct implements Cloneable {
    public int accepted = 0;
    public long uid = 0;
    /**
     * Empty by default, so a fresh instance still writes tag 2; only null leaves the tag out.
     */
    public String pullUrl = "";

    public String className() {
        return "YaoGuo.PusherLastReplyData";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PusherLastReplyData";
    }

    public PusherLastReplyData() {
    }

    public PusherLastReplyData(int accepted, long uid, String pullUrl) {
        this.accepted = accepted;
        this.uid = uid;
        this.pullUrl = pullUrl;
    }

    public int getAccepted() {
        return this.accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPullUrl() {
        return this.pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    /**
     * Returns false for null; otherwise compares accepted, uid and pullUrl, in that order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PusherLastReplyData pusherLastReplyData = (PusherLastReplyData) obj;
        return JceUtil.equals(this.accepted, pusherLastReplyData.accepted) && JceUtil.equals(this.uid, pusherLastReplyData.uid) && JceUtil.equals(this.pullUrl, pusherLastReplyData.pullUrl);
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy. The only reference field is an immutable String, so the copy shares nothing
     * that can change.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PusherLastReplyData) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.accepted, 0);
        out.write(this.uid, 1);
        String url = this.pullUrl;
        if (url != null) {
            out.write(url, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Each read is optional; the numeric reads pass the current value as the fallback, so an
        // absent tag leaves that field unchanged.
        this.accepted = in.read(this.accepted, 0, false);
        this.uid = in.read(this.uid, 1, false);
        this.pullUrl = in.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.accepted, "accepted");
        formatter.display(this.uid, "uid");
        formatter.display(this.pullUrl, "pullUrl");
    }
}
