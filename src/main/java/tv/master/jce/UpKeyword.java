/*
 * Describes one keyword entry as JCE tags 0 through 3, in declaration order: an int id, a
 * user-area string, the word text and an int level. writeTo always emits the two ints but drops
 * either string when it is null, and readFrom reads the four tags back in the same order.
 * UpKeywordReq keeps a list of these and decodes it against a default instance. equals compares
 * all four fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpKeyword extends JceStruct implements Cloneable {

    public int iId = 0;
    /**
     * Initialized to empty rather than null, so a fresh instance writes tags 1 and 2. Only an
     * explicit null passed through the setter drops them.
     */
    public String sUserArea = "";
    public String sWord = "";
    public int iLv = 0;

    public String className() {
        return "YaoGuo.UpKeyword";
    }

    public String fullClassName() {
        return "tv.master.jce.UpKeyword";
    }

    /**
     * Re-applies the initializers through the setters, so the defaults are 0, empty, empty, 0.
     */
    public UpKeyword() {
        setIId(this.iId);
        setSUserArea(this.sUserArea);
        setSWord(this.sWord);
        setILv(this.iLv);
    }

    public UpKeyword(int iId, String sUserArea, String sWord, int iLv) {
        setIId(iId);
        setSUserArea(sUserArea);
        setSWord(sWord);
        setILv(iLv);
    }

    public int getIId() {
        return this.iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSUserArea() {
        return this.sUserArea;
    }

    public void setSUserArea(String sUserArea) {
        this.sUserArea = sUserArea;
    }

    public String getSWord() {
        return this.sWord;
    }

    public void setSWord(String sWord) {
        this.sWord = sWord;
    }

    public int getILv() {
        return this.iLv;
    }

    public void setILv(int iLv) {
        this.iLv = iLv;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpKeyword t = (UpKeyword) o;
        if (!JceUtil.equals(this.iId, t.iId) || !JceUtil.equals(this.sUserArea, t.sUserArea) || !JceUtil.equals(this.sWord, t.sWord) || !JceUtil.equals(this.iLv, t.iLv)) {
            return false;
        }
        return true;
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
        _os.write(this.iId, 0);
        // A null string is omitted, so the encoded struct then skips tag 1 (and likewise tag 2
        // below) while tags 0 and 3 are still present.
        if (this.sUserArea != null) {
            _os.write(this.sUserArea, 1);
        }
        if (this.sWord != null) {
            _os.write(this.sWord, 2);
        }
        _os.write(this.iLv, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIId(_is.read(this.iId, 0, false));
        // readString takes no default value, so unlike the int reads it does not fall back to the
        // current field. Whatever the stream yields for tag 1 replaces sUserArea.
        setSUserArea(_is.readString(1, false));
        setSWord(_is.readString(2, false));
        // The level is read last, at tag 3, matching its position in writeTo; the current iLv is
        // the fallback.
        setILv(_is.read(this.iLv, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sUserArea, "sUserArea");
        _ds.display(this.sWord, "sWord");
        _ds.display(this.iLv, "iLv");
    }
}
