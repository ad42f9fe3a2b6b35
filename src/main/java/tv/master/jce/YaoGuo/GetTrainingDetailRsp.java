/*
 * Holds the reply to a training-detail request as a flat record of 28 tagged fields, two of which
 * are lists of nested TrainingAction and Tag structs. writeTo and readFrom map each field to a
 * fixed tag from 0 to 27 in the same order, so both sides of the exchange must agree on those
 * numbers. display renders every field by name in that same order. The static block builds the two
 * one-element cache lists once, and readFrom hands them to the input stream as element-type
 * samples when it decodes the lists. Getters and setters read and assign the same public fields
 * directly, without copying.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTrainingDetailRsp extends JceStruct implements Cloneable {
    /**
     * Sample list used only by readFrom for tag 10; it holds one default TrainingAction from the
     * static block and is never written out.
     */
    static ArrayList<TrainingAction> cacheTrainingActions;
    /**
     * Sample list used only by readFrom for tag 21; it holds one default Tag from the static block
     * and is never written out.
     */
    static ArrayList<Tag> cacheTags;
    /**
     * Each primitive read in readFrom passes the field's current value as its fallback, so these
     * initial values are what a missing tag falls back to on a fresh instance.
     */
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
     * Null by default, so writeTo leaves out tag 10 until a list is assigned.
     */
    public ArrayList<TrainingAction> trainingActions = null;
    public long zipSize = 0;
    public String startVideoUrl = "";
    public long startVideoDuration = 0;
    public String endVideoUrl = "";
    public long endVideoDuration = 0;
    /**
     * This int field shares its name with the display(StringBuilder, int) method; inside that
     * method, this.display refers to this field, which is written as tag 16.
     */
    public int display = 0;
    public String people = "";
    public String period = "";
    public String notice = "";
    public int difficulty = 0;
    /**
     * Null by default, so writeTo leaves out tag 21 until a list is assigned.
     */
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
     * Parameters follow tag order 0 to 27, and each one is stored as given. The two lists are kept
     * by reference, so later changes to the caller's lists show up in this object.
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
     * Returns the module-qualified struct name, while fullClassName returns the Java class name.
     * The two differ only by the package prefix.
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

    /**
     * Returns the stored list itself, so changes made through it alter what writeTo sends and what
     * equals compares.
     */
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

    /**
     * Returns the stored list itself, so edits to it change the tag 21 payload.
     */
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
     * Returns false for null. Otherwise it compares all 28 fields pairwise through JceUtil.equals
     * in tag order, stopping at the first mismatch, and returns true only if every pair matches.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetTrainingDetailRsp t = (GetTrainingDetailRsp) o;
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.trainingId, t.trainingId) && JceUtil.equals((Object) this.trainingName, (Object) t.trainingName) && JceUtil.equals(this.duration, t.duration) && JceUtil.equals(this.calorie, t.calorie) && JceUtil.equals(this.userCount, t.userCount) && JceUtil.equals((Object) this.tool, (Object) t.tool) && JceUtil.equals((Object) this.description, (Object) t.description) && JceUtil.equals((Object) this.cover, (Object) t.cover) && JceUtil.equals((Object) this.zipUrl, (Object) t.zipUrl) && JceUtil.equals((Object) this.trainingActions, (Object) t.trainingActions) && JceUtil.equals(this.zipSize, t.zipSize) && JceUtil.equals((Object) this.startVideoUrl, (Object) t.startVideoUrl) && JceUtil.equals(this.startVideoDuration, t.startVideoDuration) && JceUtil.equals((Object) this.endVideoUrl, (Object) t.endVideoUrl) && JceUtil.equals(this.endVideoDuration, t.endVideoDuration) && JceUtil.equals(this.display, t.display) && JceUtil.equals((Object) this.people, (Object) t.people) && JceUtil.equals((Object) this.period, (Object) t.period) && JceUtil.equals((Object) this.notice, (Object) t.notice) && JceUtil.equals(this.difficulty, t.difficulty) && JceUtil.equals((Object) this.tags, (Object) t.tags) && JceUtil.equals((Object) this.faq, (Object) t.faq) && JceUtil.equals(this.times, t.times) && JceUtil.equals((Object) this.brief, (Object) t.brief) && JceUtil.equals((Object) this.difficultyDesc, (Object) t.difficultyDesc) && JceUtil.equals((Object) this.aiZipUrl, (Object) t.aiZipUrl) && JceUtil.equals((Object) this.aiZipMd5, (Object) t.aiZipMd5)) {
            return true;
        }
        return false;
    }

    /**
     * Creates and catches an exception only to print its stack trace, then returns 0, so every
     * instance gets the same hash code.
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
     * Returns whatever super.clone() produces. If CloneNotSupportedException is caught and
     * assertions are disabled, o stays null and null is returned.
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
     * Writes fields in ascending tag order. Numeric fields are always written, while strings and
     * lists are written only when non-null, so a null field has no tag in the output. For example,
     * if only tags is null, the output carries tags 0–20 and 22–27.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        _os.write(this.trainingId, 1);
        if (this.trainingName != null) {
            _os.write(this.trainingName, 2);
        }
        _os.write(this.duration, 3);
        _os.write(this.calorie, 4);
        _os.write(this.userCount, 5);
        if (this.tool != null) {
            _os.write(this.tool, 6);
        }
        if (this.description != null) {
            _os.write(this.description, 7);
        }
        if (this.cover != null) {
            _os.write(this.cover, 8);
        }
        if (this.zipUrl != null) {
            _os.write(this.zipUrl, 9);
        }
        if (this.trainingActions != null) {
            _os.write(this.trainingActions, 10);
        }
        _os.write(this.zipSize, 11);
        if (this.startVideoUrl != null) {
            _os.write(this.startVideoUrl, 12);
        }
        _os.write(this.startVideoDuration, 13);
        if (this.endVideoUrl != null) {
            _os.write(this.endVideoUrl, 14);
        }
        _os.write(this.endVideoDuration, 15);
        _os.write(this.display, 16);
        if (this.people != null) {
            _os.write(this.people, 17);
        }
        if (this.period != null) {
            _os.write(this.period, 18);
        }
        if (this.notice != null) {
            _os.write(this.notice, 19);
        }
        _os.write(this.difficulty, 20);
        if (this.tags != null) {
            _os.write(this.tags, 21);
        }
        if (this.faq != null) {
            _os.write(this.faq, 22);
        }
        _os.write(this.times, 23);
        if (this.brief != null) {
            _os.write(this.brief, 24);
        }
        if (this.difficultyDesc != null) {
            _os.write(this.difficultyDesc, 25);
        }
        if (this.aiZipUrl != null) {
            _os.write(this.aiZipUrl, 26);
        }
        if (this.aiZipMd5 != null) {
            _os.write(this.aiZipMd5, 27);
        }
    }

    /**
     * Reads tags 0–27 in the same order writeTo uses, each with required set to false so that an
     * absent tag does not stop the read. Primitive reads pass the current value as fallback, while
     * string reads take only the tag number.
     */
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.trainingId = _is.read(this.trainingId, 1, false);
        this.trainingName = _is.readString(2, false);
        this.duration = _is.read(this.duration, 3, false);
        this.calorie = _is.read(this.calorie, 4, false);
        this.userCount = _is.read(this.userCount, 5, false);
        this.tool = _is.readString(6, false);
        this.description = _is.readString(7, false);
        this.cover = _is.readString(8, false);
        this.zipUrl = _is.readString(9, false);
        // The raw cast is unchecked; the element type comes from the single TrainingAction held in
        // cacheTrainingActions.
        this.trainingActions = (ArrayList) _is.read((Object) cacheTrainingActions, 10, false);
        this.zipSize = _is.read(this.zipSize, 11, false);
        this.startVideoUrl = _is.readString(12, false);
        this.startVideoDuration = _is.read(this.startVideoDuration, 13, false);
        this.endVideoUrl = _is.readString(14, false);
        this.endVideoDuration = _is.read(this.endVideoDuration, 15, false);
        this.display = _is.read(this.display, 16, false);
        this.people = _is.readString(17, false);
        this.period = _is.readString(18, false);
        this.notice = _is.readString(19, false);
        this.difficulty = _is.read(this.difficulty, 20, false);
        // The element type of the decoded list comes from the single Tag held in cacheTags.
        this.tags = (ArrayList) _is.read((Object) cacheTags, 21, false);
        this.faq = _is.readString(22, false);
        this.times = _is.read(this.times, 23, false);
        this.brief = _is.readString(24, false);
        this.difficultyDesc = _is.readString(25, false);
        this.aiZipUrl = _is.readString(26, false);
        this.aiZipMd5 = _is.readString(27, false);
    }

    /**
     * Uses one JceDisplayer at the given indent level and appends each field under its own name in
     * tag order; the two lists are passed to the displayer whole.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.trainingId, "trainingId");
        _ds.display(this.trainingName, "trainingName");
        _ds.display(this.duration, "duration");
        _ds.display(this.calorie, "calorie");
        _ds.display(this.userCount, "userCount");
        _ds.display(this.tool, "tool");
        _ds.display(this.description, "description");
        _ds.display(this.cover, "cover");
        _ds.display(this.zipUrl, "zipUrl");
        _ds.display(this.trainingActions, "trainingActions");
        _ds.display(this.zipSize, "zipSize");
        _ds.display(this.startVideoUrl, "startVideoUrl");
        _ds.display(this.startVideoDuration, "startVideoDuration");
        _ds.display(this.endVideoUrl, "endVideoUrl");
        _ds.display(this.endVideoDuration, "endVideoDuration");
        _ds.display(this.display, "display");
        _ds.display(this.people, "people");
        _ds.display(this.period, "period");
        _ds.display(this.notice, "notice");
        _ds.display(this.difficulty, "difficulty");
        _ds.display(this.tags, "tags");
        _ds.display(this.faq, "faq");
        _ds.display(this.times, "times");
        _ds.display(this.brief, "brief");
        _ds.display(this.difficultyDesc, "difficultyDesc");
        _ds.display(this.aiZipUrl, "aiZipUrl");
        _ds.display(this.aiZipMd5, "aiZipMd5");
    }

    static {
        // Runs once when the class loads, so the sample lists exist before any readFrom call. Each
        // list gets exactly one default element for the decoder to take the element type from.
        cacheTrainingActions = new ArrayList();
        cacheTrainingActions.add(new TrainingAction());
        cacheTags = new ArrayList();
        cacheTags.add(new Tag());
    }
}
