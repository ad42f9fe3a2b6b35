/*
 * Carries a stream name, two ids, a time and an integer type as one JCE struct, and converts them
 * to and from the JCE wire format. writeTo and readFrom must agree on the tag number of each
 * field, so both sides stay in step. equals compares all five values, and display prints them by
 * name for debugging. Unlike the other structs here, className reports the "Master." prefix rather
 * than "YaoGuo.".
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddCdnStreamReq extends JceStruct implements Cloneable {
    public String sStreamName = "";
    public long lAUid = 0;
    public long lRoomId = 0;
    public long lTime = 0;
    public int iCdnType = 0;

    public String className() {
        return "Master.AddCdnStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.AddCdnStreamReq";
    }

    /**
     * Passes each field's own initializer back through its setter, so a new instance starts with
     * an empty name and all numbers at zero.
     */
    public AddCdnStreamReq() {
        setSStreamName(this.sStreamName);
        setLAUid(this.lAUid);
        setLRoomId(this.lRoomId);
        setLTime(this.lTime);
        setICdnType(this.iCdnType);
    }

    /**
     * Stores the arguments exactly as given. A null name is accepted here and then left out by
     * writeTo.
     */
    public AddCdnStreamReq(String sStreamName, long lAUid, long lRoomId, long lTime, int iCdnType) {
        setSStreamName(sStreamName);
        setLAUid(lAUid);
        setLRoomId(lRoomId);
        setLTime(lTime);
        setICdnType(iCdnType);
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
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

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddCdnStreamReq t = (AddCdnStreamReq) o;
        // Two requests are equal when all five fields match through JceUtil.equals, even if they
        // are different objects.
        if (JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.lAUid, t.lAUid) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lTime, t.lTime) && JceUtil.equals(this.iCdnType, t.iCdnType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null name is not written, so on the wire tag 0 is absent rather than holding an empty
        // string.
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 0);
        }
        _os.write(this.lAUid, 1);
        // No field uses tag 2. lRoomId is written under 3, and readFrom reads it back from 3.
        // Changing the tag on only one side would misplace or drop the field.
        _os.write(this.lRoomId, 3);
        _os.write(this.lTime, 4);
        _os.write(this.iCdnType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so a missing tag does not fail the read. For each number, the
        // current field value is passed so the stream knows the type and has a fallback.
        setSStreamName(_is.readString(0, false));
        setLAUid(_is.read(this.lAUid, 1, false));
        setLRoomId(_is.read(this.lRoomId, 3, false));
        setLTime(_is.read(this.lTime, 4, false));
        setICdnType(_is.read(this.iCdnType, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to _os, indented according to _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lTime, "lTime");
        _ds.display(this.iCdnType, "iCdnType");
    }
}
