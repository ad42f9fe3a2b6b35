/*
 * Holds a room number together with its status code and last-set time, and moves them through the
 * JCE tag format under tags 0, 1 and 2. writeTo skips the room number when it is null but always
 * writes the two int fields, and readFrom reads the same tags back as not required. equals
 * compares all three fields, and display renders them as text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PrivateHostInfo extends JceStruct implements Cloneable {

    /**
     * 房间号
     */
    public String sPrivateHost = "";

    /**
     * 房间状态
     */
    public int iPrivateHostStatus = 0;

    /**
     * 上次设置时间
     */
    public int lLastSetTime = 0;

    public String className() {
        return "YaoGuo.PrivateHostInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PrivateHostInfo";
    }

    public PrivateHostInfo() {
    }

    /**
     * Values are stored as given; a null room number is accepted and is later omitted by writeTo.
     */
    public PrivateHostInfo(String sPrivateHost, int iPrivateHostStatus, int lLastSetTime) {
        this.setSPrivateHost(sPrivateHost);
        this.setIPrivateHostStatus(iPrivateHostStatus);
        this.setLLastSetTime(lLastSetTime);
    }

    public String getSPrivateHost() {
        return sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public int getIPrivateHostStatus() {
        return iPrivateHostStatus;
    }

    public void setIPrivateHostStatus(int iPrivateHostStatus) {
        this.iPrivateHostStatus = iPrivateHostStatus;
    }

    public int getLLastSetTime() {
        return lLastSetTime;
    }

    public void setLLastSetTime(int lLastSetTime) {
        this.lLastSetTime = lLastSetTime;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        PrivateHostInfo that = (PrivateHostInfo) o;

        // A room with the same number but a different status or set time compares unequal.
        return JceUtil.equals((Object) sPrivateHost, (Object) that.sPrivateHost)
                && JceUtil.equals(iPrivateHostStatus, that.iPrivateHostStatus)
                && JceUtil.equals(lLastSetTime, that.lLastSetTime);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone threw, o would stay null and be returned as null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the string can be absent from the output; both ints always get tags, zero included.
        if (null != this.sPrivateHost) {
            _os.write(this.sPrivateHost, 0);
        }
        _os.write(this.iPrivateHostStatus, 1);
        _os.write(this.lLastSetTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers and order mirror writeTo; changing one side without the other would
        // leave a value unread or read it into the wrong field.
        this.setSPrivateHost(_is.readString(0, false));
        this.setIPrivateHostStatus(_is.read(this.iPrivateHostStatus, 1, false));
        // The field's current value picks the int overload of read and is what the field keeps
        // when tag 2 is missing.
        this.setLLastSetTime(_is.read(this.lLastSetTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the room number, status and set time, each labelled with its name, at nesting
        // depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sPrivateHost, "sPrivateHost");
        _ds.display(iPrivateHostStatus, "iPrivateHostStatus");
        _ds.display(lLastSetTime, "lLastSetTime");
    }
}
