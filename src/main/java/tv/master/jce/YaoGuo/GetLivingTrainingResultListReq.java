/*
 * Request struct that carries a tId and an int livingTrainingId, encoded with JCE at tags 0 and 1.
 * writeTo emits them in tag order and readFrom reads them back by the same tags. Neither tag is
 * required, so a message carrying only one of them still decodes. display lists both fields for
 * logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLivingTrainingResultListReq extends JceStruct implements Cloneable{
    /**
     * Static template the input stream uses to know that tag 0 holds a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int livingTrainingId = 0;
    public GetLivingTrainingResultListReq() {
    }
    public GetLivingTrainingResultListReq(UserId tId, int livingTrainingId) {
        this.tId = tId;
        this.livingTrainingId = livingTrainingId;
    }
    public String className() {
        return "YaoGuo.GetLivingTrainingResultListReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLivingTrainingResultListReq";
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public int getLivingTrainingId() {
        return livingTrainingId;
    }
    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLivingTrainingResultListReq tmp = (GetLivingTrainingResultListReq) o;
        return JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.livingTrainingId, tmp.livingTrainingId);
    }
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null tId, tag 0 is omitted and only livingTrainingId is written.
        if (this.tId != null) {
            _os.write((JceStruct)tId, 0);
        }
        _os.write(livingTrainingId, 1);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) (_is.read(cache_tId, 0, false));
        // The current livingTrainingId is the fallback, so a stream lacking tag 1 keeps 0 on a
        // fresh object rather than failing.
        this.livingTrainingId = _is.read(this.livingTrainingId, 1, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tId, "tId");
        _ds.display(livingTrainingId, "livingTrainingId");
    }

}
