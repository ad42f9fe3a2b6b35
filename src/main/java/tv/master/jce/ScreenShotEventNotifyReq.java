/*
 * Holds the four values of a screenshot event notification (two long ids, a stream name and a URL)
 * and converts them to and from the Jce runtime's tagged binary form. writeTo and readFrom use
 * tags 0 to 3 in field order, and a peer encoding the same struct must agree on those numbers.
 * equals compares all four fields, and display renders them as name/value text.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ScreenShotEventNotifyReq extends JceStruct implements Cloneable {
    public long lAUid = 0L;
    public long lRoomId = 0L;
    public String sStreamName = "";
    public String sUrl = "";

    public String className() {
        return "YaoGuo.ScreenShotEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.ScreenShotEventNotifyReq";
    }

    /**
     * Passes each field's own initializer value back through its setter, so a new instance holds
     * zeros and empty strings and no null.
     */
    public ScreenShotEventNotifyReq() {
        setLAUid(this.lAUid);
        setLRoomId(this.lRoomId);
        setSStreamName(this.sStreamName);
        setSUrl(this.sUrl);
    }

    /**
     * Stores the arguments unchanged; a null string is accepted here and later left out by
     * writeTo.
     */
    public ScreenShotEventNotifyReq(long lAUid, long lRoomId, String sStreamName, String sUrl) {
        setLAUid(lAUid);
        setLRoomId(lRoomId);
        setSStreamName(sStreamName);
        setSUrl(sUrl);
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean equals(Object t) {
        if (this == t) {
            return true;
        }
        if (t == null || getClass() != t.getClass()) {
            return false;
        }
        ScreenShotEventNotifyReq other = (ScreenShotEventNotifyReq) t;
        if (!JceUtil.equals(this.lAUid, other.lAUid) || !JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.sStreamName, other.sStreamName) || !JceUtil.equals(this.sUrl, other.sUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Every call builds and catches an exception, prints its stack trace and returns 0, so all
     * instances share one hash code; this agrees with equals but places every instance in the same
     * hash bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Relies on the class implementing Cloneable; `assert false` throws only when assertions are
     * enabled, otherwise the catch returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The two longs are written on every call, while a null string field is omitted from the
     * output rather than written as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAUid, 0);
        _os.write(this.lRoomId, 1);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 2);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 3);
        }
    }

    /**
     * Each numeric read passes the field's current value as the fallback for an optional tag,
     * whereas readString takes no fallback, so the string fields take whatever it returns for a
     * tag that is not present.
     */
    public void readFrom(JceInputStream _is) {
        setLAUid(_is.read(this.lAUid, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setSStreamName(_is.readString(2, false));
        setSUrl(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sUrl, "sUrl");
    }
}
