/*
 * Holds one ranked game entry as a JCE struct: a long score, a game id and four strings.
 * GameRankListRsp uses it as the element type of its list. writeTo and readFrom share tags 0 to 5
 * in field order. The score and id are always encoded, and each string is encoded only when
 * non-null. equals compares all six fields, and display prints them in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GameRankBaseInfo extends JceStruct implements Cloneable {
    /**
     * Tag 0. Because the field is a long, the long overloads of write and read handle it, and
     * changing its type changes which overload both sides call.
     */
    public long lScore = 0;
    public int iGameId = 0;
    /**
     * Tag 2. Tags belong to each struct: this struct's sShortName sits at tag 5, while
     * GameNameInfo puts its own sShortName at tag 3.
     */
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

    /**
     * Stores each argument as given. Null strings are allowed and are then omitted by writeTo.
     */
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
        GameRankBaseInfo t = (GameRankBaseInfo) o;
        // Equal only when all six fields match. Score and id are checked first, so a differing
        // score ends the check before any string is compared.
        if (JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals((Object) this.sGameName, (Object) t.sGameName) && JceUtil.equals((Object) this.sGameLogo, (Object) t.sGameLogo) && JceUtil.equals((Object) this.sLang, (Object) t.sLang) && JceUtil.equals((Object) this.sShortName, (Object) t.sShortName)) {
            result = true;
        }
        return result;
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
     * Shallow copy through Object.clone. All fields are primitives or Strings, so nothing mutable
     * is shared.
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
     * Score and id are always emitted at tags 0 and 1. Each of the four strings follows only if it
     * is non-null, with its fixed tag from 2 to 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lScore, 0);
        _os.write(this.iGameId, 1);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 2);
        }
        if (this.sGameLogo != null) {
            _os.write(this.sGameLogo, 3);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 4);
        }
        if (this.sShortName != null) {
            _os.write(this.sShortName, 5);
        }
    }

    /**
     * Decodes tags 0 to 5 as optional reads. For the score and id the current values are passed
     * in, so they survive when the stream lacks that tag.
     */
    public void readFrom(JceInputStream _is) {
        this.lScore = _is.read(this.lScore, 0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.sGameName = _is.readString(2, false);
        this.sGameLogo = _is.readString(3, false);
        this.sLang = _is.readString(4, false);
        this.sShortName = _is.readString(5, false);
    }

    /**
     * Prints the six fields by name at indent level _level, in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sGameLogo, "sGameLogo");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sShortName, "sShortName");
    }
}
