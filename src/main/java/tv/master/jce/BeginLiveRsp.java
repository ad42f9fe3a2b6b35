/*
 * Holds a status integer, three strings, a long and a count, and converts them to and from the
 * tagged Jce binary form under tags 0 to 5. writeTo and readFrom use the same tag for each field,
 * so the two methods must change together. The strings start as empty strings, and writeTo skips a
 * string tag only when a caller has set that field to null.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BeginLiveRsp extends JceStruct implements Cloneable {
    public int iRspCode;
    public String sFailedNotice;
    public String sUpStreamUrl;
    public long lLiveId;
    public String sStreamName;
    public int iSubscribedCount;

    public String className() {
        // Returns the struct's name in its Jce module namespace; fullClassName gives the Java
        // class name instead.
        return "YaoGuo.BeginLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.BeginLiveRsp";
    }

    /**
     * Every field gets a zero or empty default, and the setters then store those same values
     * again. A new response therefore writes all six tags.
     */
    public BeginLiveRsp() {
        this.iRspCode = 0;
        this.sFailedNotice = "";
        this.sUpStreamUrl = "";
        this.lLiveId = 0L;
        this.sStreamName = "";
        this.iSubscribedCount = 0;
        setIRspCode(this.iRspCode);
        setSFailedNotice(this.sFailedNotice);
        setSUpStreamUrl(this.sUpStreamUrl);
        setLLiveId(this.lLiveId);
        setSStreamName(this.sStreamName);
        setISubscribedCount(this.iSubscribedCount);
    }

    /**
     * Defaults are assigned first, and each setter then overwrites one with the matching argument.
     * Null strings are kept as given and later left out by writeTo.
     */
    public BeginLiveRsp(int iRspCode, String sFailedNotice, String sUpStreamUrl, long lLiveId, String sStreamName, int iSubscribedCount) {
        this.iRspCode = 0;
        this.sFailedNotice = "";
        this.sUpStreamUrl = "";
        this.lLiveId = 0L;
        this.sStreamName = "";
        this.iSubscribedCount = 0;
        setIRspCode(iRspCode);
        setSFailedNotice(sFailedNotice);
        setSUpStreamUrl(sUpStreamUrl);
        setLLiveId(lLiveId);
        setSStreamName(sStreamName);
        setISubscribedCount(iSubscribedCount);
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String getSFailedNotice() {
        return this.sFailedNotice;
    }

    public void setSFailedNotice(String sFailedNotice) {
        this.sFailedNotice = sFailedNotice;
    }

    public String getSUpStreamUrl() {
        return this.sUpStreamUrl;
    }

    public void setSUpStreamUrl(String sUpStreamUrl) {
        this.sUpStreamUrl = sUpStreamUrl;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BeginLiveRsp t = (BeginLiveRsp) other;
        // Equal only when all six fields match under JceUtil.equals. The exact getClass check
        // rejects any other type before the cast.
        return JceUtil.equals(this.iRspCode, t.iRspCode) && JceUtil.equals(this.sFailedNotice, t.sFailedNotice) && JceUtil.equals(this.sUpStreamUrl, t.sUpStreamUrl) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount);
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
     * Shallow copy through Object.clone. All fields are primitives or immutable strings, so the
     * copy shares no mutable state with the original.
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
     * The three ints and longs are always written. The strings at tags 1, 2 and 4 are written only
     * when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        if (this.sFailedNotice != null) {
            _os.write(this.sFailedNotice, 1);
        }
        if (this.sUpStreamUrl != null) {
            _os.write(this.sUpStreamUrl, 2);
        }
        _os.write(this.lLiveId, 3);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 4);
        }
        _os.write(this.iSubscribedCount, 5);
    }

    /**
     * All tags are optional. Each primitive passes its current value as the default, so a response
     * decoded from data lacking tag 3 keeps lLiveId at 0 when freshly constructed.
     */
    public void readFrom(JceInputStream _is) {
        setIRspCode(_is.read(this.iRspCode, 0, false));
        setSFailedNotice(_is.readString(1, false));
        setSUpStreamUrl(_is.readString(2, false));
        setLLiveId(_is.read(this.lLiveId, 3, false));
        setSStreamName(_is.readString(4, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 5, false));
    }

    /**
     * Writes each field and its name into the builder at the given indent level, in tag order 0 to
     * 5.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.sFailedNotice, "sFailedNotice");
        _ds.display(this.sUpStreamUrl, "sUpStreamUrl");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
