/*
 * Bundles a UserId with a LiveGroupBaseInfo as a JCE request made of two nested structs. writeTo
 * writes each under tag 0 or 1 only when it is non-null. readFrom decodes them through the static
 * template instances cache_tId and cache_tGroupInfo, which the static block creates once for the
 * whole class. equals compares both nested structs, and display prints each.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AddGroupReq extends JceStruct implements Cloneable{
    static UserId cache_tId;
    /**
     * Type template for tag 1, shared across all instances and built in the static initializer.
     */
    static LiveGroupBaseInfo cache_tGroupInfo;
    public UserId tId;
    public LiveGroupBaseInfo tGroupInfo;

    public String className() {
        return "YaoGuo.AddGroupReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AddGroupReq";
    }

    public AddGroupReq() {
        this.tId = null;
        this.tGroupInfo = null;
    }

    /**
     * Both fields start null and the arguments replace them, so AddGroupReq(id, null) writes only
     * tag 0.
     */
    public AddGroupReq(UserId tId, LiveGroupBaseInfo tGroupInfo) {
        this.tId = null;
        this.tGroupInfo = null;
        this.tId = tId;
        this.tGroupInfo = tGroupInfo;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public LiveGroupBaseInfo getTGroupInfo() {
        return this.tGroupInfo;
    }

    public void setTGroupInfo(LiveGroupBaseInfo tGroupInfo) {
        this.tGroupInfo = tGroupInfo;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            AddGroupReq req = (AddGroupReq)other;
            if(JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.tGroupInfo, req.tGroupInfo)) {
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
     * The copy is shallow: it points at the same UserId and LiveGroupBaseInfo objects as the
     * original, so changing a nested struct through one changes both.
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
        if(this.tId != null) {
            // The cast selects the JceStruct overload of write, which encodes the nested value as
            // a tagged structure.
            out.write((JceStruct)this.tId, 0);
        }

        if(this.tGroupInfo != null) {
            out.write((JceStruct)this.tGroupInfo, 1);
        }

    }

    static {
        cache_tId = new UserId();
        cache_tGroupInfo = new LiveGroupBaseInfo();
    }

    public void readFrom(JceInputStream in) {
        // The static templates tell the reader which struct type to build for each tag, and both
        // tags are optional.
        this.tId = (UserId)in.read(cache_tId, 0, false);
        this.tGroupInfo = (LiveGroupBaseInfo)in.read(cache_tGroupInfo, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display((JceStruct)this.tId, "tId");
        formatter.display((JceStruct)this.tGroupInfo, "tGroupInfo");
    }
}
