/*
 * Describes one blacklisted presenter by nickname, avatar and pid, and moves it through the JCE
 * tag format. writeTo puts the nickname, avatar and pid under tags 0, 1 and 2, skipping null
 * strings, and readFrom reads the same tags back as not required, so the tag numbers in both
 * methods must stay in step. display renders the three fields as text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
     * The strings are stored as given, null included.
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

        // All three fields take part, so two entries with the same pid but different nicknames are
        // not equal.
        return JceUtil.equals((Object) sNick, (Object) that.sNick)
                && JceUtil.equals((Object) sAvatar, (Object) that.sAvatar)
                && JceUtil.equals(lPid, that.lPid);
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
        // Null strings are left out of the output, while lPid is always written.
        if (null != this.sNick) {
            _os.write(this.sNick, 0);
        }
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 1);
        }
        _os.write(this.lPid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 are read in the order writeTo wrote them, all as not required; lPid's
        // current value selects the long overload and is kept when tag 2 is absent.
        this.setSNick(_is.readString(0, false));
        this.setSAvatar(_is.readString(1, false));
        this.setLPid(_is.read(this.lPid, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the nickname, avatar and pid, each labelled with its name, at nesting depth
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNick, "sNick");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(lPid, "lPid");
    }
}
