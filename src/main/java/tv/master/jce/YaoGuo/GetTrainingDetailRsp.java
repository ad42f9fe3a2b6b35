package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response for a single training. Each field has a fixed number from 0 to 27, used by both writeTo
 * and readFrom. The two methods must use the same number for the same field, and a number must
 * never be reused for a different field.
 */
public final class GetTrainingDetailRsp extends JceStruct implements Cloneable {
    /**
     * Static, so every instance shares this list; readFrom passes it for field 10. The static
     * block seeds it with one default TrainingAction. Changing its contents changes what every
     * later read is given.
     */
    static ArrayList<TrainingAction> cacheTrainingActions;
    /**
     * Shared like cacheTrainingActions, but passed to readFrom for field 21 and seeded with one
     * default Tag.
     */
    static ArrayList<Tag> cacheTags;
    public int iRetCode = 0;
    public int trainingId = 0;
    public String trainingName = "";
    public long duration = 0;
    public int calorie = 0;
    public int userCount = 0;
    public String tool = "";
    public String description = "";
    public String cover = "";
    public String zipUrl = "";
    /**
     * Unlike the strings, which start empty, both lists start null. writeTo skips a null list, so
     * a freshly built object leaves out fields 10 and 21.
     */
    public ArrayList<TrainingAction> trainingActions = null;
    public long zipSize = 0;
    public String startVideoUrl = "";
    public long startVideoDuration = 0;
    public String endVideoUrl = "";
    public long endVideoDuration = 0;
    public int display = 0;
    public String people = "";
    public String period = "";
    public String notice = "";
    public int difficulty = 0;
    public ArrayList<Tag> tags = null;
    public String faq = "";
    public int times = 0;
    public String brief = "";
    public String difficultyDesc = "";
    public String aiZipUrl = "";
    public String aiZipMd5 = "";

    public GetTrainingDetailRsp() {
    }

    /**
     * Stores each argument as given and keeps the lists by reference. A null string or list is
     * accepted, and writeTo then leaves that field out.
     */
    public GetTrainingDetailRsp(int iRetCode, int trainingId, String trainingName, long duration, int calorie, int userCount, String tool, String description, String cover, String zipUrl, ArrayList<TrainingAction> trainingActions, long zipSize, String startVideoUrl, long startVideoDuration, String endVideoUrl, long endVideoDuration, int display, String people, String period, String notice, int difficulty, ArrayList<Tag> tags, String faq, int times, String brief, String difficultyDesc, String aiZipUrl, String aiZipMd5) {
        this.iRetCode = iRetCode;
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.duration = duration;
        this.calorie = calorie;
        this.userCount = userCount;
        this.tool = tool;
        this.description = description;
        this.cover = cover;
        this.zipUrl = zipUrl;
        this.trainingActions = trainingActions;
        this.zipSize = zipSize;
        this.startVideoUrl = startVideoUrl;
        this.startVideoDuration = startVideoDuration;
        this.endVideoUrl = endVideoUrl;
        this.endVideoDuration = endVideoDuration;
        this.display = display;
        this.people = people;
        this.period = period;
        this.notice = notice;
        this.difficulty = difficulty;
        this.tags = tags;
        this.faq = faq;
        this.times = times;
        this.brief = brief;
        this.difficultyDesc = difficultyDesc;
        this.aiZipUrl = aiZipUrl;
        this.aiZipMd5 = aiZipMd5;
    }

