/*
 * Records one user's result in a live training session as a JCE struct: user id, nickname, a URL,
 * a double score and a finish time. writeTo assigns the tags 0 to 4 in field order, and readFrom
 * reads the same tags back. Numeric fields start at 0 and strings start empty. The constructor and
 * setters accept any value, so a null nickname or url is possible, and writeTo then skips it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Extending JceStruct lets the JCE streams call writeTo, readFrom and display. Implementing
 * Cloneable lets clone rely on Object.clone.
 */
public final class UserLivingTrainingAction extends JceStruct implements Cloneable {
    public long uid = 0;
    public String nickname = "";
    public String url = "";
    public double score = 0.0;
    public long finishTime = 0;

    /**
     * Returns the struct's name in its schema namespace. fullClassName adds the Java package
     * instead.
     */
    public String className() {
        return "YaoGuo.UserLivingTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserLivingTrainingAction";
    }

    public UserLivingTrainingAction() {
    }

    /**
     * Assigns the five arguments directly, with no validation of the score or the times.
     */
    public UserLivingTrainingAction(long uid, String nickname, String url, double score, long finishTime) {
        this.uid = uid;
        this.nickname = nickname;
        this.url = url;
        this.score = score;
        this.finishTime = finishTime;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * A null argument gives false. Otherwise uid, nickname, url, score and finishTime are compared
     * pair by pair through JceUtil.equals, and every pair must match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserLivingTrainingAction userLivingTrainingAction = (UserLivingTrainingAction) o;
        if (JceUtil.equals(this.uid, userLivingTrainingAction.uid) && JceUtil.equals(this.nickname, userLivingTrainingAction.nickname) && JceUtil.equals(this.url, userLivingTrainingAction.url) && JceUtil.equals(this.score, userLivingTrainingAction.score) && JceUtil.equals(this.finishTime, userLivingTrainingAction.finishTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy. The primitives are copied, and the two String references
     * are shared.
     */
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

    /**
     * uid, score and finishTime are always written, under tags 0, 3 and 4. nickname and url are
     * written only when non-null. For example, a null url gives tags 0, 1, 3 and 4, with no tag 2.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.uid, 0);
        if (this.nickname != null) {
            os.write(this.nickname, 1);
        }
        if (this.url != null) {
            os.write(this.url, 2);
        }
        os.write(this.score, 3);
        os.write(this.finishTime, 4);
    }

    /**
     * Reads the tags optionally in the same order as writeTo. Passing the current score selects
     * the double read overload, and passing uid or finishTime selects the long overload.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.uid = is.read(this.uid, 0, false);
        this.nickname = is.readString(1, false);
        this.url = is.readString(2, false);
        this.score = is.read(this.score, 3, false);
        this.finishTime = is.read(this.finishTime, 4, false);
    }

    /**
     * Formats the five fields by name into the builder at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.nickname, "nickname");
        _ds.display(this.url, "url");
        _ds.display(this.score, "score");
        _ds.display(this.finishTime, "finishTime");
    }
}
