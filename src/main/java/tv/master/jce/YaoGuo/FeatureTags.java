package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Fields are sent under tag numbers 0 to 5 in writeTo, and readFrom reads them back with the same
 * numbers; keep the two in step.
 */
public final class FeatureTags extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and handed to readFrom for tag 2. It holds one default Tag and must
     * not be changed.
     */
    static ArrayList<Tag> cacheTags;
    public int featureId = 0;
    public String featureName = "";
    /**
     * Stays null until set; writeTo skips a null list.
     */
    public ArrayList<Tag> tags = null;
    public int priority = 0;
    public boolean idDisplay = true;
    public int opTime = 0;

    public String className() {
        return "YaoGuo.FeatureTags";
    }

    public FeatureTags(int featureId, String featureName, ArrayList<Tag> tags, int priority, boolean idDisplay, int opTime) {
        this.featureId = featureId;
        this.featureName = featureName;
        // Stores the caller's list itself, so later changes to that list show here.
        this.tags = tags;
        this.priority = priority;
        this.idDisplay = idDisplay;
        this.opTime = opTime;
    }

    public int getFeatureId() {
        return this.featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public String getFeatureName() {
        return this.featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public ArrayList<Tag> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getIdDisplay() {
        return this.idDisplay;
    }

    public void setIdDisplay(boolean idDisplay) {
        this.idDisplay = idDisplay;
    }

    public int getOpTime() {
        return this.opTime;
    }

    public void setOpTime(int opTime) {
        this.opTime = opTime;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FeatureTags";
    }

    public FeatureTags() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A non-null argument of another type throws ClassCastException here instead of returning
        // false.
        FeatureTags featureTags = (FeatureTags) obj;
        if (e.a(this.featureId, featureTags.featureId) && e.a((Object) this.featureName, (Object) featureTags.featureName) && e.a((Object) this.tags, (Object) featureTags.tags) && e.a(this.priority, featureTags.priority) && e.a(this.idDisplay, featureTags.idDisplay) && e.a(this.opTime, featureTags.opTime)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance lands in the same hash
     * bucket.
     */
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

    public void writeTo(d out) {
        out.a(this.featureId, 0);
        // A null featureName or tags writes nothing under tag 1 or 2.
        if (this.featureName != null) {
            out.c(this.featureName, 1);
        }
        if (this.tags != null) {
            out.a(this.tags, 2);
        }
        out.a(this.priority, 3);
        out.a(this.idDisplay, 4);
        out.a(this.opTime, 5);
    }

    public void readFrom(c in) {
        this.featureId = in.a(this.featureId, 0, false);
        this.featureName = in.a(1, false);
        this.tags = (ArrayList) in.a((Object) cacheTags, 2, false);
        this.priority = in.a(this.priority, 3, false);
        this.idDisplay = in.a(this.idDisplay, 4, false);
        this.opTime = in.a(this.opTime, 5, false);
    }

    public void display(StringBuilder sb, int level) {
        b formatter = new b(sb, level);
        formatter.a(this.featureId, "featureId");
        formatter.a(this.featureName, "featureName");
        formatter.a(this.tags, "tags");
        formatter.a(this.priority, "priority");
        formatter.a(this.idDisplay, "idDisplay");
        formatter.a(this.opTime, "opTime");
    }

    static {
        cacheTags = new ArrayList<>();
        cacheTags.add(new Tag());
    }
}
