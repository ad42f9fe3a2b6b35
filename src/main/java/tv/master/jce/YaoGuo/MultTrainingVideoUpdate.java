package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds the same fields as MultTrainingVideo plus op, but with different tags. videoUrl is 0 here
 * and 5 there, and uid is 4 here and 0 there, so the two layouts are not interchangeable.
 */
public final class MultTrainingVideoUpdate extends JceStruct implements Cloneable {
    public String videoUrl = "";
    /**
     * op is a short, so only values from -32768 to 32767 fit.
     */
    public short op = 0;
    public long submitTime = 0;
    public int expiredTime = 0;
    public long uid = 0;
    public String nick = "";
    public String avatar = "";
    public int aiStatus = 0;

    public String className() {
        return "YaoGuo.MultTrainingVideoUpdate";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingVideoUpdate";
    }

    public MultTrainingVideoUpdate() {

    }

    public MultTrainingVideoUpdate(String videoUrl, short op, long submitTime, int expiredTime, long uid, String nick, String avatar, int aiStatus) {
        this.videoUrl = videoUrl;
        this.op = op;
        this.submitTime = submitTime;
        this.expiredTime = expiredTime;
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.aiStatus = aiStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public short getOp() {
        return op;
    }

    public void setOp(short op) {
        this.op = op;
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

    public int getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideoUpdate t = (MultTrainingVideoUpdate) o;
        // All eight fields, op included, take part, so two updates that differ only in op are
        // unequal.
        return (e.a(videoUrl, t.videoUrl) && e.a(op, t.op) && e.a(submitTime, t.submitTime) && e.a(expiredTime, t.expiredTime) && e.a(uid, t.uid) && e.a(nick, t.nick) && e.a(avatar, t.avatar) && e.a(aiStatus, t.aiStatus));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, which puts all instances in one hash
        // bucket.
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
        // videoUrl leads at tag 0 but is omitted when null, so op at tag 1 can be the first tag
        // written.
        if (null != videoUrl) {
            _os.c(videoUrl, 0);
        }
        _os.a(op, 1);
        _os.a(submitTime, 2);
        _os.a(expiredTime, 3);
        _os.a(uid, 4);
        // nick and avatar at tags 5 and 6 are likewise skipped when null. aiStatus at tag 7 is
        // always written.
        if (null != nick) {
            _os.c(nick, 5);
        }
        if (null != avatar) {
            _os.c(avatar, 6);
        }
        _os.a(aiStatus, 7);
    }

    @Override
    public void readFrom(c _is) {
        videoUrl = _is.a(0, false);
        op = _is.a(op, 1, false);
        submitTime = _is.a(submitTime, 2, false);
        expiredTime = _is.a(expiredTime, 3, false);
        uid = _is.a(uid, 4, false);
        nick = _is.a(5, false);
        avatar = _is.a(6, false);
        aiStatus = _is.a(aiStatus, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(videoUrl, "videoUrl");
        _ds.a(op, "op");
        _ds.a(submitTime, "submitTime");
        _ds.a(expiredTime, "expiredTime");
        _ds.a(uid, "uid");
        _ds.a(nick, "nick");
        _ds.a(avatar, "avatar");
        _ds.a(aiStatus, "aiStatus");
    }
}
