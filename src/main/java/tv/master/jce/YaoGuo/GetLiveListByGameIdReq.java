/*
 * Asks for the live list of one game on behalf of a user, encoded as a Jce struct with the user id
 * on tag 0 and the game id on tag 1. writeTo and readFrom share those tag numbers and order, and
 * display prints both fields. The static cache_tId exists only so the input stream knows to build
 * a UserId when it meets tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 按游戏ID获取直播列表请求
 */
public final class GetLiveListByGameIdReq extends JceStruct implements Cloneable {

    /**
     * Shared type sample for tag 0, used by readFrom only; it never carries the requester's id.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 游戏id
     */
    public int iGameId = 0;

    public GetLiveListByGameIdReq() {

    }

    public GetLiveListByGameIdReq(UserId tId, int iGameId) {
        this.tId = tId;
        this.iGameId = iGameId;
    }

    @Override
    public boolean equals(Object o) {
        // Matches when both tId and iGameId compare equal through JceUtil; a null argument yields
        // false.
        boolean ret = false;
        if (o != null) {
            GetLiveListByGameIdReq other = (GetLiveListByGameIdReq) o;
            ret = true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.iGameId, other.iGameId)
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
     * tId is skipped when null, so tag 0 may be absent on the wire; iGameId is always written,
     * even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
    }

    /**
     * Both tags are optional. iGameId falls back to its current value when tag 1 is missing, so a
     * fresh object reads an absent game id as 0.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
    }

    /**
     * Appends tId and iGameId with their labels at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameId, "iGameId");
    }

    public String className() {
        return "YaoGuo.GetLiveListByGameIdReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveListByGameIdReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }
}
