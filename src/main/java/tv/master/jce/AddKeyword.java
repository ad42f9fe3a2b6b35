/*
 * Carries two strings and an int level as a JCE struct. The strings are written under tags 0 and 1
 * only when they are non-null, and the int is always written under tag 2. readFrom reads the same
 * three tags back as optional fields, equals compares all three fields, and display prints them by
 * name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddKeyword extends JceStruct implements Cloneable {
    public String sUserArea = "";
    public String sWord = "";
    public int iLv = 0;

    public String className() {
        return "YaoGuo.AddKeyword";
    }

    public String fullClassName() {
        return "tv.master.jce.AddKeyword";
    }

    /**
     * Re-applies the initial values through the setters, so a new instance holds two empty strings
     * and level 0.
     */
    public AddKeyword() {
        setSUserArea(this.sUserArea);
        setSWord(this.sWord);
        setILv(this.iLv);
    }

    /**
     * Any of the values may be passed. A null string is stored as is and is then left out by
     * writeTo.
     */
    public AddKeyword(String sUserArea, String sWord, int iLv) {
        setSUserArea(sUserArea);
        setSWord(sWord);
        setILv(iLv);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddKeyword t = (AddKeyword) o;
        // Equal only when both strings and the level all match.
        if (JceUtil.equals(this.sUserArea, t.sUserArea) && JceUtil.equals(this.sWord, t.sWord) && JceUtil.equals(this.iLv, t.iLv)) {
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
        // A null string is not written. An empty string, by contrast, is written and arrives as
        // empty.
        if (this.sUserArea != null) {
            _os.write(this.sUserArea, 0);
        }
        if (this.sWord != null) {
            _os.write(this.sWord, 1);
        }
        // The int has no null case, so tag 2 is always present in the output, even when the level
        // is 0.
        _os.write(this.iLv, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read by tag alone as optional. The tag numbers must match the ones used in
        // writeTo.
        setSUserArea(_is.readString(0, false));
        setSWord(_is.readString(1, false));
        // The current iLv is passed so the stream knows to read an int, and has a value to use if
        // tag 2 is absent.
        setILv(_is.read(this.iLv, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUserArea, "sUserArea");
        _ds.display(this.sWord, "sWord");
        _ds.display(this.iLv, "iLv");
    }
}
