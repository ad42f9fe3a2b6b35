/*
 * Carries a nested YGLiveBaseInfo, a map from integer keys to lists of CdnLineInfo, two ints and a
 * nested LessonInfo, and converts them to and from a JCE tagged stream under tags 0 to 4. Three
 * static templates, one for each object-typed field, give readFrom the concrete types to decode,
 * including the map's key and element types. writeTo skips null object fields but always writes
 * both ints. display and equals walk the same five fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BeginYGLiveNotice extends JceStruct implements Cloneable {
    /**
     * Static templates shared by all instances; readFrom passes each one to the stream for the
     * field with the matching tag.
     */
    static YGLiveBaseInfo cache_tYGLiveBaseInfo = new YGLiveBaseInfo();
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap();
    static LessonInfo cache_lessonInfo = new LessonInfo();
    /**
     * Object fields start null, so a default-built instance writes only tags 2 and 3 (the two
     * ints) until the others are set.
     */
    public LessonInfo lessonInfo = null;
    public int iWebDefaultBitRate = 0;
    public int iMobileDefaultBitRate = 0;
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;
    public YGLiveBaseInfo tYGLiveBaseInfo = null;

    // Sample entry so the reader knows the map's key and value types
    static {
        // Runs once when the class loads, so cache_mLineInfo already holds its entry before any
        // readFrom call uses it.
        ArrayList<CdnLineInfo> lineList = new ArrayList<>();
        lineList.add(new CdnLineInfo());
        cache_mLineInfo.put(0, lineList);
    }

    public String className() {
        return "YaoGuo.BeginYGLiveNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginYGLiveNotice";
    }

    public BeginYGLiveNotice() {
    }

    /**
     * Parameters follow tag order 0 to 4, which differs from the field declaration order; the map
     * and both nested structs are stored by reference.
     */
    public BeginYGLiveNotice(YGLiveBaseInfo tYGLiveBaseInfo, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, int iWebDefaultBitRate, int iMobileDefaultBitRate, LessonInfo lessonInfo) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.mLineInfo = mLineInfo;
        this.iWebDefaultBitRate = iWebDefaultBitRate;
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
        this.lessonInfo = lessonInfo;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo() {
        return this.tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    public int getIWebDefaultBitRate() {
        return this.iWebDefaultBitRate;
    }

    public void setIWebDefaultBitRate(int iWebDefaultBitRate) {
        this.iWebDefaultBitRate = iWebDefaultBitRate;
    }

    public int getIMobileDefaultBitRate() {
        return this.iMobileDefaultBitRate;
    }

    public void setIMobileDefaultBitRate(int iMobileDefaultBitRate) {
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
    }

    public LessonInfo getLessonInfo() {
        return this.lessonInfo;
    }

    public void setLessonInfo(LessonInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    /**
     * Tags 2 and 3 are written even when their value is zero, while tags 0, 1 and 4 are left out
     * when the field is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tYGLiveBaseInfo != null) {
            jceOutputStream.write(this.tYGLiveBaseInfo, 0);
        }
        if (this.mLineInfo != null) {
            jceOutputStream.write(this.mLineInfo, 1);
        }
        jceOutputStream.write(this.iWebDefaultBitRate, 2);
        jceOutputStream.write(this.iMobileDefaultBitRate, 3);
        if (this.lessonInfo != null) {
            jceOutputStream.write(this.lessonInfo, 4);
        }
    }

    /**
     * Each int passes its current value as the default for an absent tag; object fields are
     * decoded against the static templates, and the Map result is cast to the declared generic
     * type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) jceInputStream.read(cache_tYGLiveBaseInfo, 0, false);
        this.mLineInfo = (Map) jceInputStream.read((Object) cache_mLineInfo, 1, false);
        this.iWebDefaultBitRate = jceInputStream.read(this.iWebDefaultBitRate, 2, false);
        this.iMobileDefaultBitRate = jceInputStream.read(this.iMobileDefaultBitRate, 3, false);
        this.lessonInfo = (LessonInfo) jceInputStream.read(cache_lessonInfo, 4, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, i);
        displayer.display(this.tYGLiveBaseInfo, "tYGLiveBaseInfo");
        displayer.display(this.mLineInfo, "mLineInfo");
        displayer.display(this.iWebDefaultBitRate, "iWebDefaultBitRate");
        displayer.display(this.iMobileDefaultBitRate, "iMobileDefaultBitRate");
        displayer.display(this.lessonInfo, "lessonInfo");
    }

    /**
     * Compares all five fields, the map included, through JceUtil.equals; a null argument yields
     * false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            BeginYGLiveNotice beginYGLiveNotice = (BeginYGLiveNotice) obj;
            if (JceUtil.equals(this.tYGLiveBaseInfo, beginYGLiveNotice.tYGLiveBaseInfo) && JceUtil.equals(this.mLineInfo, beginYGLiveNotice.mLineInfo) && JceUtil.equals(this.iWebDefaultBitRate, beginYGLiveNotice.iWebDefaultBitRate) && JceUtil.equals(this.iMobileDefaultBitRate, beginYGLiveNotice.iMobileDefaultBitRate) && JceUtil.equals(this.lessonInfo, beginYGLiveNotice.lessonInfo)) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    public int hashCode() {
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
}
