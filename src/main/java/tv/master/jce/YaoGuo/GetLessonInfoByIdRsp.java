/*
 * Response struct wrapping one LessonInfo at tag 0 for JCE encoding. writeTo leaves out a null
 * tInfo, and readFrom reads tag 0 as optional with cacheTInfo as the type template, so the single
 * field travels as an optional nested struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonInfoByIdRsp extends JceStruct implements Cloneable {

    static LessonInfo cacheTInfo = new LessonInfo();

    public LessonInfo tInfo = null;

    public String className() {
        return "YaoGuo.GetLessonInfoByIdRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonInfoByIdRsp";
    }

    public GetLessonInfoByIdRsp() {
    }

    public GetLessonInfoByIdRsp(LessonInfo tInfo) {
        this.tInfo = tInfo;
    }

    public LessonInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(LessonInfo tInfo) {
        this.tInfo = tInfo;
    }

    /**
     * Equality depends only on tInfo, compared through JceUtil; o must be this class or null,
     * because the cast is unchecked.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonInfoByIdRsp _o0 = (GetLessonInfoByIdRsp) o;
        return (JceUtil.equals(tInfo, _o0.tInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The clone shares the same LessonInfo reference, so changes to the nested struct show in both
     * copies.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tInfo) {
            _os.write(tInfo, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast matches the template, because the object passed in is a LessonInfo.
        this.tInfo = (LessonInfo) _is.read(cacheTInfo, 0, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tInfo, "tInfo");
    }
}
