/*
 * Holds one line record: a long id, an int type code and four strings. It converts the record to
 * and from the Jce tagged binary format. writeTo and readFrom must give each field the same tag, 0
 * to 5 here, because the tag, not the position, links a written value to the field it fills on
 * read. equals compares all six values, clone makes a field-by-field copy, and display prints the
 * fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class YGLineInfo extends JceStruct implements Cloneable {
    /**
     * Numbers start at 0 and strings at empty, so a default-built instance writes all six tags.
     * Only a string later set to null is left out.
     */
    public long lLiveId = 0;
    public int iCdnType = 0;
    public String sStreamCode = "";
    public String sPushUrl = "";
    public String sPullFLVUrl = "";
    public String sPullHLSUrl = "";

    public String className() {
        return "YaoGuo.YGLineInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.YGLineInfo";
    }

    public YGLineInfo() {
    }

    public YGLineInfo(long lLiveId, int iCdnType, String sStreamCode, String sPushUrl, String sPullFLVUrl, String sPullHLSUrl) {
        this.lLiveId = lLiveId;
        this.iCdnType = iCdnType;
        this.sStreamCode = sStreamCode;
        this.sPushUrl = sPushUrl;
        this.sPullFLVUrl = sPullFLVUrl;
        this.sPullHLSUrl = sPullHLSUrl;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSStreamCode() {
        return this.sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSPushUrl() {
        return this.sPushUrl;
    }

    public void setSPushUrl(String sPushUrl) {
        this.sPushUrl = sPushUrl;
    }

    public String getSPullFLVUrl() {
        return this.sPullFLVUrl;
    }

    public void setSPullFLVUrl(String sPullFLVUrl) {
        this.sPullFLVUrl = sPullFLVUrl;
    }

    public String getSPullHLSUrl() {
        return this.sPullHLSUrl;
    }

    public void setSPullHLSUrl(String sPullHLSUrl) {
        this.sPullHLSUrl = sPullHLSUrl;
    }

    /**
     * Returns false for null. Otherwise it compares the first five fields in one short-circuiting
     * chain and checks sPullHLSUrl only if all of those matched.
     */
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (o == null) {
            return false;
        }
        YGLineInfo t = (YGLineInfo) o;
        if (!(JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.iCdnType, t.iCdnType) && JceUtil.equals(this.sStreamCode, t.sStreamCode) && JceUtil.equals(this.sPushUrl, t.sPushUrl) && JceUtil.equals(this.sPullFLVUrl, t.sPullFLVUrl))) {
            isEqual = false;
        }
        return isEqual ? JceUtil.equals(this.sPullHLSUrl, t.sPullHLSUrl) : isEqual;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The class is Cloneable, so super.clone succeeds and the catch branch is not reached; the
     * copy shares the same String references.
     */
    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The two numbers are always written. Each string is written only when non-null, so a null
     * string leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLiveId, 0);
        _os.write(this.iCdnType, 1);
        if (this.sStreamCode != null) {
            _os.write(this.sStreamCode, 2);
        }
        if (this.sPushUrl != null) {
            _os.write(this.sPushUrl, 3);
        }
        if (this.sPullFLVUrl != null) {
            _os.write(this.sPullFLVUrl, 4);
        }
        if (this.sPullHLSUrl != null) {
            _os.write(this.sPullHLSUrl, 5);
        }
    }

    /**
     * Every tag is read as optional. The numeric reads pass the current field value as the
     * fallback, while each string field is replaced by whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        this.lLiveId = _is.read(this.lLiveId, 0, false);
        this.iCdnType = _is.read(this.iCdnType, 1, false);
        this.sStreamCode = _is.readString(2, false);
        this.sPushUrl = _is.readString(3, false);
        this.sPullFLVUrl = _is.readString(4, false);
        this.sPullHLSUrl = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.sStreamCode, "sStreamCode");
        _ds.display(this.sPushUrl, "sPushUrl");
        _ds.display(this.sPullFLVUrl, "sPullFLVUrl");
        _ds.display(this.sPullHLSUrl, "sPullHLSUrl");
    }
}
