/*
 * Holds the seven fields of a room notice (a room id, a pid, and room name, nick, game name,
 * avatar and private host strings) and serialises them with Jce under tags 0 to 6. The full
 * constructor, writeTo, readFrom and display all list the fields in that same tag order. Any new
 * field needs a fresh tag in both writeTo and readFrom, or peers will decode the wrong values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginLiveNoticeForSubscriber extends JceStruct implements Cloneable {
    /**
     * The numeric fields default to 0 and the strings to "", so a default notice still encodes all
     * seven tags.
     */
    public long lRoomId = 0;
    public long lPid = 0;
    public String sRoomName = "";
    public String sNick = "";
    public String sGameName = "";
    public String sAvatar = "";
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.BeginLiveNoticeForSubscriber";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginLiveNoticeForSubscriber";
    }


    public BeginLiveNoticeForSubscriber() {

    }

    /**
     * Parameter order matches tag order: lRoomId is tag 0 through sPrivateHost, which is tag 6.
     */
    public BeginLiveNoticeForSubscriber(long lRoomId, long lPid, String sRoomName, String sNick, String sGameName, String sAvatar, String sPrivateHost) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.sRoomName = sRoomName;
        this.sNick = sNick;
        this.sGameName = sGameName;
        this.sAvatar = sAvatar;
        this.sPrivateHost = sPrivateHost;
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

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    /**
     * Two notices are equal only when all seven fields match pairwise through JceUtil.equals. The
     * chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginLiveNoticeForSubscriber subscriber = (BeginLiveNoticeForSubscriber) o;
            if (JceUtil.equals(this.lRoomId, subscriber.lRoomId) && JceUtil.equals(this.lPid, subscriber.lPid) && JceUtil.equals(this.sRoomName, subscriber.sRoomName) && JceUtil.equals(this.sNick, subscriber.sNick) && JceUtil.equals(this.sGameName, subscriber.sGameName) && JceUtil.equals(this.sAvatar, subscriber.sAvatar) && JceUtil.equals(this.sPrivateHost, subscriber.sPrivateHost)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * A shallow Object.clone copy. All fields are primitives or immutable strings, so the clone
     * shares nothing mutable with the source.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both longs are always written. A room id of 0, for example, is still encoded as tag 0.
        out.write(this.lRoomId, 0);
        out.write(this.lPid, 1);
        // Each string tag from 2 to 6 is skipped when its field is null, so the receiver may see a
        // notice with only some strings present.
        if (this.sRoomName != null) {
            out.write(this.sRoomName, 2);
        }
        if (this.sNick != null) {
            out.write(this.sNick, 3);
        }
        if (this.sGameName != null) {
            out.write(this.sGameName, 4);
        }
        if (this.sAvatar != null) {
            out.write(this.sAvatar, 5);
        }
        if (this.sPrivateHost != null) {
            out.write(this.sPrivateHost, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // Every read is optional. For the two longs, the current field value is the fallback when
        // the tag is absent.
        this.lRoomId = ins.read(this.lRoomId, 0, false);
        this.lPid = ins.read(this.lPid, 1, false);
        // Strings are read in the same 2-to-6 sequence that writeTo uses.
        this.sRoomName = ins.readString(2, false);
        this.sNick = ins.readString(3, false);
        this.sGameName = ins.readString(4, false);
        this.sAvatar = ins.readString(5, false);
        this.sPrivateHost = ins.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lines are emitted in tag order, which keeps a displayed notice easy to match against the
        // wire layout.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lPid, "lPid");
        ds.display(this.sRoomName, "sRoomName");
        ds.display(this.sNick, "sNick");
        ds.display(this.sGameName, "sGameName");
        ds.display(this.sAvatar, "sAvatar");
        ds.display(this.sPrivateHost, "sPrivateHost");
    }
}
