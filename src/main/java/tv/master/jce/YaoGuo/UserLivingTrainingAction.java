package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * One user's entry in a training action, numbered 0 to 4. writeTo and readFrom must give each
 * field the same number.
 */
public final class UserLivingTrainingAction extends JceStruct implements Cloneable {
    public long uid = 0;
    public String nickname = "";
    public String url = "";
    /**
     * score is a double, unlike the integer fields in the other structs. It goes to the
     * double-typed calls in writeTo and readFrom.
     */
    public double score = 0.0;
    public long finishTime = 0;

    public String className() {
        return "YaoGuo.UserLivingTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserLivingTrainingAction";
    }

    public UserLivingTrainingAction() {
    }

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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserLivingTrainingAction userLivingTrainingAction = (UserLivingTrainingAction) o;
        // All five fields must match, including the double score.
        if (e.a(this.uid, userLivingTrainingAction.uid) && e.a(this.nickname, userLivingTrainingAction.nickname) && e.a(this.url, userLivingTrainingAction.url) && e.a(this.score, userLivingTrainingAction.score) && e.a(this.finishTime, userLivingTrainingAction.finishTime)) {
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Cloneable is implemented, so the catch is not reached. The copy is shallow and
            // shares the String references.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d os) {
        // uid, score and finishTime are written on every call. nickname and url are skipped when
        // null.
        os.a(this.uid, 0);
        if (this.nickname != null) {
            os.c(this.nickname, 1);
        }
        if (this.url != null) {
            os.c(this.url, 2);
        }
        os.a(this.score, 3);
        os.a(this.finishTime, 4);
    }

    @Override
    public void readFrom(c is) {
        // Numeric fields pass their current value with the number. The two strings pass only the
        // number.
        this.uid = is.a(this.uid, 0, false);
        this.nickname = is.a(1, false);
        this.url = is.a(2, false);
        this.score = is.a(this.score, 3, false);
        this.finishTime = is.a(this.finishTime, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.uid, "uid");
        _ds.a(this.nickname, "nickname");
        _ds.a(this.url, "url");
        _ds.a(this.score, "score");
        _ds.a(this.finishTime, "finishTime");
    }
}
