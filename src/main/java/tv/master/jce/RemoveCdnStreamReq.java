/*
 * Describes a request to remove a stream from a CDN: a long lAUid, a CDN type number, a stream
 * name and a time value, serialised under JCE tags 0 to 3. writeTo and readFrom use matching tags
 * in the same order. Only the stream name can be left out of the output, which happens when it is
 * null.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 移除CDN流
 */
public final class RemoveCdnStreamReq extends JceStruct implements Cloneable {

    /**
     * Written as tag 0 and read back from the same tag.
     */
    public long lAUid = 0L;

    /**
     * CDN类型
     */
    public int iCdnType = 0;

    /**
     * 流名称
     */
    public String sStreamName = "";

    /**
     * 时间
     */
    public long lTime = 0L;

    public String className() {
        return "Master.RemoveCdnStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RemoveCdnStreamReq";
    }

    /**
     * Reassigns the initializer defaults, so a new request starts at 0, 0, "" and 0.
     */
    public RemoveCdnStreamReq() {
        setLAUid(this.lAUid);
        setICdnType(this.iCdnType);
        setSStreamName(this.sStreamName);
        setLTime(this.lTime);
    }

    public RemoveCdnStreamReq(long lAUid, int iCdnType, String sStreamName, long lTime) {
        setLAUid(lAUid);
        setICdnType(iCdnType);
        setSStreamName(sStreamName);
        setLTime(lTime);
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    /**
     * Requires the same concrete class and equal values in all four fields, each compared through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        RemoveCdnStreamReq t = (RemoveCdnStreamReq) o;
        return (JceUtil.equals(this.lAUid, t.lAUid) && JceUtil.equals(this.iCdnType, t.iCdnType)
                && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.lTime, t.lTime));
    }

    /**
     * Yields 0 for each instance once the stack trace has been printed.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * The writing order here fixes the tag sequence readFrom expects, and a null sStreamName
     * produces no tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAUid, 0);
        _os.write(this.iCdnType, 1);
        if (null != this.sStreamName) {
            _os.write(this.sStreamName, 2);
        }
        _os.write(this.lTime, 3);
    }

    /**
     * lAUid, iCdnType and lTime are read with their current values passed in. sStreamName becomes
     * whatever readString returns for tag 2.
     */
    public void readFrom(JceInputStream _is) {
        setLAUid(_is.read(this.lAUid, 0, false));
        setICdnType(_is.read(this.iCdnType, 1, false));
        setSStreamName(_is.readString(2, false));
        setLTime(_is.read(this.lTime, 3, false));
    }

    /**
     * Appends the four fields by name to the builder at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.lTime, "lTime");
    }

}
