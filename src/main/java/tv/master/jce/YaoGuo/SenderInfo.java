package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Each field travels under a fixed numeric tag: lUid 0, lImid 1, sNickName 2 and iGender 3.
 * writeTo and readFrom must use the same numbers. Renumbering changes the encoding that peers
 * expect.
 */
public final class SenderInfo extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long lImid = 0;
    public String sNickName = "";
    public int iGender = 0;

    public SenderInfo() {
    }

    public String className() {
        return "YaoGuo.SenderInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SenderInfo";
    }

    public SenderInfo(long lUid, long lImid, String sNickName, int iGender) {
        this.lUid = lUid;
        this.lImid = lImid;
        this.sNickName = sNickName;
        this.iGender = iGender;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLImid() {
        return this.lImid;
    }

    public void setLImid(long lImid) {
        this.lImid = lImid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SenderInfo senderInfo = (SenderInfo) obj;
        return e.a(this.lUid, senderInfo.lUid) && e.a(this.lImid, senderInfo.lImid) && e.a((Object) this.sNickName, (Object) senderInfo.sNickName) && e.a(this.iGender, senderInfo.iGender);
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
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(d out) {
        // Tags go out in ascending order, the same order in which readFrom asks for them.
        out.a(this.lUid, 0);
        out.a(this.lImid, 1);
        // A null nickname is skipped, so tag 2 is left out of the output.
        if (this.sNickName != null) {
            out.c(this.sNickName, 2);
        }
        out.a(this.iGender, 3);
    }

    @Override
    public void readFrom(c in) {
        // Reads mirror writeTo, with tags ascending from 0 to 3. Each primitive read is handed the
        // field's current value, and the last argument is false for every tag.
        this.lUid = in.a(this.lUid, 0, false);
        this.lImid = in.a(this.lImid, 1, false);
        this.sNickName = in.a(2, false);
        this.iGender = in.a(this.iGender, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.lUid, "lUid");
        formatter.a(this.lImid, "lImid");
        formatter.a(this.sNickName, "sNickName");
        formatter.a(this.iGender, "iGender");
    }
}
