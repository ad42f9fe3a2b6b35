/*
 * Holds one int return code as a JCE struct, written and read at tag 0 and shown under the label
 * iRetCode. It has the same layout as batchChangeLessonsFeatureRankRightRsp.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class changeLessonFeatureTagDisplayRsp extends JceStruct implements Cloneable {
    public int iRetCode = 0;

    public String className() {
        return "YaoGuo.changeLessonFeatureTagDisplayRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.changeLessonFeatureTagDisplayRsp";
    }

    public changeLessonFeatureTagDisplayRsp() {
    }

    public changeLessonFeatureTagDisplayRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends on iRetCode alone. Null is unequal, and another class throws
        // ClassCastException at the cast.
        return com.duowan.taf.jce.JceUtil.equals(this.iRetCode, ((changeLessonFeatureTagDisplayRsp) o).iRetCode);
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

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Written at tag 0 whatever the value, the same tag readFrom uses.
        _os.write(this.iRetCode, 0);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The false argument makes tag 0 optional, so a stream without it raises no error.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new com.duowan.taf.jce.JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
