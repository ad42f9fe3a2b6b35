/*
 * Carries two long identifiers and an int count as a Jce struct, writing them under tags 0, 1 and
 * 2 and reading the same tags back in that order. All three fields are primitives, so writeTo has
 * no null checks and emits every tag. equals compares all three fields by value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SubscribedCountNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.SubscribedCountNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SubscribedCountNotice";
    }

    public SubscribedCountNotice() {
    }

    /**
     * Parameters follow tag order: lRoomId at tag 0, lPid at tag 1 and iSubscribedCount at tag 2.
     */
    public SubscribedCountNotice(long lRoomId, long lPid, int iSubscribedCount) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.iSubscribedCount = iSubscribedCount;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SubscribedCountNotice t = (SubscribedCountNotice) o;
        if (JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Every field is a primitive, so all three tags are present in the output each time.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iSubscribedCount, 2);
    }

    /**
     * Tag numbers must match writeTo. Each read passes the field's current value as its first
     * argument, so on a fresh instance that argument is 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 2, false);
    }

    /**
     * Lists the fields in tag order, each labelled with its name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
