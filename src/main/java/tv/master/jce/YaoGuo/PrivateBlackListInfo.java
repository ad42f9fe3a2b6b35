package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Tag layout is sNick 0, sAvatar 1 and lPid 2. writeTo and readFrom must agree on it.
 */
public final class PrivateBlackListInfo extends JceStruct implements Cloneable {

    /**
     * 主播昵称
     */
    public String sNick = "";

    /**
     * 主播头像
     */
    public String sAvatar = "";

    /**
     * 主播pid
     */
    public long lPid = 0L;

    public String className() {
        return "YaoGuo.PrivateBlackListInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PrivateBlackListInfo";
    }

    public PrivateBlackListInfo() {
    }

    /**
     * Arguments are stored as given. A null string is kept and is later skipped by writeTo.
     */
    public PrivateBlackListInfo(String sNick, String sAvatar, long lPid) {
        this.setSNick(sNick);
        this.setSAvatar(sAvatar);
        this.setLPid(lPid);
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        PrivateBlackListInfo that = (PrivateBlackListInfo) o;

        return e.a((Object) sNick, (Object) that.sNick)
                && e.a((Object) sAvatar, (Object) that.sAvatar)
                && e.a(lPid, that.lPid);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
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
            // The copy is shallow, but Strings are immutable, so sharing them cannot change either
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        // No call is made for a null string's tag. lPid at tag 2 is always passed.
        if (null != this.sNick) {
            _os.c(this.sNick, 0);
        }
        if (null != this.sAvatar) {
            _os.c(this.sAvatar, 1);
        }
        _os.a(this.lPid, 2);
    }

    @Override
    public void readFrom(c _is) {
        this.setSNick(_is.a(0, false));
        this.setSAvatar(_is.a(1, false));
        this.setLPid(_is.a(this.lPid, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(sNick, "sNick");
        _ds.a(sAvatar, "sAvatar");
        _ds.a(lPid, "lPid");
    }
}
