/*
 * Carries the parameters of a training-statistics query (a user id, a stat type and year, month
 * and week numbers) and serialises them at JCE tags 0 to 4. writeTo and readFrom must keep the
 * same tag for each field; the order in which the fields are declared plays no part in the wire
 * layout.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserTrainingStatListReq extends JceStruct implements Cloneable {
    /**
     * Default UserId shared by all instances; readFrom passes it to the stream as the template for
     * decoding tag 0.
     */
    static UserId cache_tId = new UserId();
    public int month = 0;
    public int statType = 0;
    public UserId tId = null;
    public int week = 0;
    public int year = 0;

    public String className() {
        return "YaoGuo.GetUserTrainingStatListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingStatListReq";
    }

    /**
     * Arguments are stored as given, with no range check on year, month or week.
     */
    public GetUserTrainingStatListReq(UserId tId, int statType, int year, int month, int week) {
        this.tId = tId;
        this.statType = statType;
        this.year = year;
        this.month = month;
        this.week = week;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getStatType() {
        return this.statType;
    }

    public void setStatType(int statType) {
        this.statType = statType;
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

    public int getWeek() {
        return this.week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingStatListReq getUserTrainingStatListReq = (GetUserTrainingStatListReq) obj;
        // All five fields must match; a non-null argument of another class fails the cast with
        // ClassCastException rather than returning false.
        if (JceUtil.equals(this.tId, getUserTrainingStatListReq.tId) && JceUtil.equals(this.statType, getUserTrainingStatListReq.statType) && JceUtil.equals(this.year, getUserTrainingStatListReq.year) && JceUtil.equals(this.month, getUserTrainingStatListReq.month) && JceUtil.equals(this.week, getUserTrainingStatListReq.week)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace, so equal objects still share
        // a hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream outputStream) {
        // Only tId is optional on the wire: when it is null tag 0 is skipped, while the four ints
        // are always written, zeros included.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.statType, 1);
        outputStream.write(this.year, 2);
        outputStream.write(this.month, 3);
        outputStream.write(this.week, 4);
    }

    public void readFrom(JceInputStream inputStream) {
        // Each read passes false as the required flag, so a missing tag raises no error; the int
        // reads pass the current field value in as the fallback.
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        this.statType = inputStream.read(this.statType, 1, false);
        this.year = inputStream.read(this.year, 2, false);
        this.month = inputStream.read(this.month, 3, false);
        this.week = inputStream.read(this.week, 4, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.statType, "statType");
        formatter.display(this.year, "year");
        formatter.display(this.month, "month");
        formatter.display(this.week, "week");
    }

    public GetUserTrainingStatListReq() {
    }
}
