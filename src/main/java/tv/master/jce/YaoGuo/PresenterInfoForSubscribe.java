/*
 * Holds one presenter's subscription summary (nickname, room number, room name, last live end
 * time, last game id, avatar and game name) and moves it through the JCE tag format. writeTo emits
 * the fields under tags 0 to 6 in declaration order, and readFrom reads the same tags back in the
 * same order, so the tag numbers in the two methods must stay paired. display renders the same
 * seven fields as text. Instances are mutable through the public fields and the setters, and
 * nothing synchronizes access to them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PresenterInfoForSubscribe extends JceStruct implements Cloneable {

    /**
     * 昵称
     */
    public String sNick = "";

    /**
     * 房间号
     */
    public String sPrivateHost = "";

    /**
     * 房间名
     */
    public String sRoomName = "";

    /**
     * 最后上次直播的时间戳
     */
    public int iLastLiveEndTime = 0;

    /**
     * 最后一次直播的游戏ID
     */
    public int iLastLiveGameId = 0;

    /**
     * 头像
     */
    public String sAvatar = "";

    /**
     * 游戏名字
     */
    public String sGameName = "";

    /**
     * Returns the struct name qualified by the YaoGuo module, while fullClassName returns the Java
     * package path; the two differ only in their prefix.
     */
    public String className() {
        return "YaoGuo.PresenterInfoForSubscribe";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterInfoForSubscribe";
    }

    /**
     * Passes each field back through its own setter with its initializer value, so a new instance
     * starts with empty strings and zero ints.
     */
    public PresenterInfoForSubscribe() {
        this.setSNick(this.sNick);
        this.setSPrivateHost(this.sPrivateHost);
        this.setSRoomName(this.sRoomName);
        this.setILastLiveEndTime(this.iLastLiveEndTime);
        this.setILastLiveGameId(this.iLastLiveGameId);
        this.setSAvatar(this.sAvatar);
        this.setSGameName(this.sGameName);
    }

    /**
     * Stores the arguments as given; null strings are accepted here and are later left out by
     * writeTo.
     */
    public PresenterInfoForSubscribe(String sNick, String sPrivateHost, String sRoomName, int iLastLiveEndTime, int iLastLiveGameId, String sAvatar, String sGameName) {
        this.setSNick(sNick);
        this.setSPrivateHost(sPrivateHost);
        this.setSRoomName(sRoomName);
        this.setILastLiveEndTime(iLastLiveEndTime);
        this.setILastLiveGameId(iLastLiveGameId);
        this.setSAvatar(sAvatar);
        this.setSGameName(sGameName);
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSPrivateHost() {
        return sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public String getSRoomName() {
        return sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int getILastLiveEndTime() {
        return iLastLiveEndTime;
    }

    public void setILastLiveEndTime(int iLastLiveEndTime) {
        this.iLastLiveEndTime = iLastLiveEndTime;
    }

    public int getILastLiveGameId() {
        return iLastLiveGameId;
    }

    public void setILastLiveGameId(int iLastLiveGameId) {
        this.iLastLiveGameId = iLastLiveGameId;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another PresenterInfoForSubscribe can match, and null
        // gives false.
        if (o == null || getClass() != o.getClass()) return false;

        PresenterInfoForSubscribe that = (PresenterInfoForSubscribe) o;

        // All seven fields must match: strings go through the Object overload of JceUtil.equals
        // and the ints through the int overload.
        return JceUtil.equals((Object) sNick, (Object) that.sNick)
                && JceUtil.equals((Object) sPrivateHost, (Object) that.sPrivateHost)
                && JceUtil.equals((Object) sRoomName, (Object) that.sRoomName)
                && JceUtil.equals(iLastLiveEndTime, that.iLastLiveEndTime)
                && JceUtil.equals(iLastLiveGameId, that.iLastLiveGameId)
                && JceUtil.equals((Object) sAvatar, (Object) that.sAvatar)
                && JceUtil.equals((Object) sGameName, (Object) that.sGameName);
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
        // If super.clone threw, o would stay null and null would be returned; the assert only
        // fires when assertions are enabled.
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
        // A null string writes no tag at all, so a reader sees tag 0 as absent rather than as
        // empty.
        if (null != this.sNick) {
            _os.write(this.sNick, 0);
        }
        if (null != this.sPrivateHost) {
            _os.write(this.sPrivateHost, 1);
        }
        if (null != this.sRoomName) {
            _os.write(this.sRoomName, 2);
        }
        // The two ints have no null state, so they are always written, even when zero.
        _os.write(this.iLastLiveEndTime, 3);
        _os.write(this.iLastLiveGameId, 4);
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 5);
        }
        if (null != this.sGameName) {
            _os.write(this.sGameName, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as not required (false), and the read order matches the order writeTo
        // writes.
        this.setSNick(_is.readString(0, false));
        this.setSPrivateHost(_is.readString(1, false));
        this.setSRoomName(_is.readString(2, false));
        // The current field value is passed so that the int overload of read is chosen; that value
        // is also what the field keeps when tag 3 is absent.
        this.setILastLiveEndTime(_is.read(this.iLastLiveEndTime, 3, false));
        this.setILastLiveGameId(_is.read(this.iLastLiveGameId, 4, false));
        this.setSAvatar(_is.readString(5, false));
        this.setSGameName(_is.readString(6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field, labelled with its name, to _os at nesting depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNick, "sNick");
        _ds.display(sPrivateHost, "sPrivateHost");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(iLastLiveEndTime, "iLastLiveEndTime");
        _ds.display(iLastLiveGameId, "iLastLiveGameId");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(sGameName, "sGameName");
    }
}
