/*
 * Holds one finished draw as a Jce struct with eight tagged fields: draw id, time, lesson id,
 * lesson name, prize name, prize count, draw type and the winner list, at tags 0 through 7 in that
 * order. writeTo and readFrom walk the tags in the same order, and equals and display cover the
 * same fields. Adding a field therefore means touching all four, plus a getter and a setter. The
 * static cache_winners list is filled in the static block at the end of the class and serves only
 * as an element sample for decoding the winner list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveDrawRecord extends JceStruct implements Cloneable {
    static int cache_drawType;
    static ArrayList<UserInfo> cache_winners;
    public int drawType;
    public int lessonId;
    public String lessonName;
    public String prizeName;
    public int prizeCount;
    public long drawId = 0;
    public long time = 0;
    public ArrayList<UserInfo> winners = null;

    /**
     * Sets the strings to empty rather than null, so a default record still writes tags 3 and 4;
     * drawId, time and winners keep their field initializers of 0, 0 and null.
     */
    public LiveDrawRecord() {
        this.lessonId = 0;
        this.lessonName = "";
        this.prizeName = "";
        this.prizeCount = 0;
        this.drawType = 0;
    }

    /**
     * The parameter order follows the tag order 0 to 7, not the field declaration order. Values
     * are stored as given, so passing null for either name or for winners makes writeTo leave out
     * that tag.
     */
    public LiveDrawRecord(long drawId, long time, int lessonId, String lessonName, String prizeName, int prizeCount, int drawType, ArrayList<UserInfo> winners) {
        this.drawId = drawId;
        this.time = time;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.prizeName = prizeName;
        this.prizeCount = prizeCount;
        this.drawType = drawType;
        this.winners = winners;
    }

    public String className() {
        return "YaoGuo.LiveDrawRecord";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawRecord";
    }

    public long getDrawId() {
        return this.drawId;
    }

    public int getDrawType() {
        return this.drawType;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public String getPrizeName() {
        return this.prizeName;
    }

    public int getPrizeCount() {
        return this.prizeCount;
    }

    public long getTime() {
        return this.time;
    }

    public ArrayList<UserInfo> getWinners() {
        return this.winners;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawRecord liveDrawRecord = (LiveDrawRecord) obj;
        // Compares all eight fields through JceUtil.equals in tag order, including the winner
        // list, and stops at the first mismatch.
        return JceUtil.equals(this.drawId, liveDrawRecord.drawId) && JceUtil.equals(this.time, liveDrawRecord.time) && JceUtil.equals(this.lessonId, liveDrawRecord.lessonId) && JceUtil.equals(this.lessonName, liveDrawRecord.lessonName) && JceUtil.equals(this.prizeName, liveDrawRecord.prizeName) && JceUtil.equals(this.prizeCount, liveDrawRecord.prizeCount) && JceUtil.equals(this.drawType, liveDrawRecord.drawType) && JceUtil.equals(this.winners, liveDrawRecord.winners);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWinners(ArrayList<UserInfo> winners) {
        this.winners = winners;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Primitives are written unconditionally, and only the two strings and the list are
        // guarded. Example: a record with lessonName and winners both null writes tags 0, 1, 2, 4,
        // 5 and 6 only.
        out.write(this.drawId, 0);
        out.write(this.time, 1);
        out.write(this.lessonId, 2);
        if (this.lessonName != null) {
            out.write(this.lessonName, 3);
        }
        if (this.prizeName != null) {
            out.write(this.prizeName, 4);
        }
        out.write(this.prizeCount, 5);
        out.write(this.drawType, 6);
        if (this.winners != null) {
            out.write((Collection) this.winners, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read passes the current field value as its fallback, so an absent tag
        // leaves that field as it was, such as 0 on a freshly built record.
        this.drawId = in.read(this.drawId, 0, false);
        this.time = in.read(this.time, 1, false);
        this.lessonId = in.read(this.lessonId, 2, false);
        // Strings are read without a fallback value, so for a missing tag the result comes from
        // readString alone.
        this.lessonName = in.readString(3, false);
        this.prizeName = in.readString(4, false);
        this.prizeCount = in.read(this.prizeCount, 5, false);
        this.drawType = in.read(this.drawType, 6, false);
        // cache_winners is only a type sample; the field gets the list that the stream returns.
        this.winners = (ArrayList) in.read((Object) cache_winners, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.drawId, "drawId");
        formatter.display(this.time, "time");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.lessonName, "lessonName");
        formatter.display(this.prizeName, "prizeName");
        formatter.display(this.prizeCount, "prizeCount");
        formatter.display(this.drawType, "drawType");
        formatter.display((Collection) this.winners, "winners");
    }

    static {
        // Static initializers run in textual order, so cache_winners stays null until this block
        // runs. The block still finishes before any instance exists, so readFrom always sees the
        // one-element sample.
        ArrayList<UserInfo> winnersTemplate = new ArrayList<>();
        cache_winners = winnersTemplate;
        winnersTemplate.add(new UserInfo());
    }
}
