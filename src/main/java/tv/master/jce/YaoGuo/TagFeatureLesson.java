/*
 * Combines a display flag, an int rank and a nested LessonInfo into a Jce struct at tags 0, 1 and
 * 2. writeTo always emits the flag and the rank, and emits the lesson only when it is set.
 * readFrom decodes the lesson through a static LessonInfo template and casts the result. equals
 * compares all three fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class TagFeatureLesson extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; it is only passed to read as the first argument for tag 2.
     */
    static LessonInfo cache_info = new LessonInfo();
    /**
     * Unlike the other fields, this defaults to true, so a fresh instance writes true at tag 0.
     */
    public boolean isDisplay = true;
    public int rankRight = 0;
    /**
     * Null by default, so tag 2 is absent from the output until a LessonInfo is set.
     */
    public LessonInfo info = null;

    public String className() {
        return "YaoGuo.TagFeatureLesson";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagFeatureLesson";
    }

    public TagFeatureLesson() {
    }

    public TagFeatureLesson(boolean isDisplay, int rankRight, LessonInfo info) {
        this.isDisplay = isDisplay;
        this.rankRight = rankRight;
        this.info = info;
    }

    public boolean getIsDisplay() {
        return this.isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getRankRight() {
        return this.rankRight;
    }

    public void setRankRight(int rankRight) {
        this.rankRight = rankRight;
    }

    public LessonInfo getInfo() {
        return this.info;
    }

    public void setInfo(LessonInfo info) {
        this.info = info;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TagFeatureLesson t = (TagFeatureLesson) o;
        if (JceUtil.equals(this.isDisplay, t.isDisplay) && JceUtil.equals(this.rankRight, t.rankRight) && JceUtil.equals(this.info, t.info)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.isDisplay, 0);
        _os.write(this.rankRight, 1);
        if (this.info != null) {
            _os.write(this.info, 2);
        }
    }

    /**
     * Reads the tags in writeTo's order. The boolean and int reads pass the current values, so on
     * a fresh instance those arguments are true and 0.
     */
    public void readFrom(JceInputStream _is) {
        this.isDisplay = _is.read(this.isDisplay, 0, false);
        this.rankRight = _is.read(this.rankRight, 1, false);
        this.info = (LessonInfo) _is.read(cache_info, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.isDisplay, "isDisplay");
        _ds.display(this.rankRight, "rankRight");
        _ds.display(this.info, "info");
    }
}
