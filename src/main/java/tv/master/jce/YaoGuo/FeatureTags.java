/*
 * Holds one feature's id, name, tag list, priority, display flag and operation time as a JCE
 * struct, and converts it to and from the tagged binary form. writeTo and readFrom pair each field
 * with a fixed tag from 0 to 5, so both must keep the same numbers and types for a written object
 * to read back. The static cacheTags list is filled once at class load with a single Tag and is
 * passed to the input stream as a prototype of the list's element type. display renders the same
 * fields as text in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FeatureTags extends JceStruct implements Cloneable {
    /**
     * Shared prototype that never holds real data; readFrom passes it instead of a field value
     * because the element type of an erased ArrayList cannot be learned at run time.
     */
    static ArrayList<Tag> cacheTags;
    public int featureId = 0;
    public String featureName = "";
    public ArrayList<Tag> tags = null;
    public int priority = 0;
    public boolean idDisplay = true;
    public int opTime = 0;

    /**
     * Short name with its module prefix; fullClassName gives the full Java package path instead.
     */
    public String className() {
        return "YaoGuo.FeatureTags";
    }

    /**
     * Stores the given references as they are, so tags is the caller's own list, not a copy.
     */
    public FeatureTags(int featureId, String featureName, ArrayList<Tag> tags, int priority, boolean idDisplay, int opTime) {
        this.featureId = featureId;
        this.featureName = featureName;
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

    /**
     * Compares all six fields through JceUtil.equals; the name and list are cast to Object so the
     * Object overload is chosen rather than a primitive one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FeatureTags featureTags = (FeatureTags) obj;
        if (JceUtil.equals(this.featureId, featureTags.featureId) && JceUtil.equals((Object) this.featureName, (Object) featureTags.featureName) && JceUtil.equals((Object) this.tags, (Object) featureTags.tags) && JceUtil.equals(this.priority, featureTags.priority) && JceUtil.equals(this.idDisplay, featureTags.idDisplay) && JceUtil.equals(this.opTime, featureTags.opTime)) {
            return true;
        }
        return false;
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
     * super.clone copies fields shallowly, so the clone and the original share the same tags list
     * and the same Tag objects.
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
     * Primitive fields are always written, zeros included; a null featureName or tags is skipped,
     * leaving tag 1 or 2 absent from the output.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.featureId, 0);
        if (this.featureName != null) {
            out.write(this.featureName, 1);
        }
        if (this.tags != null) {
            out.write(this.tags, 2);
        }
        out.write(this.priority, 3);
        out.write(this.idDisplay, 4);
        out.write(this.opTime, 5);
    }

    /**
     * Each read passes false, marking every tag optional, and reads the tags in the same order
     * writeTo wrote them.
     */
    public void readFrom(JceInputStream in) {
        this.featureId = in.read(this.featureId, 0, false);
        this.featureName = in.readString(1, false);
        // The cast is unchecked; the list that comes back is built after the one-element cacheTags
        // prototype.
        this.tags = (ArrayList) in.read((Object) cacheTags, 2, false);
        this.priority = in.read(this.priority, 3, false);
        this.idDisplay = in.read(this.idDisplay, 4, false);
        this.opTime = in.read(this.opTime, 5, false);
    }

    /**
     * Appends each field with its label to sb, using level as the nesting depth of this struct.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.featureId, "featureId");
        formatter.display(this.featureName, "featureName");
        formatter.display(this.tags, "tags");
        formatter.display(this.priority, "priority");
        formatter.display(this.idDisplay, "idDisplay");
        formatter.display(this.opTime, "opTime");
    }

    static {
        // Runs once at class load, before any readFrom can use the prototype, so it already holds
        // one Tag element.
        cacheTags = new ArrayList<>();
        cacheTags.add(new Tag());
    }
}
