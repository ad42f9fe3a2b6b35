package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with tId at 0, sLang at 1, iPlatform at 2, iTag at 3, bHot at 4 and bNew at 5.
 */
public final class GetGameNameInfoReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * bHot and bNew start true, so a request built with the no-argument constructor sends true for
     * both unless a setter clears them.
     */
    public boolean bHot = true;
    public boolean bNew = true;
    public int iPlatform = 0;
    public int iTag = 0;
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
        if (!e.a(this.tId, getGameNameInfoReq.tId) || !e.a((Object) this.sLang, (Object) getGameNameInfoReq.sLang) || !e.a(this.iPlatform, getGameNameInfoReq.iPlatform) || !e.a(this.iTag, getGameNameInfoReq.iTag) || !e.a(this.bHot, getGameNameInfoReq.bHot) || !e.a(this.bNew, getGameNameInfoReq.bNew)) {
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
     * The copy is shallow, so tId is shared with the original.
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

    /**
     * tId and sLang are skipped when null. The int and boolean fields are always written.
     */
    public void writeTo(d writer) {
        if (this.tId != null) {
            writer.a(this.tId, 0);
        }
        if (this.sLang != null) {
            writer.c(this.sLang, 1);
        }
        writer.a(this.iPlatform, 2);
        writer.a(this.iTag, 3);
        writer.a(this.bHot, 4);
        writer.a(this.bNew, 5);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(c reader) {
        this.tId = (UserId) reader.b(cache_tId, 0, false);
        // The reader's result replaces sLang even when tag 1 is missing, because the "" default is
        // not passed in.
        this.sLang = reader.a(1, false);
        this.iPlatform = reader.a(this.iPlatform, 2, false);
        this.iTag = reader.a(this.iTag, 3, false);
        // Booleans pass the current value as the fallback, so a missing tag 4 or 5 keeps whatever
        // the field held, true on a fresh instance.
        this.bHot = reader.a(this.bHot, 4, false);
        this.bNew = reader.a(this.bNew, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.tId, "tId");
        formatter.a(this.sLang, "sLang");
        formatter.a(this.iPlatform, "iPlatform");
        formatter.a(this.iTag, "iTag");
        formatter.a(this.bHot, "bHot");
        formatter.a(this.bNew, "bNew");
    }
}
