/*
 * Response listing topic entries for one user, with lUid sent as JCE tag 0 and the list of
 * SubscribeTopicInfo as tag 1. writeTo always writes the id and writes the list only when it is
 * not null. readFrom reads the tags in the same order, using a class-wide one-element list to tell
 * the stream the element type.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTopicListByUserRsp extends JceStruct implements Cloneable {
    /**
     * Holds one empty SubscribeTopicInfo as an element-type sample for decoding; it is shared by
     * all instances and built on the first readFrom.
     */
    static ArrayList<SubscribeTopicInfo> cache_vTopicInfo;
    public long lUid = 0;
    /**
     * Null means the list is omitted from the encoding, whereas an empty list is still written.
     */
    public ArrayList<SubscribeTopicInfo> vTopicInfo = null;

    public String className() {
        return "YaoGuo.GetTopicListByUserRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicListByUserRsp";
    }

    public GetTopicListByUserRsp() {
        setLUid(this.lUid);
        setVTopicInfo(this.vTopicInfo);
    }

    public GetTopicListByUserRsp(long lUid, ArrayList<SubscribeTopicInfo> vTopicInfo) {
        setLUid(lUid);
        setVTopicInfo(vTopicInfo);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public ArrayList<SubscribeTopicInfo> getVTopicInfo() {
        return this.vTopicInfo;
    }

    public void setVTopicInfo(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.vTopicInfo = vTopicInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTopicListByUserRsp t = (GetTopicListByUserRsp) o;
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.vTopicInfo, t.vTopicInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.vTopicInfo != null) {
            _os.write(this.vTopicInfo, 1);
        }
    }

    /**
     * lUid keeps its current value if tag 0 is missing, while vTopicInfo is always replaced with
     * whatever the list read returns.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_vTopicInfo == null) {
            cache_vTopicInfo = new ArrayList<>();
            cache_vTopicInfo.add(new SubscribeTopicInfo());
        }
        setVTopicInfo((ArrayList) _is.read(cache_vTopicInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.vTopicInfo, "vTopicInfo");
    }
}
