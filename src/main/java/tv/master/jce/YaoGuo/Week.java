/*
 * Holds a week entry, made of a year, a month, a week number and a title, as a JCE struct written
 * and read under tags 0 to 3. The three integers are always serialized, while the title is written
 * only when it is non-null. equals compares all four fields, and display prints them with labels.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Week extends JceStruct
		implements Cloneable {

	public int year;
	public int month;
	public int week;
	public String title;

	public Week() {
		this.year = 0;
		this.month = 0;
		this.week = 0;
		this.title = "";
	}

	public String className() {
		return "YaoGuo.Week";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.Week";
	}

	/**
	 * Resets the fields to their defaults, then stores the arguments unchanged; month and week are
	 * not range-checked, so any int is kept.
	 */
	public Week(int yearValue, int monthValue, int weekValue, String titleValue) {
		year = 0;
		month = 0;
		week = 0;
		title = "";
		this.year = yearValue;
		this.month = monthValue;
		this.week = weekValue;
		this.title = titleValue;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int value) {
		year = value;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int value) {
		month = value;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int value) {
		week = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		Week other = (Week) obj;
		// The three int fields and the title string must all match for two weeks to be equal.
		return JceUtil.equals(year, other.year)
				&& JceUtil.equals(month, other.month)
				&& JceUtil.equals(week, other.week)
				&& JceUtil.equals((Object) title, (Object) other.title);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(year, 0);
		jceoutputstream.write(month, 1);
		jceoutputstream.write(week, 2);
		// A null title writes no tag 3, so the reader's readString call finds that optional tag
		// absent.
		if (null != title) {
			jceoutputstream.write(title, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		this.year = jceinputstream.read(this.year, 0, false);
		this.month = jceinputstream.read(this.month, 1, false);
		this.week = jceinputstream.read(this.week, 2, false);
		// Tag 3 is read as optional to match writeTo, which omits it when the title is null.
		this.title = jceinputstream.readString(3, false);
	}

	@Override
	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplaystream = new JceDisplayer(stringbuilder, level);
		jcedisplaystream.display(year, "year");
		jcedisplaystream.display(month, "month");
		jcedisplaystream.display(week, "week");
		jcedisplaystream.display(title, "title");
	}
}
