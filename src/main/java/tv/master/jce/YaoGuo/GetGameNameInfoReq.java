/*
 * Holds a request made of a user id, a language string, a platform number, a tag number and two
 * boolean flags, and encodes it in the tagged JCE form. writeTo emits tags 0 to 5 in field order
 * and skips only the two object fields when they are null. readFrom reads the same tags, all
 * optional, and keeps a field's current value when its tag is missing. The static UserId instance
 * is the template used to decode tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGameNameInfoReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Starts as true, so a fresh instance still holds true after readFrom if tag 4 is absent,
     * because the current value is passed as the default.
     */
    public boolean bHot = true;
    /**
     * Defaults to true for the same reason as bHot; tag 5 falls back to this value when it is
     * missing.
     */
    public boolean bNew = true;
    public int iPlatform = 0;
    public int iTag = 0;
    /**
     * Defaults to an empty string rather than null, so writeTo includes tag 1 unless sLang is
     * explicitly set to null.
     */
    public String sLang = "";
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetGameNameInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGameNameInfoReq";
    }

    public GetGameNameInfoReq() {
    }

    /**
     * Parameter order matches tags 0 through 5.
     */
    public GetGameNameInfoReq(UserId tId, String sLang, int iPlatform, int iTag, boolean bHot, boolean bNew) {
        this.tId = tId;
        this.sLang = sLang;
        this.iPlatform = iPlatform;
        this.iTag = iTag;
        this.bHot = bHot;
        this.bNew = bNew;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public int getIPlatform() {
        return this.iPlatform;
    }

    public void setIPlatform(int iPlatform) {
        this.iPlatform = iPlatform;
    }

    public int getITag() {
        return this.iTag;
    }

    public void setITag(int iTag) {
        this.iTag = iTag;
    }

    public boolean getBHot() {
        return this.bHot;
    }

    public void setBHot(boolean bHot) {
        this.bHot = bHot;
    }

    public boolean getBNew() {
        return this.bNew;
    }

    public void setBNew(boolean bNew) {
        this.bNew = bNew;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGameNameInfoReq getGameNameInfoReq = (GetGameNameInfoReq) obj;
        // Each of the six fields must match for equality, checked in tag order with an early false
        // on the first difference.
        if (!JceUtil.equals(this.tId, getGameNameInfoReq.tId) || !JceUtil.equals((Object) this.sLang, (Object) getGameNameInfoReq.sLang) || !JceUtil.equals(this.iPlatform, getGameNameInfoReq.iPlatform) || !JceUtil.equals(this.iTag, getGameNameInfoReq.iTag) || !JceUtil.equals(this.bHot, getGameNameInfoReq.bHot) || !JceUtil.equals(this.bNew, getGameNameInfoReq.bNew)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The clone is shallow, so it shares the same UserId reference as the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        // Only tId and sLang can be skipped. The two ints and two booleans are always written, so
        // every written stream carries tags 2 to 5.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        if (this.sLang != null) {
            writer.write(this.sLang, 1);
        }
        writer.write(this.iPlatform, 2);
        writer.write(this.iTag, 3);
        writer.write(this.bHot, 4);
        writer.write(this.bNew, 5);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream reader) {
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        this.sLang = reader.readString(1, false);
        this.iPlatform = reader.read(this.iPlatform, 2, false);
        this.iTag = reader.read(this.iTag, 3, false);
        // For example, if the stream lacks tag 4, bHot keeps what it held before the call, which
        // is true on a newly built instance.
        this.bHot = reader.read(this.bHot, 4, false);
        this.bNew = reader.read(this.bNew, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.sLang, "sLang");
        formatter.display(this.iPlatform, "iPlatform");
        formatter.display(this.iTag, "iTag");
        formatter.display(this.bHot, "bHot");
        formatter.display(this.bNew, "bNew");
    }
}
