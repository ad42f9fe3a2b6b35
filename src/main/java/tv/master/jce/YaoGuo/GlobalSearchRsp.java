/*
 * Holds one search response made of five result lists and five total counts, and moves it through
 * JCE tagged encoding. writeTo puts the lists under tags 0 to 4 and skips any list that is null,
 * then always writes the five counts under tags 5 to 9. readFrom reads the same tags back in the
 * same order, and every read is optional. The static cache lists are shared by all instances and
 * serve only as type templates when reading.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GlobalSearchRsp extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0. The static block below fills it with one empty
     * PresenterBaseInfo, so the reader knows which element type to build. It is shared by all
     * instances and is never the decoded data.
     */
    static ArrayList<PresenterBaseInfo> cache_vPresenters;

    static {
        ArrayList<PresenterBaseInfo> arrayList = new ArrayList<>();
        cache_vPresenters = arrayList;
        arrayList.add(new PresenterBaseInfo());
    }
    /**
     * Stays null until it is set or decoded, and while it is null writeTo leaves tag 0 out of the
     * output.
     */
    public ArrayList<PresenterBaseInfo> vPresenters = null;

    /**
     * Uses the same one-element template scheme as cache_vPresenters, here for the Training items
     * under tag 1.
     */
    static ArrayList<Training> cache_vTrainings;

    static {
        ArrayList<Training> arrayList = new ArrayList<>();
        cache_vTrainings = arrayList;
        arrayList.add(new Training());
    }
    public ArrayList<Training> vTrainings = null;

    /**
     * Template for the LessonSearchInfo list read from tag 2, built the same way.
     */
    static ArrayList<LessonSearchInfo> cache_vLessons;

    static {
        ArrayList<LessonSearchInfo> arrayList = new ArrayList<>();
        cache_vLessons = arrayList;
        arrayList.add(new LessonSearchInfo());
    }
    public ArrayList<LessonSearchInfo> vLessons = null;

    /**
     * Template for the TrainingAction list read from tag 3.
     */
    static ArrayList<TrainingAction> cache_vTrainingActions;

    static {
        ArrayList<TrainingAction> arrayList = new ArrayList<>();
        cache_vTrainingActions = arrayList;
        arrayList.add(new TrainingAction());
    }
    public ArrayList<TrainingAction> vTrainingActions = null;

    /**
     * Template for the Knowledge list read from tag 4.
     */
    static ArrayList<Knowledge> cache_vKnowledges;

    static {
        ArrayList<Knowledge> arrayList = new ArrayList<>();
        cache_vKnowledges = arrayList;
        arrayList.add(new Knowledge());
    }
    public ArrayList<Knowledge> vKnowledges = null;

    /**
     * The five counts are plain ints kept apart from the lists, and nothing here derives them from
     * a list's size. A response can carry, for example, three entries in vPresenters while
     * iPresenterAllCount is 40. The counts default to 0 and are always written, under tags 5 to 9
     * in field order.
     */
    public int iPresenterAllCount = 0;
    public int iTrainingAllCount = 0;
    public int iLessonAllCount = 0;
    public int iTrainingActionAllCount = 0;
    public int iKnowledgeAllCount = 0;

    public GlobalSearchRsp() {
    }

    /**
     * Stores each argument as given, with no copy, so the caller's lists stay shared with this
     * object and later changes to them appear when it is written.
     */
    public GlobalSearchRsp(ArrayList<PresenterBaseInfo> vPresenters, ArrayList<Training> vTrainings, ArrayList<LessonSearchInfo> vLessons, ArrayList<TrainingAction> vTrainingActions, ArrayList<Knowledge> vKnowledges, int iPresenterAllCount, int iTrainingAllCount, int iLessonAllCount, int iTrainingActionAllCount, int iKnowledgeAllCount) {
        this.vPresenters = vPresenters;
        this.vTrainings = vTrainings;
        this.vLessons = vLessons;
        this.vTrainingActions = vTrainingActions;
        this.vKnowledges = vKnowledges;
        this.iPresenterAllCount = iPresenterAllCount;
        this.iTrainingAllCount = iTrainingAllCount;
        this.iLessonAllCount = iLessonAllCount;
        this.iTrainingActionAllCount = iTrainingActionAllCount;
        this.iKnowledgeAllCount = iKnowledgeAllCount;
    }

    public ArrayList<PresenterBaseInfo> getVPresenters() {
        return this.vPresenters;
    }

    /**
     * Passing null here makes writeTo omit tag 0 instead of writing an empty list.
     */
    public void setVPresenters(ArrayList<PresenterBaseInfo> vPresenters) {
        this.vPresenters = vPresenters;
    }

    public ArrayList<Training> getVTrainings() {
        return this.vTrainings;
    }

    public void setVTrainings(ArrayList<Training> vTrainings) {
        this.vTrainings = vTrainings;
    }

    public ArrayList<LessonSearchInfo> getVLessons() {
        return this.vLessons;
    }

    public void setVLessons(ArrayList<LessonSearchInfo> vLessons) {
        this.vLessons = vLessons;
    }

    public ArrayList<TrainingAction> getVTrainingActions() {
        return this.vTrainingActions;
    }

    public void setVTrainingActions(ArrayList<TrainingAction> vTrainingActions) {
        this.vTrainingActions = vTrainingActions;
    }

    public ArrayList<Knowledge> getVKnowledges() {
        return this.vKnowledges;
    }

    public void setVKnowledges(ArrayList<Knowledge> vKnowledges) {
        this.vKnowledges = vKnowledges;
    }

    public int getIPresenterAllCount() {
        return this.iPresenterAllCount;
    }

    public void setIPresenterAllCount(int iPresenterAllCount) {
        this.iPresenterAllCount = iPresenterAllCount;
    }

    public int getITrainingAllCount() {
        return this.iTrainingAllCount;
    }

    public void setITrainingAllCount(int iTrainingAllCount) {
        this.iTrainingAllCount = iTrainingAllCount;
    }

    public int getILessonAllCount() {
        return this.iLessonAllCount;
    }

    public void setILessonAllCount(int iLessonAllCount) {
        this.iLessonAllCount = iLessonAllCount;
    }

    public int getITrainingActionAllCount() {
        return this.iTrainingActionAllCount;
    }

    public void setITrainingActionAllCount(int iTrainingActionAllCount) {
        this.iTrainingActionAllCount = iTrainingActionAllCount;
    }

    public int getIKnowledgeAllCount() {
        return this.iKnowledgeAllCount;
    }

    public void setIKnowledgeAllCount(int iKnowledgeAllCount) {
        this.iKnowledgeAllCount = iKnowledgeAllCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GlobalSearchRsp p = (GlobalSearchRsp) o;
        // Compares all ten fields through JceUtil.equals, counts included, so two responses with
        // equal lists but different totals are not equal.
        if (!JceUtil.equals(this.vPresenters, p.vPresenters) || !JceUtil.equals(this.vTrainings, p.vTrainings) || !JceUtil.equals(this.vLessons, p.vLessons) || !JceUtil.equals(this.vTrainingActions, p.vTrainingActions) || !JceUtil.equals(this.vKnowledges, p.vKnowledges) || !JceUtil.equals(this.iPresenterAllCount, p.iPresenterAllCount) || !JceUtil.equals(this.iTrainingAllCount, p.iTrainingAllCount) || !JceUtil.equals(this.iLessonAllCount, p.iLessonAllCount) || !JceUtil.equals(this.iTrainingActionAllCount, p.iTrainingActionAllCount) || !JceUtil.equals(this.iKnowledgeAllCount, p.iKnowledgeAllCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy: the clone has its own count fields but shares the
            // same five list objects with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each list is written only when it is non-null, and the reader then finds that tag
        // absent, which the optional reads in readFrom accept. For example, a response with only
        // vLessons set writes tags 2 and 5 through 9.
        if (this.vPresenters != null) {
            _os.write(this.vPresenters, 0);
        }
        if (this.vTrainings != null) {
            _os.write(this.vTrainings, 1);
        }
        if (this.vLessons != null) {
            _os.write(this.vLessons, 2);
        }
        if (this.vTrainingActions != null) {
            _os.write(this.vTrainingActions, 3);
        }
        if (this.vKnowledges != null) {
            _os.write(this.vKnowledges, 4);
        }
        // Counts have no null state, so they are written every time, even when 0.
        _os.write(this.iPresenterAllCount, 5);
        _os.write(this.iTrainingAllCount, 6);
        _os.write(this.iLessonAllCount, 7);
        _os.write(this.iTrainingActionAllCount, 8);
        _os.write(this.iKnowledgeAllCount, 9);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // These tag numbers must match writeTo one for one. Each read passes false, so a missing
        // tag is not an error, and each list read passes in its static template so the stream
        // knows the element type.
        this.vPresenters = (ArrayList) _is.read((Object) cache_vPresenters, 0, false);
        this.vTrainings = (ArrayList) _is.read((Object) cache_vTrainings, 1, false);
        this.vLessons = (ArrayList) _is.read((Object) cache_vLessons, 2, false);
        this.vTrainingActions = (ArrayList) _is.read((Object) cache_vTrainingActions, 3, false);
        this.vKnowledges = (ArrayList) _is.read((Object) cache_vKnowledges, 4, false);
        // For the ints, the current field value goes in as the fallback used when the tag is
        // absent, so a fresh instance keeps 0.
        this.iPresenterAllCount = _is.read(this.iPresenterAllCount, 5, false);
        this.iTrainingAllCount = _is.read(this.iTrainingAllCount, 6, false);
        this.iLessonAllCount = _is.read(this.iLessonAllCount, 7, false);
        this.iTrainingActionAllCount = _is.read(this.iTrainingActionAllCount, 8, false);
        this.iKnowledgeAllCount = _is.read(this.iKnowledgeAllCount, 9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.vTrainings, "vTrainings");
        _ds.display(this.vLessons, "vLessons");
        _ds.display(this.vTrainingActions, "vTrainingActions");
        _ds.display(this.vKnowledges, "vKnowledges");
        _ds.display(this.iPresenterAllCount, "iPresenterAllCount");
        _ds.display(this.iTrainingAllCount, "iTrainingAllCount");
        _ds.display(this.iLessonAllCount, "iLessonAllCount");
        _ds.display(this.iTrainingActionAllCount, "iTrainingActionAllCount");
        _ds.display(this.iKnowledgeAllCount, "iKnowledgeAllCount");
    }

    /**
     * Returns the struct name with the YaoGuo prefix, while fullClassName uses the full Java
     * package path instead.
     */
    public String className() {
        return "YaoGuo.GlobalSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GlobalSearchRsp";
    }
}
