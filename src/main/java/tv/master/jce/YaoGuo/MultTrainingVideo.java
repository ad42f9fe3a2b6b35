/*
 * Describes one video entry: a user id, nick and avatar, a submit time, an expiry value, the video
 * URL and an AI status code, packed as a JCE struct. writeTo lays the seven fields out under tags
 * 0 to 6 in declaration order, skipping the three String fields when they are null, and readFrom
 * reads the same tags back with none marked required. equals compares every field and display
 * prints them in the same order. The string fields start as empty strings, so only a caller that
 * explicitly stores null causes one of their tags to be left out.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingVideo extends JceStruct implements Cloneable {
    public long uid = 0;
    /**
     * Empty by default rather than null, so a fresh instance still writes tags 1, 2 and 5.
     */
    public String nick = "";
    public String avatar = "";
    /**
     * submitTime is a long while expiredTime is an int; the class does not convert or relate one
     * to the other.
     */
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
     * Stores the arguments as given; passing null for nick, avatar or videoUrl is allowed and
     * makes writeTo leave that tag out.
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

    /**
     * Compares all seven fields through JceUtil.equals, the strings included; a null argument
     * yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideo t = (MultTrainingVideo) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(nick, t.nick) && JceUtil.equals(avatar, t.avatar) && JceUtil.equals(submitTime, t.submitTime) && JceUtil.equals(expiredTime, t.expiredTime) && JceUtil.equals(videoUrl, t.videoUrl) && JceUtil.equals(aiStatus, t.aiStatus));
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
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        // A null nick is left out of the stream instead of being written, so a reader finds no tag
        // 1; the same holds for avatar at tag 2 and videoUrl at tag 5.
        if (null != nick) {
            _os.write(nick, 1);
        }
        if (null != avatar) {
            _os.write(avatar, 2);
        }
        _os.write(submitTime, 3);
        _os.write(expiredTime, 4);
        if (null != videoUrl) {
            _os.write(videoUrl, 5);
        }
        _os.write(aiStatus, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        // Unlike the numeric reads, readString gets no current value to fall back on, so nick,
        // avatar and videoUrl are always reassigned from what the reader returns for their tags.
        nick = _is.readString(1, false);
        avatar = _is.readString(2, false);
        submitTime = _is.read(submitTime, 3, false);
        expiredTime = _is.read(expiredTime, 4, false);
        videoUrl = _is.readString(5, false);
        aiStatus = _is.read(aiStatus, 6, false);
    }

    /**
     * Prints the seven fields by name in tag order through a JceDisplayer at the given level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nick, "nick");
        _ds.display(avatar, "avatar");
        _ds.display(submitTime, "submitTime");
        _ds.display(expiredTime, "expiredTime");
        _ds.display(videoUrl, "videoUrl");
        _ds.display(aiStatus, "aiStatus");
    }
}
