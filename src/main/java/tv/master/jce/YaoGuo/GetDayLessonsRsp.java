/*
 * Response struct returning a list of LessonInfo under tag 0 together with a long currTimestamp
 * under tag 1. The static cache_lessons list holds one LessonInfo, added in the static block, so
 * readFrom can give the stream a sample element of the right type when it decodes the list.
 * writeTo omits the list when it is null but always writes the timestamp, and equals and display
 * cover the same two fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetDayLessonsRsp extends JceStruct implements Cloneable {
    /**
     * Used only by readFrom; its single entry gives the element type for decoding tag 0.
     */
    static ArrayList<LessonInfo> cache_lessons = new ArrayList<>();
    public long currTimestamp = 0;
    public ArrayList<LessonInfo> lessons = null;

    public String className() {
        return "YaoGuo.GetDayLessonsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDayLessonsRsp";
    }

    public GetDayLessonsRsp() {
    }

    public GetDayLessonsRsp(ArrayList<LessonInfo> lessons, long currTimestamp) {
        this.lessons = lessons;
        this.currTimestamp = currTimestamp;
    }

    public ArrayList<LessonInfo> getLessons() {
        return this.lessons;
    }

    public void setLessons(ArrayList<LessonInfo> lessons) {
        this.lessons = lessons;
    }

    public long getCurrTimestamp() {
        return this.currTimestamp;
    }

    public void setCurrTimestamp(long currTimestamp) {
        this.currTimestamp = currTimestamp;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDayLessonsRsp t = (GetDayLessonsRsp) o;
        // The casts to Object select JceUtil's object comparison for the list; the timestamp uses
        // the long overload.
        if (!JceUtil.equals((Object) this.lessons, (Object) t.lessons) || !JceUtil.equals(this.currTimestamp, t.currTimestamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag 0, whereas an empty list is still written, so the two cases
        // differ on the wire.
        if (this.lessons != null) {
            _os.write(this.lessons, 0);
        }
        _os.write(this.currTimestamp, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The result is cast back to a raw ArrayList; the element type comes from the sample entry
        // in cache_lessons.
        this.lessons = (ArrayList) _is.read((Object) cache_lessons, 0, false);
        this.currTimestamp = _is.read(this.currTimestamp, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lessons, "lessons");
        _ds.display(this.currTimestamp, "currTimestamp");
    }

    static {
        // Adds the one sample element at class load, before any readFrom runs.
        cache_lessons.add(new LessonInfo());
    }
}
