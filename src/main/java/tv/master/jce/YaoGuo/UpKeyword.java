/*
 * Describes one keyword entry made of an int id, a user-area string, the word itself and an int
 * level, and converts it to and from the Jce tagged binary format under tags 0 to 3. writeTo and
 * readFrom use the same tag order, and every tag is optional on read. equals compares all four
 * fields, and display prints them with their names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpKeyword extends JceStruct implements Cloneable {

    public int iId = 0;

    public String sUserArea = "";

    public String sWord = "";

    public int iLv = 0;

    public UpKeyword() {
    }

    public UpKeyword(int iId, String sUserArea, String sWord, int iLv) {
        this.iId = iId;
        this.sUserArea = sUserArea;
        this.sWord = sWord;
        this.iLv = iLv;
    }

    public String className() {
        return "YaoGuo.UpKeyword";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpKeyword";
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
        if (o == null) {
            return false;
        }
        UpKeyword t = (UpKeyword) o;
        // All four fields must match; JceUtil compares the strings as objects and the ints by
        // value.
        return JceUtil.equals(this.iId, t.iId) && JceUtil.equals((Object) this.sUserArea, (Object) t.sUserArea) && JceUtil.equals((Object) this.sWord, (Object) t.sWord) && JceUtil.equals(this.iLv, t.iLv);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // With assertions disabled, a refused clone makes this method return null.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        // The two string fields are skipped when null, but the ints at tags 0 and 3 are always
        // written, so even a default entry encodes two values.
        if (this.sUserArea != null) {
            _os.write(this.sUserArea, 1);
        }
        if (this.sWord != null) {
            _os.write(this.sWord, 2);
        }
        _os.write(this.iLv, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Each int takes its current value as the fallback when its tag is missing, so a fresh
        // instance keeps 0.
        this.iId = _is.read(this.iId, 0, false);
        this.sUserArea = _is.readString(1, false);
        this.sWord = _is.readString(2, false);
        // iLv is read last, matching its place at tag 3 in writeTo.
        this.iLv = _is.read(this.iLv, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sUserArea, "sUserArea");
        _ds.display(this.sWord, "sWord");
        _ds.display(this.iLv, "iLv");
    }
}
