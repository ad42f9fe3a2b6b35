/*
 * Carries a lesson id, a feature tag id and a display flag as a JCE struct. writeTo writes them
 * under tags 0, 1 and 2 in field order, and readFrom reads them back from the same tags. All three
 * fields are primitives, so each one is always written. display lists them with their labels.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class changeLessonFeatureTagDisplayReq extends JceStruct implements Cloneable {
    public int iLessonId = 0;
    public int featureTagId = 0;
    /**
     * Defaults to true, unlike the zero defaults of the other two fields. An instance from the
     * no-arg constructor holds true here until setIsDisplay or readFrom changes it.
     */
    public boolean isDisplay = true;

    public String className() {
        return "YaoGuo.changeLessonFeatureTagDisplayReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.changeLessonFeatureTagDisplayReq";
    }

    public changeLessonFeatureTagDisplayReq() {
    }

    public changeLessonFeatureTagDisplayReq(int iLessonId, int featureTagId, boolean isDisplay) {
        this.iLessonId = iLessonId;
        this.featureTagId = featureTagId;
        this.isDisplay = isDisplay;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public int getFeatureTagId() {
        return this.featureTagId;
    }

    public void setFeatureTagId(int featureTagId) {
        this.featureTagId = featureTagId;
    }

    public boolean getIsDisplay() {
        return this.isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        changeLessonFeatureTagDisplayReq t = (changeLessonFeatureTagDisplayReq) o;
        // All three fields must match for equality. A null argument returns false, and any other
        // class throws ClassCastException at the cast.
        return com.duowan.taf.jce.JceUtil.equals(this.iLessonId, t.iLessonId) && com.duowan.taf.jce.JceUtil.equals(this.featureTagId, t.featureTagId) && com.duowan.taf.jce.JceUtil.equals(this.isDisplay, t.isDisplay);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The tags follow field order 0, 1, 2 and must stay in step with readFrom. Swapping two of
     * them would read a lesson id into featureTagId on the other side.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
        _os.write(this.featureTagId, 1);
        _os.write(this.isDisplay, 2);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each read passes false, making its tag optional, so a stream missing a tag raises no
        // error for that field.
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        this.featureTagId = _is.read(this.featureTagId, 1, false);
        this.isDisplay = _is.read(this.isDisplay, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.featureTagId, "featureTagId");
        _ds.display(this.isDisplay, "isDisplay");
    }
}
