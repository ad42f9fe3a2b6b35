/*
 * Pairs a UserId with a phone-number string for Jce encoding, tId at tag 0 and sPhone at tag 1.
 * writeTo writes each field only when it is non-null, readFrom reads both tags as optional, and
 * equals compares both fields with JceUtil after an exact class check. The static UserId template
 * is shared by all instances and gives the decoder the struct type at tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 根据手机号查询uid请求
public final class QueryUIDByPhoneReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    /**
     * Starts non-null, so a default instance still writes tag 1; only an explicit null removes it
     * from the output.
     */
    public String sPhone = "";

    public String className() {
        return "YaoGuo.QueryUIDByPhoneReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUIDByPhoneReq";
    }

    public QueryUIDByPhoneReq() {
        setTId(this.tId);
        setSPhone(this.sPhone);
    }

    /**
     * Both arguments are stored as given; a null sPhone passed here makes writeTo skip tag 1.
     */
    public QueryUIDByPhoneReq(UserId tId, String sPhone) {
        setTId(tId);
        setSPhone(sPhone);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSPhone() {
        return this.sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryUIDByPhoneReq t = (QueryUIDByPhoneReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sPhone, t.sPhone)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sPhone != null) {
            _os.write(this.sPhone, 1);
        }
    }

    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The string read from tag 1 replaces sPhone outright; the current value is not used as a
        // fallback.
        setSPhone(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sPhone, "sPhone");
    }
}
