/*
 * Holds the reply to a video play-address lookup: plain and HLS address strings for smooth, HD and
 * original quality, a return code, a duration, and the file size in both an int and a long field.
 * writeTo and readFrom carry the fields through the JCE stream under tags 0 to 9. Each field must
 * keep the same tag in both methods, so a renumbering has to be made in both at once. display
 * prints the fields in the same order for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final and Cloneable; the Cloneable marker is what lets clone call Object.clone without
 * it throwing.
 */
public final class GetVideoPlayUrlRsp extends JceStruct implements Cloneable {

    /**
     * 流畅版文件地址
     */
    public String sSmoothFileUrl;
    /**
     * 高清版文件地址
     */
    public String sHdFileUrl;
    /**
     * 原始流文件地址
     */
    public String sOriginalFileUrl;
    /**
     * 原始流Hls播放地址
     */
    public String sHlsOriginalFileUrl;
    /**
     * 流畅版Hls播放地址
     */
    public String sHlsSmoothFileUrl;
    /**
     * 错误码
     */
    public int iRetCode;
    /**
     * 时长
     */
    public int iDuration;
    /**
     * 文件大小
     */
    public int iVideoSize;
    /**
     * 文件大小
     */
    public long lVideoSize;
    /**
     * 高清版Hls播放地址
     */
    public String sHlsHdFileUrl;

    /**
     * Returns the short "module.struct" form, without the Java package prefix that fullClassName
     * adds.
     */
    public String className() {
        return "YaoGuo.GetVideoPlayUrlRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetVideoPlayUrlRsp";
    }

    /**
     * Every String starts as the empty string rather than null, so a freshly built instance writes
     * all ten tags in writeTo; the numbers start at 0.
     */
    public GetVideoPlayUrlRsp() {
        this.sSmoothFileUrl = "";
        this.sHdFileUrl = "";
        this.sOriginalFileUrl = "";
        this.sHlsOriginalFileUrl = "";
        this.sHlsSmoothFileUrl = "";
        this.iRetCode = 0;
        this.iDuration = 0;
        this.iVideoSize = 0;
        this.lVideoSize = 0L;
        this.sHlsHdFileUrl = "";
    }

    /**
     * Stores the arguments as given; a null String here makes writeTo leave that field's tag out
     * of the stream.
     */
    public GetVideoPlayUrlRsp(String sSmoothFileUrl, String sHdFileUrl, String sOriginalFileUrl, String sHlsOriginalFileUrl, String sHlsSmoothFileUrl, int iRetCode, int iDuration, int iVideoSize, long lVideoSize, String sHlsHdFileUrl) {
        this.sSmoothFileUrl = sSmoothFileUrl;
        this.sHdFileUrl = sHdFileUrl;
        this.sOriginalFileUrl = sOriginalFileUrl;
        this.sHlsOriginalFileUrl = sHlsOriginalFileUrl;
        this.sHlsSmoothFileUrl = sHlsSmoothFileUrl;
        this.iRetCode = iRetCode;
        this.iDuration = iDuration;
        this.iVideoSize = iVideoSize;
        this.lVideoSize = lVideoSize;
        this.sHlsHdFileUrl = sHlsHdFileUrl;
    }

    public String getSSmoothFileUrl() {
        return this.sSmoothFileUrl;
    }

    public void setSSmoothFileUrl(String sSmoothFileUrl) {
        this.sSmoothFileUrl = sSmoothFileUrl;
    }

    public String getSHdFileUrl() {
        return this.sHdFileUrl;
    }

    public void setSHdFileUrl(String sHdFileUrl) {
        this.sHdFileUrl = sHdFileUrl;
    }

    public String getSOriginalFileUrl() {
        return this.sOriginalFileUrl;
    }

    public void setSOriginalFileUrl(String sOriginalFileUrl) {
        this.sOriginalFileUrl = sOriginalFileUrl;
    }

    public String getSHlsOriginalFileUrl() {
        return this.sHlsOriginalFileUrl;
    }

    public void setSHlsOriginalFileUrl(String sHlsOriginalFileUrl) {
        this.sHlsOriginalFileUrl = sHlsOriginalFileUrl;
    }

    public String getSHlsSmoothFileUrl() {
        return this.sHlsSmoothFileUrl;
    }