    /**
     * Short name without the "tv.master.jce." prefix that fullClassName adds.
     */
    public String className() {
        return "YaoGuo.GetTrainingDetailRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingDetailRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getTrainingId() {
        return this.trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingName() {
        return this.trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getUserCount() {
        return this.userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getTool() {
        return this.tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getZipUrl() {
        return this.zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public ArrayList<TrainingAction> getTrainingActions() {
        return this.trainingActions;
    }

    public void setTrainingActions(ArrayList<TrainingAction> trainingActions) {
        this.trainingActions = trainingActions;
    }

    public long getZipSize() {
        return this.zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    public String getStartVideoUrl() {
        return this.startVideoUrl;
    }

    public void setStartVideoUrl(String startVideoUrl) {
        this.startVideoUrl = startVideoUrl;
    }

    public long getStartVideoDuration() {
        return this.startVideoDuration;
    }

    public void setStartVideoDuration(long startVideoDuration) {
        this.startVideoDuration = startVideoDuration;
    }

    public String getEndVideoUrl() {
        return this.endVideoUrl;
    }

    public void setEndVideoUrl(String endVideoUrl) {
        this.endVideoUrl = endVideoUrl;
    }

    public long getEndVideoDuration() {
        return this.endVideoDuration;
    }

    public void setEndVideoDuration(long endVideoDuration) {
        this.endVideoDuration = endVideoDuration;
    }

    public int getDisplay() {
        return this.display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getPeople() {
        return this.people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public ArrayList<Tag> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public String getFaq() {
        return this.faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDifficultyDesc() {
        return this.difficultyDesc;
    }

    public void setDifficultyDesc(String difficultyDesc) {
        this.difficultyDesc = difficultyDesc;
    }

    public String getAiZipUrl() {
        return this.aiZipUrl;
    }

    public void setAiZipUrl(String aiZipUrl) {
        this.aiZipUrl = aiZipUrl;
    }

    public String getAiZipMd5() {
        return this.aiZipMd5;
    }

    public void setAiZipMd5(String aiZipMd5) {
        this.aiZipMd5 = aiZipMd5;
    }

    /**
     * Compares all 28 fields. A null argument returns false. Any other non-null object that is not
     * a GetTrainingDetailRsp makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetTrainingDetailRsp t = (GetTrainingDetailRsp) o;
        if (e.a(this.iRetCode, t.iRetCode) && e.a(this.trainingId, t.trainingId) && e.a((Object) this.trainingName, (Object) t.trainingName) && e.a(this.duration, t.duration) && e.a(this.calorie, t.calorie) && e.a(this.userCount, t.userCount) && e.a((Object) this.tool, (Object) t.tool) && e.a((Object) this.description, (Object) t.description) && e.a((Object) this.cover, (Object) t.cover) && e.a((Object) this.zipUrl, (Object) t.zipUrl) && e.a((Object) this.trainingActions, (Object) t.trainingActions) && e.a(this.zipSize, t.zipSize) && e.a((Object) this.startVideoUrl, (Object) t.startVideoUrl) && e.a(this.startVideoDuration, t.startVideoDuration) && e.a((Object) this.endVideoUrl, (Object) t.endVideoUrl) && e.a(this.endVideoDuration, t.endVideoDuration) && e.a(this.display, t.display) && e.a((Object) this.people, (Object) t.people) && e.a((Object) this.period, (Object) t.period) && e.a((Object) this.notice, (Object) t.notice) && e.a(this.difficulty, t.difficulty) && e.a((Object) this.tags, (Object) t.tags) && e.a((Object) this.faq, (Object) t.faq) && e.a(this.times, t.times) && e.a((Object) this.brief, (Object) t.brief) && e.a((Object) this.difficultyDesc, (Object) t.difficultyDesc) && e.a((Object) this.aiZipUrl, (Object) t.aiZipUrl) && e.a((Object) this.aiZipMd5, (Object) t.aiZipMd5)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 and prints a stack trace on every call. Equal objects therefore share a
     * hash code, but so does every other instance.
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
     * If super.clone() throws, the assert raises AssertionError when assertions are enabled;
     * otherwise this returns null.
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

    /**
     * Numeric fields are written on every call. Strings and lists are written only when non-null,
     * so a null one is absent from the output rather than empty.
     */
    public void writeTo(d _os) {
        _os.a(this.iRetCode, 0);
        _os.a(this.trainingId, 1);
        if (this.trainingName != null) {
            _os.c(this.trainingName, 2);
        }
        _os.a(this.duration, 3);
        _os.a(this.calorie, 4);
        _os.a(this.userCount, 5);
        if (this.tool != null) {
            _os.c(this.tool, 6);
        }
        if (this.description != null) {
            _os.c(this.description, 7);
        }
        if (this.cover != null) {
            _os.c(this.cover, 8);
        }
        if (this.zipUrl != null) {
            _os.c(this.zipUrl, 9);
        }
        if (this.trainingActions != null) {
            _os.a(this.trainingActions, 10);
        }
        _os.a(this.zipSize, 11);
        if (this.startVideoUrl != null) {
            _os.c(this.startVideoUrl, 12);
        }
        _os.a(this.startVideoDuration, 13);
        if (this.endVideoUrl != null) {
            _os.c(this.endVideoUrl, 14);
        }
        _os.a(this.endVideoDuration, 15);
        _os.a(this.display, 16);
        if (this.people != null) {
            _os.c(this.people, 17);
        }
        if (this.period != null) {
            _os.c(this.period, 18);
        }
        if (this.notice != null) {
            _os.c(this.notice, 19);
        }
        _os.a(this.difficulty, 20);
        if (this.tags != null) {
            _os.a(this.tags, 21);
        }
        if (this.faq != null) {
            _os.c(this.faq, 22);
        }
        _os.a(this.times, 23);
        if (this.brief != null) {
            _os.c(this.brief, 24);
        }
        if (this.difficultyDesc != null) {
            _os.c(this.difficultyDesc, 25);
        }
        if (this.aiZipUrl != null) {
            _os.c(this.aiZipUrl, 26);
        }
        if (this.aiZipMd5 != null) {
            _os.c(this.aiZipMd5, 27);
        }
    }

    /**
     * Reads the same numbers 0 to 27 that writeTo writes. Each numeric read passes in the field's
     * current value; on a fresh object that is the initializer, 0.
     */
    public void readFrom(c _is) {
        this.iRetCode = _is.a(this.iRetCode, 0, false);
        this.trainingId = _is.a(this.trainingId, 1, false);
        this.trainingName = _is.a(2, false);
        this.duration = _is.a(this.duration, 3, false);
        this.calorie = _is.a(this.calorie, 4, false);
        this.userCount = _is.a(this.userCount, 5, false);
        this.tool = _is.a(6, false);
        this.description = _is.a(7, false);
        this.cover = _is.a(8, false);
        this.zipUrl = _is.a(9, false);
        // Passes the shared static list, not this.trainingActions, for field 10.
        this.trainingActions = (ArrayList) _is.a((Object) cacheTrainingActions, 10, false);
        this.zipSize = _is.a(this.zipSize, 11, false);
        this.startVideoUrl = _is.a(12, false);
        this.startVideoDuration = _is.a(this.startVideoDuration, 13, false);
        this.endVideoUrl = _is.a(14, false);
        this.endVideoDuration = _is.a(this.endVideoDuration, 15, false);
        this.display = _is.a(this.display, 16, false);
        this.people = _is.a(17, false);
        this.period = _is.a(18, false);
        this.notice = _is.a(19, false);
        this.difficulty = _is.a(this.difficulty, 20, false);
        // Passes the shared static list, not this.tags, for field 21.
        this.tags = (ArrayList) _is.a((Object) cacheTags, 21, false);
        this.faq = _is.a(22, false);
        this.times = _is.a(this.times, 23, false);
        this.brief = _is.a(24, false);
        this.difficultyDesc = _is.a(25, false);
        this.aiZipUrl = _is.a(26, false);
        this.aiZipMd5 = _is.a(27, false);
    }

    /**
     * Lists every field, including null ones, labelled with its Java field name in declaration
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRetCode, "iRetCode");
        _ds.a(this.trainingId, "trainingId");
        _ds.a(this.trainingName, "trainingName");
        _ds.a(this.duration, "duration");
        _ds.a(this.calorie, "calorie");
        _ds.a(this.userCount, "userCount");
        _ds.a(this.tool, "tool");
        _ds.a(this.description, "description");
        _ds.a(this.cover, "cover");
        _ds.a(this.zipUrl, "zipUrl");
        _ds.a(this.trainingActions, "trainingActions");
        _ds.a(this.zipSize, "zipSize");
        _ds.a(this.startVideoUrl, "startVideoUrl");
        _ds.a(this.startVideoDuration, "startVideoDuration");
        _ds.a(this.endVideoUrl, "endVideoUrl");
        _ds.a(this.endVideoDuration, "endVideoDuration");
        _ds.a(this.display, "display");
        _ds.a(this.people, "people");
        _ds.a(this.period, "period");
        _ds.a(this.notice, "notice");
        _ds.a(this.difficulty, "difficulty");
        _ds.a(this.tags, "tags");
        _ds.a(this.faq, "faq");
        _ds.a(this.times, "times");
        _ds.a(this.brief, "brief");
        _ds.a(this.difficultyDesc, "difficultyDesc");
        _ds.a(this.aiZipUrl, "aiZipUrl");
        _ds.a(this.aiZipMd5, "aiZipMd5");
    }

    static {
        // Each cache list gets exactly one element here, before any instance can call readFrom.
        cacheTrainingActions = new ArrayList();
        cacheTrainingActions.add(new TrainingAction());
        cacheTags = new ArrayList();
        cacheTags.add(new Tag());
    }
}
