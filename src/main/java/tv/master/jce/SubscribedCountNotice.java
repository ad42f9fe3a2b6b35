/*
 * Carries a subscriber count together with two long ids, lRoomId and lPid, as a Jce struct. All
 * three fields are primitives, so writeTo always writes tags 0, 1 and 2, and readFrom reads them
 * back through the setters in the same order. equals compares all three fields, and display prints
 * them labelled in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribedCountNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.SubscribedCountNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.SubscribedCountNotice";
    }

    /**
     * The fields keep their zero defaults, because the setters only reassign the same values.
     */
    public SubscribedCountNotice() {
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setISubscribedCount(this.iSubscribedCount);
    }

    public SubscribedCountNotice(long lRoomId, long lPid, int iSubscribedCount) {
        setLRoomId(lRoomId);
        setLPid(lPid);
        setISubscribedCount(iSubscribedCount);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    /**
     * Requires an identical runtime class and equal lRoomId, lPid and iSubscribedCount; any single
     * difference makes the result false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SubscribedCountNotice t = (SubscribedCountNotice) o;
        if (!JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * No null checks are needed, since every field is a primitive and is written unconditionally.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iSubscribedCount, 2);
    }

    /**
     * Tags are read as not required, and each read passes the current field value with its tag.
     * The tags match the ones writeTo uses: 0 for the room id, 1 for lPid and 2 for the count.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 2, false));
    }

    /**
     * Prints the three fields under their own names at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
