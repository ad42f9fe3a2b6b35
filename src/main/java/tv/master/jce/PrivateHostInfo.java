/*
 * Carries a custom host name, its status code and its last-set time, serialized under tags 0, 1
 * and 2 of the JCE format. The host string is written only when it is non-null and is read back
 * with readString. The two ints fall back to their current values when their tags are missing.
 * equals compares all three fields, and hashCode is the same for every instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PrivateHostInfo extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.PrivateHostInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.PrivateHostInfo";
    }

    /**
     * 专属域名
     */
    public String sPrivateHost = "";

    /**
     * 专属域名状态
     */
    public int iPrivateHostStatus = 0;

    /**
     * 最后一次设置时间
     */
    public int lLastSetTime = 0;
    /**
     * A new instance starts with an empty host string, status 0 and time 0.
     */
    public PrivateHostInfo() {
        setSPrivateHost(this.sPrivateHost);
        setIPrivateHostStatus(this.iPrivateHostStatus);
        setLLastSetTime(this.lLastSetTime);
    }

    public PrivateHostInfo(String sPrivateHost, int iPrivateHostStatus, int lLastSetTime) {
        setSPrivateHost(sPrivateHost);
        setIPrivateHostStatus(iPrivateHostStatus);
        setLLastSetTime(lLastSetTime);
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getIPrivateHostStatus() {
        return this.iPrivateHostStatus;
    }

    public void setIPrivateHostStatus(int iPrivateHostStatus) {
        this.iPrivateHostStatus = iPrivateHostStatus;
    }

    public int getLLastSetTime() {
        return this.lLastSetTime;
    }

    public void setLLastSetTime(int lLastSetTime) {
        this.lLastSetTime = lLastSetTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrivateHostInfo t = (PrivateHostInfo) o;
        // Equal only when the host, status and time all match.
        return (JceUtil.equals(this.sPrivateHost, t.sPrivateHost)
                && JceUtil.equals(this.iPrivateHostStatus, t.iPrivateHostStatus)
                && JceUtil.equals(this.lLastSetTime, t.lLastSetTime));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace first.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same host String object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null host is skipped, so the reader finds no tag 0. An empty string is still written.
        if (null != this.sPrivateHost) {
            _os.write(this.sPrivateHost, 0);
        }
        _os.write(this.iPrivateHostStatus, 1);
        _os.write(this.lLastSetTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No current value is passed here, unlike the int reads below, so the host does not fall
        // back to its previous value when tag 0 is missing.
        this.setSPrivateHost(_is.readString(0, false));
        // The status and time reads pass their current values, which are returned when the tag is
        // absent.
        this.setIPrivateHostStatus(_is.read(this.iPrivateHostStatus, 1, false));
        this.setLLastSetTime(_is.read(this.lLastSetTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the three fields by name in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.iPrivateHostStatus, "iPrivateHostStatus");
        _ds.display(this.lLastSetTime, "lLastSetTime");
    }
}
