/*
 * Carries a request to change a live room's name, game id and language as a JCE struct, together
 * with a UserId and a room id. writeTo writes the five fields under tags 0 to 4, and readFrom
 * reads the same tags, using the static cache_tId as the sample for the nested UserId. equals
 * compares all five fields, and display prints them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ChangeLiveRoomInfoReq extends JceStruct implements Cloneable {
    /**
     * Static template UserId that readFrom passes for tag 0; all instances share it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    public String sRoomName = "";
    public int iGameId = 0;
    /**
     * Unlike the other string, this defaults to "zh-cn", so a request built with the no-arg
     * constructor sends that code at tag 4 unless it is changed.
     */
    public String sLangShortName = "zh-cn";

    public String className() {
        return "YaoGuo.ChangeLiveRoomInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChangeLiveRoomInfoReq";
    }

    public ChangeLiveRoomInfoReq() {
    }

    /**
     * Passing null for sLangShortName replaces the "zh-cn" default, and writeTo then leaves tag 4
     * out.
     */
    public ChangeLiveRoomInfoReq(UserId tId, long lRoomId, String sRoomName, int iGameId, String sLangShortName) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.sRoomName = sRoomName;
        this.iGameId = iGameId;
        this.sLangShortName = sLangShortName;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeLiveRoomInfoReq tmp = (ChangeLiveRoomInfoReq) o;
        if (JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.lRoomId, tmp.lRoomId) && JceUtil.equals((Object) this.sRoomName, (Object) tmp.sRoomName) && JceUtil.equals(this.iGameId, tmp.iGameId) && JceUtil.equals((Object) this.sLangShortName, (Object) tmp.sLangShortName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow and shares the same UserId object with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * For example, a default instance writes tag 1 (lRoomId 0), tag 2 (empty name), tag 3 (iGameId
     * 0) and tag 4 ("zh-cn"). It omits tag 0 because tId is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 2);
        }
        _os.write(this.iGameId, 3);
        if (this.sLangShortName != null) {
            _os.write(this.sLangShortName, 4);
        }
    }

    /**
     * lRoomId and iGameId pass their current values as the defaults for absent tags. tId comes
     * from reading against the shared template.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.sRoomName = _is.readString(2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        this.sLangShortName = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
