/*
 * Wraps one string, sNick, as tag 0 of a JCE struct. writeTo leaves the tag out when sNick is
 * null, and readFrom reads it back as optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EnterLiveRoomNotice extends JceStruct implements Cloneable {
    public String sNick = "";

    public String className() {
        return "YaoGuo.EnterLiveRoomNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EnterLiveRoomNotice";
    }

    public EnterLiveRoomNotice() {
    }

    public EnterLiveRoomNotice(String sNick) {
        this.sNick = sNick;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        // Equality rests on sNick alone; the argument is cast without a type check, so it must be
        // an EnterLiveRoomNotice.
        return JceUtil.equals(this.sNick, ((EnterLiveRoomNotice) myClass).sNick);
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Shallow copy that shares the same sNick String.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sNick != null) {
            _os.write(this.sNick, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // No fallback is passed, so sNick is replaced by whatever readString returns for tag 0.
        this.sNick = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sNick, "sNick");
    }
}
