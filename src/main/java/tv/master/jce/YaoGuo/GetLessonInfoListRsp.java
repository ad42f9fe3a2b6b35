/*
 * Response struct holding two LessonInfo lists at tags 0 and 1 and a single LessonInfo at tag 2,
 * all optional on the wire. writeTo leaves out whichever reference is null. readFrom reads the
 * three tags in the same order without requiring them and decodes each against a static template.
 * Unlike GetLessonHomePageRsp, it has no primitive fields, so an instance whose three fields are
 * all null encodes to no tags at all.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonInfoListRsp extends JceStruct implements Cloneable {

    /**
     * One-element list whose LessonInfo entry tells the stream the element type to decode at tag
     * 0.
     */
    static ArrayList<LessonInfo> cacheVAdvanceLessons = new ArrayList<>();

    static {
        LessonInfo var_tLessonInfo0 = new LessonInfo();
        cacheVAdvanceLessons.add(var_tLessonInfo0);

    }

    static ArrayList<LessonInfo> cacheVReplayLessons;

    static {
        cacheVReplayLessons = new ArrayList<>();
        LessonInfo var_tLessonInfo0 = new LessonInfo();
        cacheVReplayLessons.add(var_tLessonInfo0);
    }

    /**
     * A single LessonInfo template for tag 2, unlike the list templates used for tags 0 and 1.
     */
    static LessonInfo cacheTLivingLesson;

    static {
        cacheTLivingLesson = new LessonInfo();
    }

    public ArrayList<LessonInfo> vAdvanceLessons = null;
    public ArrayList<LessonInfo> vReplayLessons = null;
    /**
     * All three fields default to null, so a new instance writes nothing until at least one is
     * set.
     */
    public LessonInfo tLivingLesson = null;

    public String className() {
        return "YaoGuo.GetLessonInfoListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonInfoListRsp";
    }

    public GetLessonInfoListRsp() {
    }

    public GetLessonInfoListRsp(ArrayList<LessonInfo> vAdvanceLessons, ArrayList<LessonInfo> vReplayLessons,
            LessonInfo tLivingLesson) {
        this.vAdvanceLessons = vAdvanceLessons;
        this.vReplayLessons = vReplayLessons;
        this.tLivingLesson = tLivingLesson;
    }

    public ArrayList<LessonInfo> getVAdvanceLessons() {
        return vAdvanceLessons;
    }

    public void setVAdvanceLessons(ArrayList<LessonInfo> vAdvanceLessons) {
        this.vAdvanceLessons = vAdvanceLessons;
    }

    public ArrayList<LessonInfo> getVReplayLessons() {
        return vReplayLessons;
    }

    public void setVReplayLessons(ArrayList<LessonInfo> vReplayLessons) {
        this.vReplayLessons = vReplayLessons;
    }

    public LessonInfo getTLivingLesson() {
        return tLivingLesson;
    }

    public void setTLivingLesson(LessonInfo tLivingLesson) {
        this.tLivingLesson = tLivingLesson;
    }

    /**
     * All three fields must match through JceUtil; o must be a GetLessonInfoListRsp or null,
     * because the cast is unchecked.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonInfoListRsp _o0 = (GetLessonInfoListRsp) o;
        return (JceUtil.equals((Object) vAdvanceLessons, (Object) _o0.vAdvanceLessons))
                && (JceUtil.equals((Object) vReplayLessons, (Object) _o0.vReplayLessons))
                && (JceUtil.equals(tLivingLesson, _o0.tLivingLesson));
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
     * Shallow copy: both lists and the nested LessonInfo stay shared between the original and the
     * clone.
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

    /**
     * Tag numbers here must line up with readFrom: 0 for vAdvanceLessons, 1 for vReplayLessons and
     * 2 for tLivingLesson.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vAdvanceLessons) {
            _os.write(vAdvanceLessons, 0);
        }

        if (null != vReplayLessons) {
            _os.write(vReplayLessons, 1);
        }

        if (null != tLivingLesson) {
            _os.write(tLivingLesson, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional, so a response carrying only tLivingLesson still decodes, with
        // tags 0 and 1 simply absent.
        this.vAdvanceLessons = (ArrayList<LessonInfo>) _is.read((Object) cacheVAdvanceLessons, 0, false);
        this.vReplayLessons = (ArrayList<LessonInfo>) _is.read((Object) cacheVReplayLessons, 1, false);
        this.tLivingLesson = (LessonInfo) _is.read(cacheTLivingLesson, 2, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the three fields by name at indent level _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vAdvanceLessons, "vAdvanceLessons");
        _ds.display(vReplayLessons, "vReplayLessons");
        _ds.display(tLivingLesson, "tLivingLesson");
    }
}
