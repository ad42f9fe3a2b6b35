/*
 * Carries a video entry together with a short op code, and serves as the element type of the video
 * list in MultTrainingVideoUpdateNotice. It holds the same seven data fields as MultTrainingVideo
 * plus op, but in a different tag layout: videoUrl is tag 0, op 1, submitTime 2, expiredTime 3,
 * uid 4, nick 5, avatar 6 and aiStatus 7. writeTo skips videoUrl, nick and avatar when they are
 * null, readFrom reads every tag without marking it required, and equals and display cover all
 * eight fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingVideoUpdate extends JceStruct implements Cloneable {
    /**
     * Tag 0 here, whereas MultTrainingVideo puts uid at tag 0 and videoUrl at tag 5, so the two
     * structs do not share a stream layout and tag numbers must not be copied between them.
     */
    public String videoUrl = "";
    /**
     * A Java short, so op values must fit -32768 to 32767.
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

    /**
     * Parameters follow this struct's tag order, which differs from the parameter order of the
     * MultTrainingVideo constructor even where the fields are the same.
     */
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

    /**
     * Compares all eight fields through JceUtil.equals; a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingVideoUpdate t = (MultTrainingVideoUpdate) o;
        return (JceUtil.equals(videoUrl, t.videoUrl) && JceUtil.equals(op, t.op) && JceUtil.equals(submitTime, t.submitTime) && JceUtil.equals(expiredTime, t.expiredTime) && JceUtil.equals(uid, t.uid) && JceUtil.equals(nick, t.nick) && JceUtil.equals(avatar, t.avatar) && JceUtil.equals(aiStatus, t.aiStatus));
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

    /**
     * For example, an instance with videoUrl null and op 2 writes tags 1 through 7 only, so a
     * reader finds nothing at tag 0, while op is written as 2 under tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != videoUrl) {
            _os.write(videoUrl, 0);
        }
        _os.write(op, 1);
        _os.write(submitTime, 2);
        _os.write(expiredTime, 3);
        _os.write(uid, 4);
        if (null != nick) {
            _os.write(nick, 5);
        }
        if (null != avatar) {
            _os.write(avatar, 6);
        }
        _os.write(aiStatus, 7);
    }

    /**
     * videoUrl, nick and avatar are reassigned from readString on every parse, while the five
     * numeric reads pass their field's current value along with the tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        videoUrl = _is.readString(0, false);
        op = _is.read(op, 1, false);
        submitTime = _is.read(submitTime, 2, false);
        expiredTime = _is.read(expiredTime, 3, false);
        uid = _is.read(uid, 4, false);
        nick = _is.readString(5, false);
        avatar = _is.readString(6, false);
        aiStatus = _is.read(aiStatus, 7, false);
    }

    /**
     * Prints the eight fields by name in tag order through a JceDisplayer at the given level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(videoUrl, "videoUrl");
        _ds.display(op, "op");
        _ds.display(submitTime, "submitTime");
        _ds.display(expiredTime, "expiredTime");
        _ds.display(uid, "uid");
        _ds.display(nick, "nick");
        _ds.display(avatar, "avatar");
        _ds.display(aiStatus, "aiStatus");
    }
}
