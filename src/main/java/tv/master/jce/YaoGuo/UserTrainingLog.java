/*
 * Holds one training record as a JCE struct with fourteen fields: date and name strings, a cover
 * string, int counts, long durations, calories and start/end times, plus a list of
 * UserTrainingAction entries. writeTo encodes them under tags 0 to 13 and readFrom decodes the
 * same tags. The tag numbers, not the order in which fields are declared, are what both sides
 * share. Decoding the list depends on the static cache_actions sample, which the static
 * initializer fills once. display prints the fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserTrainingLog extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to the input stream only as a sample. It holds one
     * default UserTrainingAction so the stream can tell the list's element type when reading tag
     * 12.
     */
    static ArrayList<UserTrainingAction> cache_actions = new ArrayList<>();
    public int actionCnt;
    /**
     * Null until set or decoded; while null, writeTo leaves out tag 12 entirely instead of writing
     * an empty list.
     */
    public ArrayList<UserTrainingAction> actions;
    public long calorie;
    public String date;
    public long duration;
    public int dayTimes;
    public long endTime;
    public long startTime;
    public int times;
    public long trainingCalorie;
    public long trainingDuration;
    public String trainingtName;
    public int userCount;
    public String trainingCover;

    public String className() {
        return "YaoGuo.UserTrainingLog";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserTrainingLog";
    }

    /**
     * Strings start empty and actions starts null, so a default-built record writes tags 0, 2 and
     * 13 but not tag 12.
     */
    public UserTrainingLog() {
        this.date = "";
        this.dayTimes = 0;
        this.trainingtName = "";
        this.trainingDuration = 0;
        this.userCount = 0;
        this.trainingCalorie = 0;
        this.times = 0;
        this.duration = 0;
        this.actionCnt = 0;
        this.calorie = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.actions = null;
        this.trainingCover = "";
    }

    /**
     * Arguments are stored as given, and the actions list is kept by reference. Later changes the
     * caller makes to that list show through this object and in anything written from it.
     */
    public UserTrainingLog(String date, int iDayTimes, String trainingtName, long lTrainingDuration, int iUserCount, long lTrainingCalorie, int iTimes, long duration, int iActionCnt, long lCalorie, long lStartTime, long lEndTime, ArrayList<UserTrainingAction> _actions, String trainingCover) {
        this.date = "";
        this.dayTimes = 0;
        this.trainingtName = "";
        this.trainingDuration = 0;
        this.userCount = 0;
        this.trainingCalorie = 0;
        this.times = 0;
        this.duration = 0;
        this.actionCnt = 0;
        this.calorie = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.actions = null;
        this.trainingCover = "";
        this.date = date;
        this.dayTimes = iDayTimes;
        this.trainingtName = trainingtName;
        this.trainingDuration = lTrainingDuration;
        this.userCount = iUserCount;
        this.trainingCalorie = lTrainingCalorie;
        this.times = iTimes;
        this.duration = duration;
        this.actionCnt = iActionCnt;
        this.calorie = lCalorie;
        this.startTime = lStartTime;
        this.endTime = lEndTime;
        this.actions = _actions;
        this.trainingCover = trainingCover;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDayTimes() {
        return this.dayTimes;
    }

    public void setDayTimes(int dayTimes) {
        this.dayTimes = dayTimes;
    }

    public String getTrainingtName() {
        return this.trainingtName;
    }

    public void setTrainingtName(String trainingtName) {
        this.trainingtName = trainingtName;
    }

    public long getTrainingDuration() {
        return this.trainingDuration;
    }

    public void setTrainingDuration(long trainingDuration) {
        this.trainingDuration = trainingDuration;
    }

    public int getUserCount() {
        return this.userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public long getTrainingCalorie() {
        return this.trainingCalorie;
    }

    public void setTrainingCalorie(long trainingCalorie) {
        this.trainingCalorie = trainingCalorie;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getActionCnt() {
        return this.actionCnt;
    }

    public void setActionCnt(int actionCnt) {
        this.actionCnt = actionCnt;
    }

    public long getCalorie() {
        return this.calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ArrayList<UserTrainingAction> getActions() {
        return this.actions;
    }

    public void setActions(ArrayList<UserTrainingAction> actions) {
        this.actions = actions;
    }

    public String getTrainingCover() {
        return this.trainingCover;
    }

    public void setTrainingCover(String trainingCover) {
        this.trainingCover = trainingCover;
    }

    /**
     * The actions list is compared as a whole object through JceUtil.equals, after all the scalar
     * fields.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserTrainingLog t = (UserTrainingLog) o;
        if (!JceUtil.equals((Object) this.date, (Object) t.date) || !JceUtil.equals(this.dayTimes, t.dayTimes) || !JceUtil.equals((Object) this.trainingtName, (Object) t.trainingtName) || !JceUtil.equals(this.trainingDuration, t.trainingDuration) || !JceUtil.equals(this.userCount, t.userCount) || !JceUtil.equals(this.trainingCalorie, t.trainingCalorie) || !JceUtil.equals(this.times, t.times) || !JceUtil.equals(this.duration, t.duration) || !JceUtil.equals(this.actionCnt, t.actionCnt) || !JceUtil.equals(this.calorie, t.calorie) || !JceUtil.equals(this.startTime, t.startTime) || !JceUtil.equals(this.endTime, t.endTime) || !JceUtil.equals((Object) this.actions, (Object) t.actions) || !JceUtil.equals((Object) this.trainingCover, (Object) t.trainingCover)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A shallow copy: the clone and the original share the same actions list, so adding or
     * removing an action through one shows in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * These tag numbers must match readFrom and the peer's definition. Moving a field to another
     * tag makes data encoded with the old numbering land in a different field or fail to decode.
     */
    public void writeTo(JceOutputStream _os) {
        // The four reference fields (date, trainingtName, actions, trainingCover) are each skipped
        // when null, which leaves a gap in the tag sequence. The primitives are always written.
        if (this.date != null) {
            _os.write(this.date, 0);
        }
        _os.write(this.dayTimes, 1);
        if (this.trainingtName != null) {
            _os.write(this.trainingtName, 2);
        }
        _os.write(this.trainingDuration, 3);
        _os.write(this.userCount, 4);
        _os.write(this.trainingCalorie, 5);
        _os.write(this.times, 6);
        _os.write(this.duration, 7);
        _os.write(this.actionCnt, 8);
        _os.write(this.calorie, 9);
        _os.write(this.startTime, 10);
        _os.write(this.endTime, 11);
        if (this.actions != null) {
            _os.write(this.actions, 12);
        }
        if (this.trainingCover != null) {
            _os.write(this.trainingCover, 13);
        }
    }

    /**
     * All tags are optional, so a stream holding only tag 0 still decodes. Each numeric field then
     * keeps its prior value, because that value is passed in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.date = _is.readString(0, false);
        this.dayTimes = _is.read(this.dayTimes, 1, false);
        this.trainingtName = _is.readString(2, false);
        this.trainingDuration = _is.read(this.trainingDuration, 3, false);
        this.userCount = _is.read(this.userCount, 4, false);
        this.trainingCalorie = _is.read(this.trainingCalorie, 5, false);
        this.times = _is.read(this.times, 6, false);
        this.duration = _is.read(this.duration, 7, false);
        this.actionCnt = _is.read(this.actionCnt, 8, false);
        this.calorie = _is.read(this.calorie, 9, false);
        this.startTime = _is.read(this.startTime, 10, false);
        this.endTime = _is.read(this.endTime, 11, false);
        // read returns Object, so the raw cast is needed. The element type comes from the sample
        // inside cache_actions, not from the generic parameter.
        this.actions = (ArrayList) _is.read((Object) cache_actions, 12, false);
        this.trainingCover = _is.readString(13, false);
    }

    /**
     * Output follows tag order, which differs from the order in which the fields are declared.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.date, "date");
        _ds.display(this.dayTimes, "dayTimes");
        _ds.display(this.trainingtName, "trainingtName");
        _ds.display(this.trainingDuration, "trainingDuration");
        _ds.display(this.userCount, "userCount");
        _ds.display(this.trainingCalorie, "trainingCalorie");
        _ds.display(this.times, "times");
        _ds.display(this.duration, "duration");
        _ds.display(this.actionCnt, "actionCnt");
        _ds.display(this.calorie, "calorie");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.actions, "actions");
        _ds.display(this.trainingCover, "trainingCover");
    }

    static {
        // Runs once when the class loads, so cache_actions already holds its sample before any
        // readFrom can use it.
        cache_actions.add(new UserTrainingAction());
    }
}
