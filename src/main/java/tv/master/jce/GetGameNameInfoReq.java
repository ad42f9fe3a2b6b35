/*
 * Request struct with six fields on tags 0 to 5: an optional UserId, a language string, two ints
 * and two booleans. writeTo skips tId and sLang when null but always writes the four primitives.
 * readFrom reads every tag as optional in the same order, using a shared static UserId template
 * for tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameNameInfoReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Defaults to true, so a request built with the no-arg constructor writes true at tag 4 unless
     * it is changed.
     */
    public boolean bHot = true;
    /**
     * Also true by default and written at tag 5; clearing it requires calling setBNew(false)
     * explicitly.
     */
    public boolean bNew = true;
    public int iPlatform = 0;
    public int iTag = 0;
    public String sLang = "";
    public UserId tId = null;

    /**
     * With these defaults, writeTo emits tags 1 through 5 as an empty string, 0, 0, true and true.
     * Tag 0 is missing because tId starts null.
     */
    public GetGameNameInfoReq() {
        setTId(this.tId);
        setSLang(this.sLang);
        setIPlatform(this.iPlatform);
        setITag(this.iTag);
        setBHot(this.bHot);
        setBNew(this.bNew);
    }

    public GetGameNameInfoReq(UserId tId, String sLang, int iPlatform, int iTag, boolean bHot, boolean bNew) {
        setTId(tId);
        setSLang(sLang);
        setIPlatform(iPlatform);
        setITag(iTag);
        setBHot(bHot);
        setBNew(bNew);
    }

    public String className() {
        return "YaoGuo.GetGameNameInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetGameNameInfoReq";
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGameNameInfoReq t = (GetGameNameInfoReq) o;
        // All six fields must match: a difference in any one, such as bNew true versus false,
        // makes two requests unequal.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sLang, t.sLang) && JceUtil.equals(this.iPlatform, t.iPlatform) && JceUtil.equals(this.iTag, t.iTag) && JceUtil.equals(this.bHot, t.bHot) && JceUtil.equals(this.bNew, t.bNew);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // A null sLang drops tag 1 entirely, while the default empty string still writes it.
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
        _os.write(this.iPlatform, 2);
        _os.write(this.iTag, 3);
        _os.write(this.bHot, 4);
        _os.write(this.bNew, 5);
    }

    public void readFrom(JceInputStream _is) {
        // The template is created once and then shared by every GetGameNameInfoReq instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSLang(_is.readString(1, false));
        setIPlatform(_is.read(this.iPlatform, 2, false));
        setITag(_is.read(this.iTag, 3, false));
        // The booleans are read back at tags 4 and 5, in the same order writeTo used, each with
        // its current value passed in.
        setBHot(_is.read(this.bHot, 4, false));
        setBNew(_is.read(this.bNew, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.iPlatform, "iPlatform");
        _ds.display(this.iTag, "iTag");
        _ds.display(this.bHot, "bHot");
        _ds.display(this.bNew, "bNew");
    }
}
