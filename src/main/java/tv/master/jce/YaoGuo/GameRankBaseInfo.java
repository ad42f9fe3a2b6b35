package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * lScore takes number 0 and iGameId takes 1, unlike GameNameInfo where iGameId is 0, so the two
 * structs do not share a numbering.
 */
public final class GameRankBaseInfo extends JceStruct implements Cloneable {
    public long lScore = 0;
    public int iGameId = 0;
    public String sGameName = "";
    public String sGameLogo = "";
    public String sLang = "";
    public String sShortName = "";

    public String className() {
        return "YaoGuo.GameRankBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameRankBaseInfo";
    }

    public GameRankBaseInfo() {
    }

    public GameRankBaseInfo(long lScore, int iGameId, String sGameName, String sGameLogo, String sLang, String sShortName) {
        this.lScore = lScore;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.sGameLogo = sGameLogo;
        this.sLang = sLang;
        this.sShortName = sShortName;
    }

    public long getLScore() {
        return this.lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSGameLogo() {
        return this.sGameLogo;
    }

    public void setSGameLogo(String sGameLogo) {
        this.sGameLogo = sGameLogo;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        // Callers must pass null or a GameRankBaseInfo, because any other type throws
        // ClassCastException at the cast.
        GameRankBaseInfo t = (GameRankBaseInfo) o;
        if (e.a(this.lScore, t.lScore) && e.a(this.iGameId, t.iGameId) && e.a((Object) this.sGameName, (Object) t.sGameName) && e.a((Object) this.sGameLogo, (Object) t.sGameLogo) && e.a((Object) this.sLang, (Object) t.sLang) && e.a((Object) this.sShortName, (Object) t.sShortName)) {
            result = true;
        }
        return result;
    }

    /**
     * Always prints a stack trace and returns 0, so every instance hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone() refuses while assertions are off.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * lScore and iGameId are always written, and the four strings only when non-null.
     */
    public void writeTo(d _os) {
        _os.a(this.lScore, 0);
        _os.a(this.iGameId, 1);
        if (this.sGameName != null) {
            _os.c(this.sGameName, 2);
        }
        if (this.sGameLogo != null) {
            _os.c(this.sGameLogo, 3);
        }
        if (this.sLang != null) {
            _os.c(this.sLang, 4);
        }
        if (this.sShortName != null) {
            _os.c(this.sShortName, 5);
        }
    }

    public void readFrom(c _is) {
        this.lScore = _is.a(this.lScore, 0, false);
        this.iGameId = _is.a(this.iGameId, 1, false);
        this.sGameName = _is.a(2, false);
        this.sGameLogo = _is.a(3, false);
        this.sLang = _is.a(4, false);
        this.sShortName = _is.a(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lScore, "lScore");
        _ds.a(this.iGameId, "iGameId");
        _ds.a(this.sGameName, "sGameName");
        _ds.a(this.sGameLogo, "sGameLogo");
        _ds.a(this.sLang, "sLang");
        _ds.a(this.sShortName, "sShortName");
    }
}
