package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * One submitted training video together with its uploader's uid, nick and avatar.
 */
public final class MultTrainingVideo extends JceStruct implements Cloneable {
    public long uid = 0;
    /**
     * String fields start as "" rather than null. Only the all-args constructor or a setter can
     * make them null.
     */
    public String nick = "";
    public String avatar = "";
    public long submitTime = 0;
    public int expiredTime = 0;
    public String videoUrl = "";
    public int aiStatus = 0;

    public String className() {
        return "YaoGuo.MultTrainingVideo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingVideo";
    }

    public MultTrainingVideo() {

    }

    /**
     * Null strings are stored as given, and writeTo then omits their tags.
     */
    public MultTrainingVideo(long uid, String nick, String avatar, long submitTime, int expiredTime, String videoUrl, int aiStatus) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.submitTime = submitTime;
        this.expiredTime = expiredTime;
        this.videoUrl = videoUrl;
        this.aiStatus = aiStatus;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideo t = (MultTrainingVideo) o;
        // Compares all seven fields, strings included. A non-null argument of another type throws
        // ClassCastException at the cast.
        return (e.a(uid, t.uid) && e.a(nick, t.nick) && e.a(avatar, t.avatar) && e.a(submitTime, t.submitTime) && e.a(expiredTime, t.expiredTime) && e.a(videoUrl, t.videoUrl) && e.a(aiStatus, t.aiStatus));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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

    @Override
    public void writeTo(d _os) {
        _os.a(uid, 0);
        // Null strings at tags 1, 2 and 5 are skipped. The numeric tags 0, 3, 4 and 6 are always
        // written.
        if (null != nick) {
            _os.c(nick, 1);
        }
        if (null != avatar) {
            _os.c(avatar, 2);
        }
        _os.a(submitTime, 3);
        _os.a(expiredTime, 4);
        if (null != videoUrl) {
            _os.c(videoUrl, 5);
        }
        _os.a(aiStatus, 6);
    }

    @Override
    public void readFrom(c _is) {
        uid = _is.a(uid, 0, false);
        // String reads pass no current value, unlike the numeric reads around them.
        nick = _is.a(1, false);
        avatar = _is.a(2, false);
        submitTime = _is.a(submitTime, 3, false);
        expiredTime = _is.a(expiredTime, 4, false);
        videoUrl = _is.a(5, false);
        aiStatus = _is.a(aiStatus, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(uid, "uid");
        _ds.a(nick, "nick");
        _ds.a(avatar, "avatar");
        _ds.a(submitTime, "submitTime");
        _ds.a(expiredTime, "expiredTime");
        _ds.a(videoUrl, "videoUrl");
        _ds.a(aiStatus, "aiStatus");
    }
}
