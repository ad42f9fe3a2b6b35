package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Fields are written and read by number: year 0, month 1, weeks 2, title 3. writeTo and readFrom
 * must keep the same numbers.
 */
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
     * Returns false for null. An argument of any other type throws ClassCastException from the
     * cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Month t = (Month) o;
        if (e.a(this.year, t.year) && e.a(this.month, t.month) && e.a((Object) this.weeks, (Object) t.weeks) && e.a((Object) this.title, (Object) t.title)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    /**
     * year and month are always written. weeks and title are skipped when null.
     */
    public void writeTo(d _os) {
        _os.a(this.year, 0);
        _os.a(this.month, 1);
        if (this.weeks != null) {
            _os.a(this.weeks, 2);
        }
        if (this.title != null) {
            _os.c(this.title, 3);
        }
    }

    /**
     * Built once at class load and shared by every readFrom call. It holds one default Week.
     */
    static ArrayList<Week> cache_weeks = new ArrayList();

    static {
        cache_weeks.add(new Week());
    }

    public void readFrom(c _is) {
        // The int reads pass the current value, while the title read passes none.
        this.year = _is.a(this.year, 0, false);
        this.month = _is.a(this.month, 1, false);
        this.weeks = (ArrayList) _is.a((Object) cache_weeks, 2, false);
        this.title = _is.a(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.year, "year");
        _ds.a(this.month, "month");
        _ds.a(this.weeks, "weeks");
        _ds.a(this.title, "title");
    }
}
