/*
 * Carries three fields, an LMInfo, a numeric uid and a UserInfo, through JCE tagged serialization.
 * writeTo emits them under tags 0, 1 and 2, readFrom reads the same tags back as optional, and
 * display prints them in that order, so the three methods must keep one tag-to-field mapping. The
 * static cache objects are shared by all instances and are only handed to the input stream as type
 * templates during reads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AddQueueReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype passed to input.read so the stream knows to decode tag 0 as an LMInfo.
     */
    static LMInfo cache_tInfo = new LMInfo();
    static UserInfo cache_tUserInfo = new UserInfo();
    public LMInfo tInfo = null;
    public long lUid = 0;
    public UserInfo tUserInfo = null;

    public String className() {
        return "YaoGuo.AddQueueReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AddQueueReq";
    }

    public AddQueueReq() {
    }

    public AddQueueReq(LMInfo tInfo, long lUid, UserInfo tUserInfo) {
        this.tInfo = tInfo;
        this.lUid = lUid;
        this.tUserInfo = tUserInfo;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AddQueueReq addQueueReq = (AddQueueReq) obj;
        // Equal only when tInfo, lUid and tUserInfo all match under JceUtil's comparisons.
        if (JceUtil.equals((Object) this.tInfo, (Object) addQueueReq.tInfo) && JceUtil.equals(this.lUid, addQueueReq.lUid) && JceUtil.equals((Object) this.tUserInfo, (Object) addQueueReq.tUserInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream output) {
        // A null struct is skipped rather than written, leaving its tag absent; lUid is a
        // primitive and is always written.
        if (this.tInfo != null) {
            output.write((JceStruct) this.tInfo, 0);
        }
        output.write(this.lUid, 1);
        if (this.tUserInfo != null) {
            output.write((JceStruct) this.tUserInfo, 2);
        }
    }

    public void readFrom(JceInputStream input) {
        this.tInfo = (LMInfo) input.read((JceStruct) cache_tInfo, 0, false);
        // All three reads are optional, and the current lUid is passed in as the fallback, so an
        // absent tag 1 keeps the value the instance already held (0 for a fresh one).
        this.lUid = input.read(this.lUid, 1, false);
        this.tUserInfo = (UserInfo) input.read((JceStruct) cache_tUserInfo, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display((JceStruct) this.tInfo, "tInfo");
        printer.display(this.lUid, "lUid");
        printer.display((JceStruct) this.tUserInfo, "tUserInfo");
    }
}
