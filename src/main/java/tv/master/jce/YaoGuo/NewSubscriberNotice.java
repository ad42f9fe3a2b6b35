/*
 * Carries a three-field JCE notice: lRoomId and lPid as longs under tags 0 and 1, and a subscriber
 * nickname under tag 2. writeTo always writes the two longs and skips a null nickname, and
 * readFrom reads the same tags back as optional fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class NewSubscriberNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public String sSubscriberNick = "";

    public String className() {
        return "YaoGuo.NewSubscriberNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NewSubscriberNotice";
    }

    public NewSubscriberNotice() {
    }

    public NewSubscriberNotice(long lRoomId, long lPid, String sSubscriberNick) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.sSubscriberNick = sSubscriberNick;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSSubscriberNick() {
        return sSubscriberNick;
    }

    public void setSSubscriberNick(String sSubscriberNick) {
        this.sSubscriberNick = sSubscriberNick;
    }

    /**
     * Compares the three fields; null returns false, and an argument of another class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NewSubscriberNotice _NewSubscriberNotice = (NewSubscriberNotice) o;
            if (com.duowan.taf.jce.JceUtil.equals(this.lRoomId, _NewSubscriberNotice.lRoomId) && com.duowan.taf.jce.JceUtil.equals(this.lPid, _NewSubscriberNotice.lPid) && com.duowan.taf.jce.JceUtil.equals(this.sSubscriberNick, _NewSubscriberNotice.sSubscriberNick)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Prints a stack trace and returns 0 for every instance, so hash collections put all notices
     * in one bucket.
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
     * With the class Cloneable, super.clone is not expected to throw; with assertions off the
     * catch path would return null.
     */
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
     * Tag numbers must match readFrom; with sSubscriberNick null, only tags 0 and 1 are written.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        if (this.sSubscriberNick != null) {
            _os.write(this.sSubscriberNick, 2);
        }
    }

    /**
     * Missing long tags keep the current field values, since those are passed as the defaults.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sSubscriberNick = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sSubscriberNick, "sSubscriberNick");
    }
}
