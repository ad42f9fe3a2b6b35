/*
 * Holds the reply for lessons grouped by status: a map from a status value to the list of
 * LessonInfo entries in that status, carried under JCE tag 0. writeTo emits the map only when
 * non-null, and readFrom reads it back as optional. readFrom uses a static sample map as its
 * decode sample, built in the static block at the end of the class body.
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

/**
 * 返回状态课程信息
 */
public final class GetAllLessonsByStatusRsp extends JceStruct implements Cloneable {

    /**
     * key:课程状态，value：课程数组
     */
    public Map<Integer, ArrayList<LessonInfo>> mInfo = null;
    /**
     * Filled by the static block below. Java runs static initializers when the class is
     * initialized, before any readFrom call can run, so placing that block after the methods is
     * harmless.
     */
    static Map<Integer, ArrayList<LessonInfo>> cacheMInfo;

    public String className() {
        return "YaoGuo.GetAllLessonsByStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLessonsByStatusRsp";
    }

    public GetAllLessonsByStatusRsp() {
    }

    public GetAllLessonsByStatusRsp(Map<Integer, ArrayList<LessonInfo>> mInfo) {
        this.mInfo = mInfo;
    }

    public Map<Integer, ArrayList<LessonInfo>> getMInfo() {
        return mInfo;
    }

    public void setMInfo(Map<Integer, ArrayList<LessonInfo>> mInfo) {
        this.mInfo = mInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        GetAllLessonsByStatusRsp t = (GetAllLessonsByStatusRsp) o;
        return (JceUtil.equals(this.mInfo, t.mInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mInfo) {
            _os.write(this.mInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The raw Map cast is unchecked, so the element types come from the sample map, not from
        // the cast. cacheMInfo is static, so this.cacheMInfo reaches the same shared map.
        this.mInfo = (Map) _is.read((Object) this.cacheMInfo, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mInfo, "mInfo");
    }

    static {
        // One entry, status 0 mapped to a list holding one LessonInfo, shows the decoder both the
        // key type and the nested list's element type; neither value is sent.
        cacheMInfo = new HashMap<Integer, ArrayList<LessonInfo>>();
        Integer status = 0;
        ArrayList<LessonInfo> lessons = new ArrayList<LessonInfo>();
        LessonInfo lesson = new LessonInfo();
        lessons.add(lesson);
        cacheMInfo.put(status, lessons);
    }

}
