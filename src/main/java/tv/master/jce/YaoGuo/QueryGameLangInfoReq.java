/*
 * Request struct for one game id and language, plus an optional UserId. writeTo sends tId at tag 0
 * if set, iGameID at tag 1 always, and sLangShortName at tag 2 if set. readFrom reads the same
 * three tags, each as optional. The defaults are iGameID 0 and sLangShortName "zh-cn", so an
 * object built with the no-argument constructor sends game 0 in that language.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryGameLangInfoReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryGameLangInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryGameLangInfoReq";
    }

    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iGameID = 0;
    public String sLangShortName = "zh-cn";

    public QueryGameLangInfoReq() {
    }

    public QueryGameLangInfoReq(UserId tId, int iGameID, String sLangShortName) {
        this.tId = tId;
        this.iGameID = iGameID;
        this.sLangShortName = sLangShortName;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryGameLangInfoReq queryGameLangInfoReq = (QueryGameLangInfoReq) obj;
        // All three fields must match. The int is compared through JceUtil's primitive overload,
        // and the other two fields as objects.
        return JceUtil.equals(this.tId, queryGameLangInfoReq.tId) && JceUtil.equals(this.iGameID, queryGameLangInfoReq.iGameID) && JceUtil.equals((Object) this.sLangShortName, (Object) queryGameLangInfoReq.sLangShortName);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // iGameID is a primitive with no null case, so tag 1 is written on every call, even when
        // its value is 0.
        _os.write(this.iGameID, 1);
        if (this.sLangShortName != null) {
            _os.write(this.sLangShortName, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The current iGameID is passed as the value kept when tag 1 is missing, so a fresh object
        // stays at 0.
        this.iGameID = _is.read(this.iGameID, 1, false);
        // Unlike the int, readString receives no fallback, so the "zh-cn" default is not handed to
        // it.
        this.sLangShortName = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
