/*
 * Holds one playback line as a JCE struct: a type code, FLV and HLS URLs, a display name and a bit
 * rate. writeTo serializes the five fields under tags 0 to 4, and readFrom reads them back by the
 * same tags, so each field's tag number must stay the same in both methods. display renders the
 * same fields into a StringBuilder, and equals compares all five through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CdnLineInfo extends JceStruct implements Cloneable {
    public int iCdnType = 0;
    public String sFlvUrl = "";
    public String sHlsUrl = "";
    public String sDisplayName = "";
    public int iBitRate = 0;

    public String className() {
        return "YaoGuo.CdnLineInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CdnLineInfo";
    }

    public CdnLineInfo() {
    }

    public CdnLineInfo(int iCdnType, String sFlvUrl, String sHlsUrl, String sDisplayName, int iBitRate) {
        this.iCdnType = iCdnType;
        this.sFlvUrl = sFlvUrl;
        this.sHlsUrl = sHlsUrl;
        this.sDisplayName = sDisplayName;
        this.iBitRate = iBitRate;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSFlvUrl() {
        return this.sFlvUrl;
    }

    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return this.sHlsUrl;
    }

    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSDisplayName() {
        return this.sDisplayName;
    }

    public void setSDisplayName(String sDisplayName) {
        this.sDisplayName = sDisplayName;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    /**
     * Returns false for a null argument, and true only when all five fields match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CdnLineInfo tmp = (CdnLineInfo) o;
        if (JceUtil.equals(this.iCdnType, tmp.iCdnType) && JceUtil.equals((Object) this.sFlvUrl, (Object) tmp.sFlvUrl) && JceUtil.equals((Object) this.sHlsUrl, (Object) tmp.sHlsUrl) && JceUtil.equals((Object) this.sDisplayName, (Object) tmp.sDisplayName) && JceUtil.equals(this.iBitRate, tmp.iBitRate)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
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
     * Object.clone copies the fields shallowly, so the copy shares the String references with this
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * The two ints are written on every call, but each String is written only when non-null, so a
     * null string leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCdnType, 0);
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 1);
        }
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 2);
        }
        if (this.sDisplayName != null) {
            _os.write(this.sDisplayName, 3);
        }
        _os.write(this.iBitRate, 4);
    }

    /**
     * Every read passes required=false, so an absent tag does not fail the read; for the two ints,
     * the current field value is passed as the default that comes back in that case.
     */
    public void readFrom(JceInputStream _is) {
        this.iCdnType = _is.read(this.iCdnType, 0, false);
        this.sFlvUrl = _is.readString(1, false);
        this.sHlsUrl = _is.readString(2, false);
        this.sDisplayName = _is.readString(3, false);
        this.iBitRate = _is.read(this.iBitRate, 4, false);
    }

    /**
     * The labels are the field names, given in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.sDisplayName, "sDisplayName");
        _ds.display(this.iBitRate, "iBitRate");
    }
}
