/*
 * Carries a year number, a list of Month entries and a title as a JCE struct. writeTo encodes them
 * under tags 0, 1 and 2, and readFrom decodes them from the same tags, overwriting each field.
 * readFrom uses cache_months as the template for the list at tag 1. display renders the three
 * fields as labelled text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Year extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and filled once in the static block. It is passed to the stream's
     * read in readFrom as the template for the month list.
     */
    static ArrayList<Month> cache_months;
    public int year = 0;
    public ArrayList<Month> months = null;
    public String title = "";

    public String className() {
        return "YaoGuo.Year";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Year";
    }

    public Year() {
    }

    public Year(int year, ArrayList<Month> months, String title) {
        this.year = year;
        this.months = months;
        this.title = title;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public ArrayList<Month> getMonths() {
        return this.months;
    }

    public void setMonths(ArrayList<Month> months) {
        this.months = months;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares all three fields through JceUtil. A null argument gives false, and an argument that
     * isn't a Year throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Year t = (Year) o;
        return com.duowan.taf.jce.JceUtil.equals(this.year, t.year) && com.duowan.taf.jce.JceUtil.equals((Object) this.months, (Object) t.months) && com.duowan.taf.jce.JceUtil.equals((Object) this.title, (Object) t.title);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * year is always written. A null months or title is left out rather than written, so a reader
     * finds that tag absent.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.year, 0);
        if (this.months != null) {
            _os.write(this.months, 1);
        }
        if (this.title != null) {
            _os.write(this.title, 2);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The false argument marks each tag as optional, so a stream without it raises no error
        // for that field. The tag numbers here must stay equal to those in writeTo.
        this.year = _is.read(this.year, 0, false);
        this.months = (ArrayList) _is.read((Object) cache_months, 1, false);
        this.title = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.year, "year");
        _ds.display(this.months, "months");
        _ds.display(this.title, "title");
    }

    static {
        // The single default Month gives the template list a sample element of the list's type.
        cache_months = new ArrayList();
        cache_months.add(new Month());
    }
}
