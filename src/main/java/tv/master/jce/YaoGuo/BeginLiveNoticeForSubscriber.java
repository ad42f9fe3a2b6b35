package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Two longs at tags 0 and 1, then five strings at tags 2 to 6. The strings start empty, not null,
 * so a freshly built object writes all seven tags.
 */
public final class BeginLiveNoticeForSubscriber extends JceStruct implements Cloneable {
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
     * Arguments are stored as given; a null string passed here is kept and later left out of
     * writeTo.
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginLiveNoticeForSubscriber subscriber = (BeginLiveNoticeForSubscriber) o;
            if (e.a(this.lRoomId, subscriber.lRoomId) && e.a(this.lPid, subscriber.lPid) && e.a(this.sRoomName, subscriber.sRoomName) && e.a(this.sNick, subscriber.sNick) && e.a(this.sGameName, subscriber.sGameName) && e.a(this.sAvatar, subscriber.sAvatar) && e.a(this.sPrivateHost, subscriber.sPrivateHost)) {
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the two longs and the five string references; strings are
            // immutable, so the copy is independent. Cloneable is implemented, so the catch is
            // unreachable.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // The two longs are always written, even when 0; only the strings are null-checked.
        out.a(this.lRoomId, 0);
        out.a(this.lPid, 1);
        if (this.sRoomName != null) {
            out.c(this.sRoomName, 2);
        }
        if (this.sNick != null) {
            out.c(this.sNick, 3);
        }
        if (this.sGameName != null) {
            out.c(this.sGameName, 4);
        }
        if (this.sAvatar != null) {
            out.c(this.sAvatar, 5);
        }
        if (this.sPrivateHost != null) {
            out.c(this.sPrivateHost, 6);
        }
    }

    @Override
    public void readFrom(c ins) {
        // Tags 0 to 6 must match writeTo one for one; moving a field to another tag on one side
        // only breaks the round trip.
        this.lRoomId = ins.a(this.lRoomId, 0, false);
        this.lPid = ins.a(this.lPid, 1, false);
        this.sRoomName = ins.a(2, false);
        this.sNick = ins.a(3, false);
        this.sGameName = ins.a(4, false);
        this.sAvatar = ins.a(5, false);
        this.sPrivateHost = ins.a(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are listed in tag order.
        b ds = new b(sb, level);
        ds.a(this.lRoomId, "lRoomId");
        ds.a(this.lPid, "lPid");
        ds.a(this.sRoomName, "sRoomName");
        ds.a(this.sNick, "sNick");
        ds.a(this.sGameName, "sGameName");
        ds.a(this.sAvatar, "sAvatar");
        ds.a(this.sPrivateHost, "sPrivateHost");
    }
}
