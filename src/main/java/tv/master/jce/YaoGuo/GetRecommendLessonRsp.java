/*
 * Response struct holding a list of LiveInfo records under JCE tag 0. writeTo emits the list only
 * when it is non-null. readFrom decodes tag 0 back into vInfo using the static cache_vInfo as a
 * template, so the decoder takes its element type from that list's single sample entry.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRecommendLessonRsp extends JceStruct implements Cloneable {
    /**
     * Filled once in the static block with exactly one LiveInfo; shared across all instances and
     * only passed to the stream, never exposed through the getters.
     */
    static ArrayList<LiveInfo> cache_vInfo;

    static {
        cache_vInfo = new ArrayList<>();
        LiveInfo tmpLiveInfo = new LiveInfo();
        cache_vInfo.add(tmpLiveInfo);
    }
    /**
     * 课程数据
     * 0 vInfo
     */
    public ArrayList<LiveInfo> vInfo = null;

    public String className() {
        return "YaoGuo.GetRecommendLessonRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendLessonRsp";
    }

    public GetRecommendLessonRsp() {
    }

    public GetRecommendLessonRsp(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<LiveInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendLessonRsp comResult = (GetRecommendLessonRsp) o;
        result = JceUtil.equals(this.vInfo, comResult.vInfo);
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exe) {
            exe.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetRecommendLessonRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When vInfo is null nothing at all is written, so the encoded response is empty rather
        // than carrying an empty list.
        if (null != this.vInfo) {
            _os.write(vInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional; the raw result is cast to ArrayList, so the decoder has to hand back
        // that list type for the assignment to succeed.
        this.vInfo = (ArrayList<LiveInfo>) _is.read((Object) cache_vInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfo, "vInfo");
    }
}
