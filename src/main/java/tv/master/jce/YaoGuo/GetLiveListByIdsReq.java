/*
 * Looks up several lives at once for a user, as a Jce struct with the user id on tag 0 and a list
 * of integer live ids on tag 1. writeTo and readFrom keep those tags in step; the id list is read
 * as required while tId is optional. cache_vIds, seeded in the static block with one Integer,
 * tells the input stream to decode tag 1 as a list of ints.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 批量查询直播信息请求
 */
public final class GetLiveListByIdsReq extends JceStruct implements Cloneable {

    /**
     * Type sample for tag 0; readFrom stores the stream's result in tId, not this object.
     */
    static UserId cache_tId = new UserId();
    /**
     * Element-type sample for the id list; it must contain one Integer before readFrom runs.
     */
    static ArrayList<Integer> cache_vIds = new ArrayList<Integer>();
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * liveid列表
     */
    public ArrayList<Integer> vIds = null;

    public GetLiveListByIdsReq() {

    }

    public GetLiveListByIdsReq(UserId tId, ArrayList<Integer> vIds) {
        this.tId = tId;
        this.vIds = vIds;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLiveListByIdsReq other = (GetLiveListByIdsReq) o;
            ret = true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals((Object) this.vIds, (Object) other.vIds)
                    ;
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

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
     * Unlike tId, the id list has no null check and is always written to tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.vIds, 1);
    }

    /**
     * The true flag on tag 1 marks the id list as required, unlike tId on tag 0, so a message
     * lacking it does not decode as a plain absent field.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.vIds = (ArrayList) _is.read((Object) cache_vIds, 1, true);
    }

    static {
        // One Integer is enough for the stream to decode tag 1 as a list of ints.
        cache_vIds.add(Integer.valueOf(0));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vIds, "vIds");
    }

    public String className() {
        return "YaoGuo.GetLiveListByIdsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveListByIdsReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Integer> getVIds() {
        return vIds;
    }

    public void setVIds(ArrayList<Integer> vIds) {
        this.vIds = vIds;
    }
}
