/*
 * Carries a UserId, two language strings and a terminal-type code as a Jce struct under tags 0 to
 * 3. writeTo skips any null object field, and readFrom decodes tag 0 through a shared static
 * UserId prototype. eTermType is a plain int, defaulting to the value of ETermType.ETermTypeWeb.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameRankListReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameRankListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GameRankListReq";
    }

    public UserId tId = null;
    public String sLang = "";
    public String sUserLang = "";
    /**
     * Stored as the int from value(), not as an ETermType object, so setETermType accepts any int.
     */
    public int eTermType = ETermType.ETermTypeWeb.value();

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || (getClass() != o.getClass()))
            return false;

        GameRankListReq t = (GameRankListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sLang, t.sLang)
                && JceUtil.equals(sUserLang, t.sUserLang) && JceUtil.equals(eTermType, t.eTermType));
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

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUserLang() {
        return sUserLang;
    }

    public void setSUserLang(String sUserLang) {
        this.sUserLang = sUserLang;
    }

    public int getETermType() {
        return eTermType;
    }

    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }

    /**
     * tId stays null after construction, so writeTo leaves tag 0 out until a UserId is set.
     */
    public GameRankListReq() {
        setTId(this.tId);
        setSLang(this.sLang);
        setSUserLang(this.sUserLang);
        setETermType(this.eTermType);
    }

    public GameRankListReq(UserId tId, String sLang, String sUserLang, int eTermType) {
        setTId(tId);
        setSLang(sLang);
        setSUserLang(sUserLang);
        setETermType(eTermType);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sLang) {
            _os.write(sLang, 1);
        }
        if (null != sUserLang) {
            _os.write(sUserLang, 2);
        }
        // Unlike the other three fields, eTermType is written on every call.
        _os.write(eTermType, 3);
    }

    static int cache_eTermType;
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is created once, on the first readFrom of any instance, and then
        // shared by all; it tells the stream which struct type to decode for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSLang(_is.readString(1, false));
        setSUserLang(_is.readString(2, false));
        // The current eTermType is passed as the fallback, so an absent tag 3 keeps the value
        // already held.
        setETermType(_is.read(this.eTermType, 3, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUserLang, "sUserLang");
        _ds.display(this.eTermType, "eTermType");
    }
}
