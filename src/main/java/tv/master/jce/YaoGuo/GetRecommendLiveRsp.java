/*
 * Response struct carrying a list of LiveInfo entries for live streams under JCE tag 0. writeTo
 * writes the list only when it is set. readFrom rebuilds it from tag 0, guided by the static
 * single-entry list cache_vLives. Equality compares the two lists through JceUtil.equals.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRecommendLiveRsp extends JceStruct implements Cloneable {
    /**
     * Created in the static block below with one LiveInfo sample; that sample is what tells the
     * decoder the element type of tag 0, and the list is shared by every instance.
     */
    static ArrayList<LiveInfo> cache_vLives;

    static {
        cache_vLives = new ArrayList<>();
        LiveInfo tmpLiveInfo = new LiveInfo();
        cache_vLives.add(tmpLiveInfo);
    }
    /**
     * 直播列表
     * 0 vLives
     */
    public ArrayList<LiveInfo> vLives = null;

    public String className() {
        return "YaoGuo.GetRecommendLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRecommendLiveRsp";
    }

    public GetRecommendLiveRsp() {
    }

    public GetRecommendLiveRsp(ArrayList<LiveInfo> vLives) {
        this.vLives = vLives;
    }

    public ArrayList<LiveInfo> getVLives() {
        return vLives;
    }

    public void setVLives(ArrayList<LiveInfo> vLives) {
        this.vLives = vLives;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRecommendLiveRsp comResult = (GetRecommendLiveRsp) o;
        result = JceUtil.equals(this.vLives, comResult.vLives);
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
            o = (GetRecommendLiveRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null vLives writes nothing, so the encoding then carries no tag 0 at all.
        if (null != this.vLives) {
            _os.write(vLives, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read of tag 0; the result is cast to ArrayList before being stored in vLives.
        this.vLives = (ArrayList<LiveInfo>) _is.read((Object) cache_vLives, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLives, "vLives");
    }
}
