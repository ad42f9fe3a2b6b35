package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with an LMInfo, a user id and a UserInfo. writeTo and readFrom pair each field with the
 * same number: 0 for tInfo, 1 for lUid, 2 for tUserInfo. Renumbering only one side breaks the
 * pairing.
 */
public final class AddQueueReq extends JceStruct implements Cloneable {
    /**
     * Created once at class load, shared by every instance, and passed to readFrom for field 0.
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
        if (e.a((Object) this.tInfo, (Object) addQueueReq.tInfo) && e.a(this.lUid, addQueueReq.lUid) && e.a((Object) this.tUserInfo, (Object) addQueueReq.tUserInfo)) {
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

    public void writeTo(d output) {
        // Both struct fields are left out when null, while lUid is always written.
        if (this.tInfo != null) {
            output.a((JceStruct) this.tInfo, 0);
        }
        output.a(this.lUid, 1);
        if (this.tUserInfo != null) {
            output.a((JceStruct) this.tUserInfo, 2);
        }
    }

    public void readFrom(c input) {
        this.tInfo = (LMInfo) input.b((JceStruct) cache_tInfo, 0, false);
        this.lUid = input.a(this.lUid, 1, false);
        this.tUserInfo = (UserInfo) input.b((JceStruct) cache_tUserInfo, 2, false);
    }

    /**
     * Labels are literals, so renaming a field does not change what display prints.
     */
    public void display(StringBuilder sb, int level) {
        b printer = new b(sb, level);
        printer.a((JceStruct) this.tInfo, "tInfo");
        printer.a(this.lUid, "lUid");
        printer.a((JceStruct) this.tUserInfo, "tUserInfo");
    }
}