    public void setSHlsSmoothFileUrl(String sHlsSmoothFileUrl) {
        this.sHlsSmoothFileUrl = sHlsSmoothFileUrl;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getIVideoSize() {
        return this.iVideoSize;
    }

    public void setIVideoSize(int iVideoSize) {
        this.iVideoSize = iVideoSize;
    }

    public long getLVideoSize() {
        return this.lVideoSize;
    }

    public void setLVideoSize(long lVideoSize) {
        this.lVideoSize = lVideoSize;
    }

    public String getSHlsHdFileUrl() {
        return this.sHlsHdFileUrl;
    }

    public void setSHlsHdFileUrl(String sHlsHdFileUrl) {
        this.sHlsHdFileUrl = sHlsHdFileUrl;
    }

    /**
     * Compares all ten fields pairwise with JceUtil.equals; the argument is cast without a type
     * check, so callers must pass a GetVideoPlayUrlRsp or null.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetVideoPlayUrlRsp t = (GetVideoPlayUrlRsp) o;
        return (JceUtil.equals((Object) this.sSmoothFileUrl, (Object) t.sSmoothFileUrl)) && (JceUtil.equals((Object) this.sHdFileUrl, (Object) t.sHdFileUrl)) && (JceUtil.equals((Object) this.sOriginalFileUrl, (Object) t.sOriginalFileUrl)) && (JceUtil.equals((Object) this.sHlsOriginalFileUrl, (Object) t.sHlsOriginalFileUrl)) && (JceUtil.equals((Object) this.sHlsSmoothFileUrl, (Object) t.sHlsSmoothFileUrl)) && (JceUtil.equals(this.iRetCode, t.iRetCode)) && (JceUtil.equals(this.iDuration, t.iDuration)) && (JceUtil.equals(this.iVideoSize, t.iVideoSize)) && (JceUtil.equals(this.lVideoSize, t.lVideoSize)) && (JceUtil.equals((Object) this.sHlsHdFileUrl, (Object) t.sHlsHdFileUrl));
    }

    /**
     * Throws and at once catches an exception only to print its stack trace, then returns 0, so
     * every instance gets the same hash.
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
     * Object.clone makes a shallow field copy; sharing the String fields is harmless because
     * Strings are immutable, and the catch branch cannot run since the class is Cloneable.
     */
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
     * The six Strings are written only when non-null, while the four numbers are always written.
     * For example, an instance whose sHdFileUrl is null emits tags 0 and 2 to 9 and skips tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sSmoothFileUrl != null) {
            _os.write(this.sSmoothFileUrl, 0);
        }
        if (this.sHdFileUrl != null) {
            _os.write(this.sHdFileUrl, 1);
        }
        if (this.sOriginalFileUrl != null) {
            _os.write(this.sOriginalFileUrl, 2);
        }
        if (this.sHlsOriginalFileUrl != null) {
            _os.write(this.sHlsOriginalFileUrl, 3);
        }
        if (this.sHlsSmoothFileUrl != null) {
            _os.write(this.sHlsSmoothFileUrl, 4);
        }
        _os.write(this.iRetCode, 5);
        _os.write(this.iDuration, 6);
        _os.write(this.iVideoSize, 7);
        // The long size goes under tag 8, apart from the int size under tag 7, so the two are
        // stored and read independently.
        _os.write(this.lVideoSize, 8);
        if (this.sHlsHdFileUrl != null) {
            _os.write(this.sHlsHdFileUrl, 9);
        }
    }

    /**
     * Every tag is read as optional and in the same tag order as writeTo. The numeric reads pass
     * the field's current value in as the default, so on a default-constructed object a missing
     * numeric tag leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        this.sSmoothFileUrl = _is.readString(0, false);
        this.sHdFileUrl = _is.readString(1, false);
        this.sOriginalFileUrl = _is.readString(2, false);
        this.sHlsOriginalFileUrl = _is.readString(3, false);
        this.sHlsSmoothFileUrl = _is.readString(4, false);
        this.iRetCode = _is.read(this.iRetCode, 5, false);
        this.iDuration = _is.read(this.iDuration, 6, false);
        this.iVideoSize = _is.read(this.iVideoSize, 7, false);
        this.lVideoSize = _is.read(this.lVideoSize, 8, false);
        // Tag 9 sits after the numbers, matching its position in writeTo.
        this.sHlsHdFileUrl = _is.readString(9, false);
    }

    /**
     * Each display call appends one field under its own name at the given indent level to the
     * caller's StringBuilder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sSmoothFileUrl, "sSmoothFileUrl");
        _ds.display(this.sHdFileUrl, "sHdFileUrl");
        _ds.display(this.sOriginalFileUrl, "sOriginalFileUrl");
        _ds.display(this.sHlsOriginalFileUrl, "sHlsOriginalFileUrl");
        _ds.display(this.sHlsSmoothFileUrl, "sHlsSmoothFileUrl");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.iDuration, "iDuration");
        _ds.display(this.iVideoSize, "iVideoSize");
        _ds.display(this.lVideoSize, "lVideoSize");
        _ds.display(this.sHlsHdFileUrl, "sHlsHdFileUrl");
    }
}
