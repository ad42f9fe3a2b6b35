/*
 * Holds a year, a month number, a list of Week entries and a title, and converts them to and from
 * a tagged binary stream. writeTo puts each field under a fixed tag from 0 to 3 and skips the list
 * and the title when they are null. readFrom reads the same tags back as optional, so the tag
 * numbers in the two methods must stay paired. The static cache_weeks list is shared by every
 * instance and only steers how the list is decoded.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Month extends JceStruct implements Cloneable {
    public int year = 0;
    public int month = 0;
    public ArrayList<Week> weeks = null;
    public String title = "";

    public Month() {
    }

    public Month(int year, int month, ArrayList<Week> weeks, String title) {
        this.year = year;
        this.month = month;
        this.weeks = weeks;
        this.title = title;
    }

    public String className() {
        return "YaoGuo.Month";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Month";
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public ArrayList<Week> getWeeks() {
        return this.weeks;
    }

    public void setWeeks(ArrayList<Week> weeks) {
        this.weeks = weeks;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares all four fields through JceUtil. A non-null argument of another class makes the
     * cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Month t = (Month) o;
        if (JceUtil.equals(this.year, t.year) && JceUtil.equals(this.month, t.month) && JceUtil.equals((Object) this.weeks, (Object) t.weeks) && JceUtil.equals((Object) this.title, (Object) t.title)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the original's weeks list. The catch is
     * not reached while the class implements Cloneable.
     */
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
        _os.write(this.year, 0);
        _os.write(this.month, 1);
        if (this.weeks != null) {
            _os.write(this.weeks, 2);
        }
        if (this.title != null) {
            _os.write(this.title, 3);
        }
    }

    /**
     * Holds one default Week, which tells the stream to decode each list item as a Week.
     */
    static ArrayList<Week> cache_weeks = new ArrayList();

    static {
        cache_weeks.add(new Week());
    }

    public void readFrom(JceInputStream _is) {
        this.year = _is.read(this.year, 0, false);
        this.month = _is.read(this.month, 1, false);
        this.weeks = (ArrayList) _is.read((Object) cache_weeks, 2, false);
        this.title = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.year, "year");
        _ds.display(this.month, "month");
        _ds.display(this.weeks, "weeks");
        _ds.display(this.title, "title");
    }
}
