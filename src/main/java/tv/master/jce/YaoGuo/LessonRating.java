/*
 * Stores one lesson rating and moves it through the JCE stream under tags 0 to 5, in the order
 * nick, avatar, name, content, score, createdTime. writeTo leaves out null strings but always
 * writes score and createdTime. readFrom treats every tag as optional, and the getters return the
 * fields as they are.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * One user's rating of a lesson: who rated (nick, avatar), the lesson name, the comment,
 * the score and when it was made (createdTime, the cursor of the rating list).
 */
public final class LessonRating extends JceStruct implements Cloneable {
    /**
     * The strings start empty rather than null, so a fresh rating writes every tag.
     */
    public String nick = "";
    public String avatar = "";
    public String name = "";
    public String content = "";
    /**
     * score and createdTime start at 0, which readFrom keeps when tags 4 or 5 are missing.
     */
    public int score = 0;
    public long createdTime = 0;

    public String className() {
        return "YaoGuo.LessonRating";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonRating";
    }

    public String getNick() {
        return this.nick;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getName() {
        return this.name;
    }

    public String getContent() {
        return this.content;
    }

    public int getScore() {
        return this.score;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public boolean equals(Object o) {
        if (!(o instanceof LessonRating)) {
            return false;
        }
        LessonRating t = (LessonRating) o;
        // All six fields take part, matching the six values hashed below.
        return JceUtil.equals(this.nick, t.nick)
                && JceUtil.equals(this.avatar, t.avatar)
                && JceUtil.equals(this.name, t.name)
                && JceUtil.equals(this.content, t.content)
                && JceUtil.equals(this.score, t.score)
                && JceUtil.equals(this.createdTime, t.createdTime);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.nick), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.name), JceUtil.hashCode(this.content), JceUtil.hashCode(this.score), JceUtil.hashCode(this.createdTime)});
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped so the stream carries no tag for them.
        if (this.nick != null) {
            _os.write(this.nick, 0);
        }
        if (this.avatar != null) {
            _os.write(this.avatar, 1);
        }
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        if (this.content != null) {
            _os.write(this.content, 3);
        }
        // Primitives cannot be null, so tags 4 and 5 are always written.
        _os.write(this.score, 4);
        _os.write(this.createdTime, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each tag is optional, so a rating missing a field is still read.
        this.nick = _is.readString(0, false);
        this.avatar = _is.readString(1, false);
        this.name = _is.readString(2, false);
        this.content = _is.readString(3, false);
        // The current score and time are passed as defaults, so absent tags leave them unchanged.
        this.score = _is.read(this.score, 4, false);
        this.createdTime = _is.read(this.createdTime, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.nick, "nick");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.name, "name");
        _ds.display(this.content, "content");
        _ds.display(this.score, "score");
        _ds.display(this.createdTime, "createdTime");
    }
}
