/*
 * Wraps one string, sNick, as a JCE struct stored under tag 0; writeTo and readFrom must keep
 * using that tag, and equals, clone and display act on that single field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EnterLiveRoomNotice extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.EnterLiveRoomNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.EnterLiveRoomNotice";
    }

    public EnterLiveRoomNotice() {
        setSNick(this.sNick);
    }

    public EnterLiveRoomNotice(String sNick) {
        setSNick(sNick);
    }

    public String sNick = "";

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sNick, ((EnterLiveRoomNotice) o).sNick);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null nick is not written, so the stream then carries no tag 0 at all.
        if (this.sNick != null) {
            _os.write(this.sNick, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the numeric reads elsewhere, no current value is passed here; whatever readString
        // returns for tag 0, including when the tag is missing, replaces the "" default.
        setSNick(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sNick, "sNick");
    }
}
