/*
 * Holds one ranking entry: a long score, a game id, a game name, a logo string and a language
 * string, encoded as a Jce struct under tags 0 to 4 in that order. GameRankListRsp carries a list
 * of these and decodes it using a single instance as the element prototype. writeTo and readFrom
 * share the tag order, the constructors and readFrom assign through the setters, and equals
 * compares all five fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameRankBaseInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameRankBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.GameRankBaseInfo";
    }

    public long lScore = 0L;
    public int iGameId = 0;
    public String sGameName = "";
    public String sGameLogo = "";

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || (getClass() != o.getClass()))
            return false;

        GameRankBaseInfo t = (GameRankBaseInfo) o;
        // sLang is declared further down, yet it still takes part in equality alongside the other
        // four fields.
        return (JceUtil.equals(lScore, t.lScore) && JceUtil.equals(iGameId, t.iGameId)
                && JceUtil.equals(sGameName, t.sGameName) && JceUtil.equals(sGameLogo, t.sGameLogo)
                && JceUtil.equals(sLang, t.sLang));
    }


    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace, so the fields never influence
        // hashing.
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
            // Implementing Cloneable keeps this from throwing, and the shallow copy shares the
            // original's String references.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSGameLogo() {
        return sGameLogo;
    }

    public void setSGameLogo(String sGameLogo) {
        this.sGameLogo = sGameLogo;
    }

    public String sLang = "";

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public GameRankBaseInfo() {
        setLScore(this.lScore);
        setIGameId(this.iGameId);
        setSGameName(this.sGameName);
        setSGameLogo(this.sGameLogo);
        setSLang(this.sLang);
    }

    public GameRankBaseInfo(long lScore, int iGameId, String sGameName, String sGameLogo, String sLang) {
        setLScore(lScore);
        setIGameId(iGameId);
        setSGameName(sGameName);
        setSGameLogo(sGameLogo);
        setSLang(sLang);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The score is written as a long at tag 0 and the id at tag 1 on every call; the three
        // strings go out only when non-null.
        _os.write(lScore, 0);
        _os.write(iGameId, 1);
        if (null != sGameName) {
            _os.write(sGameName, 2);
        }
        if (null != sGameLogo) {
            _os.write(sGameLogo, 3);
        }
        if (null != sLang) {
            _os.write(sLang, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as a long because the current lScore, passed as the fallback, selects the
        // long overload; the other reads follow the tags writeTo uses, all optional.
        setLScore(_is.read(this.lScore, 0, false));
        setIGameId(_is.read(this.iGameId, 1, false));
        setSGameName(_is.readString(2, false));
        setSGameLogo(_is.readString(3, false));
        setSLang(_is.readString(4, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sGameLogo, "sGameLogo");
        _ds.display(this.sLang, "sLang");
    }
}
