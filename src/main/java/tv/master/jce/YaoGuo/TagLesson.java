/*
 * Jce message for a tag: an int id, a name and a list of LessonInfo records, written and read
 * under tags 0, 1 and 2 in that order. writeTo always writes featureId but drops a null
 * featureName or vInfo, and readFrom treats every tag as optional. The static cache_vInfo, holding
 * one empty LessonInfo, is the template that tells the stream reader to decode tag 2 as a list of
 * LessonInfo. equals compares all three fields; hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 课程标签信息
 */
public final class TagLesson extends JceStruct implements Cloneable {
    /**
     * Template list for readFrom; its single default LessonInfo fixes the element type and carries
     * no data.
     */
    static ArrayList<LessonInfo> cache_vInfo;
    /**
     * 标签ID
     */
    public int featureId = 0;
    /**
     * 标签名
     */
    public String featureName = "";
    /**
     * 课程信息
     */
    public ArrayList<LessonInfo> vInfo = null;

    public String className() {
        return "YaoGuo.TagLesson";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagLesson";
    }

    public TagLesson() {
    }

    public TagLesson(int featureId, String featureName, ArrayList<LessonInfo> vInfo) {
        this.featureId = featureId;
        this.featureName = featureName;
        this.vInfo = vInfo;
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

    public ArrayList<LessonInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LessonInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TagLesson tagLesson = (TagLesson) o;
        // o must be a TagLesson, or the cast throws ClassCastException; fields are compared in
        // declaration order and the check stops at the first difference.
        return JceUtil.equals(this.featureId, tagLesson.featureId) && JceUtil.equals((Object) this.featureName, (Object) tagLesson.featureName) && JceUtil.equals((Object) this.vInfo, (Object) tagLesson.vInfo);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on each call and returns 0 for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws and assertions are disabled, null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag numbers here must match readFrom; null strings and lists are left out rather than
        // written empty.
        out.write(this.featureId, 0);
        if (this.featureName != null) {
            out.write(this.featureName, 1);
        }
        if (this.vInfo != null) {
            out.write(this.vInfo, 2);
        }
    }

    static {
        cache_vInfo = new ArrayList<>();
        LessonInfo lessonInfo = new LessonInfo();
        cache_vInfo.add(lessonInfo);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing featureId as default keeps its current value when tag 0 is absent, e.g. 0 on a
        // new object.
        this.featureId = in.read(this.featureId, 0, false);
        this.featureName = in.readString(1, false);
        this.vInfo = (ArrayList) in.read((Object) cache_vInfo, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in the same order as they are serialized, each labelled with its
        // field name.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.featureId, "featureId");
        displayer.display(this.featureName, "featureName");
        displayer.display(this.vInfo, "vInfo");
    }
}
