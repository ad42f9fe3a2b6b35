/*
 * Holds a sender's two numeric ids, a nickname and a gender value as a Jce struct that is written
 * to and read from Jce streams under fixed tag numbers 0 to 3. writeTo and readFrom must use the
 * same tag for each field, because a peer that decodes the bytes pairs values by tag rather than
 * by position; display renders the same four fields into a StringBuilder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SenderInfo extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long lImid = 0;
    public String sNickName = "";
    public int iGender = 0;

    public SenderInfo() {
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName below returns it with
     * the package.
     */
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

    /**
     * Compares all four fields through JceUtil.equals, so two senders are equal only when both
     * ids, the nickname and the gender all match; a null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SenderInfo senderInfo = (SenderInfo) obj;
        return JceUtil.equals(this.lUid, senderInfo.lUid) && JceUtil.equals(this.lImid, senderInfo.lImid) && JceUtil.equals((Object) this.sNickName, (Object) senderInfo.sNickName) && JceUtil.equals(this.iGender, senderInfo.iGender);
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

    /**
     * Tags 0, 1 and 3 are always written, but the nickname at tag 2 is skipped when null, so a
     * sender with a null nickname encodes only three fields.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.lUid, 0);
        out.write(this.lImid, 1);
        if (this.sNickName != null) {
            out.write(this.sNickName, 2);
        }
        out.write(this.iGender, 3);
    }

    /**
     * Every tag is read as optional, and each primitive read passes the field's current value as
     * the fallback for an absent tag; the nickname is read without such a fallback.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.lUid = in.read(this.lUid, 0, false);
        this.lImid = in.read(this.lImid, 1, false);
        this.sNickName = in.readString(2, false);
        this.iGender = in.read(this.iGender, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.lUid, "lUid");
        formatter.display(this.lImid, "lImid");
        formatter.display(this.sNickName, "sNickName");
        formatter.display(this.iGender, "iGender");
    }
}
