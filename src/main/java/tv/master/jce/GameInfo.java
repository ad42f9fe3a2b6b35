/*
 * Describes a game as a JCE struct of two ints and nine strings, tagged 0 to 10 in declaration
 * order: iGameId at 0, four strings at 1 to 4, iBussType at 5, then sLocalShortName and four image
 * strings at 6 to 10. writeTo emits each tag in ascending order and skips null strings, and
 * readFrom walks the same tags in the same order through the setters. equals compares all eleven
 * fields, clone copies them field by field, and display prints them in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.GameInfo";
    }

    /**
     * Field initializers give 0 to both ints and "" to every string before this runs, so each
     * setter only restores its own default.
     */
    public GameInfo() {
        setIGameId(this.iGameId);
        setSFullName(this.sFullName);
        setSShortName(this.sShortName);
        setSHostName(this.sHostName);
        setSLocalName(this.sLocalName);
        setIBussType(this.iBussType);
        setSLocalShortName(this.sLocalShortName);
        setSGameImage(this.sGameImage);
        setSLocalGameImage(this.sLocalGameImage);
        setSGameImageApp(this.sGameImageApp);
        setSgameImageIcon(this.sgameImageIcon);
    }

    /**
     * Arguments are taken in tag order, 0 through 10; the setters store null strings as given, and
     * writeTo later skips them.
     */
    public GameInfo(int iGameId, String sFullName, String sShortName, String sHostName, String sLocalName, int iBussType, String sLocalShortName, String sGameImage, String sLocalGameImage, String sGameImageApp, String sgameImageIcon) {
        setIGameId(iGameId);
        setSFullName(sFullName);
        setSShortName(sShortName);
        setSHostName(sHostName);
        setSLocalName(sLocalName);
        setIBussType(iBussType);
        setSLocalShortName(sLocalShortName);
        setSGameImage(sGameImage);
        setSLocalGameImage(sLocalGameImage);
        setSGameImageApp(sGameImageApp);
        setSgameImageIcon(sgameImageIcon);
    }

    public int iGameId = 0;

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String sFullName = "";

    public String getSFullName() {
        return this.sFullName;
    }

    public void setSFullName(String sFullName) {
        this.sFullName = sFullName;
    }

    public String sShortName = "";

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public String sHostName = "";

    public String getSHostName() {
        return this.sHostName;
    }

    public void setSHostName(String sHostName) {
        this.sHostName = sHostName;
    }

    public String sLocalName = "";

    public String getSLocalName() {
        return this.sLocalName;
    }

    public void setSLocalName(String sLocalName) {
        this.sLocalName = sLocalName;
    }

    public int iBussType = 0;

    public int getIBussType() {
        return this.iBussType;
    }

    public void setIBussType(int iBussType) {
        this.iBussType = iBussType;
    }

    public String sLocalShortName = "";

    public String getSLocalShortName() {
        return this.sLocalShortName;
    }

    public void setSLocalShortName(String sLocalShortName) {
        this.sLocalShortName = sLocalShortName;
    }

    public String sGameImage = "";

    public String getSGameImage() {
        return this.sGameImage;
    }

    public void setSGameImage(String sGameImage) {
        this.sGameImage = sGameImage;
    }

    public String sLocalGameImage = "";

    public String getSLocalGameImage() {
        return this.sLocalGameImage;
    }

    public void setSLocalGameImage(String sLocalGameImage) {
        this.sLocalGameImage = sLocalGameImage;
    }

    public String sGameImageApp = "";

    public String getSGameImageApp() {
        return this.sGameImageApp;
    }

    public void setSGameImageApp(String sGameImageApp) {
        this.sGameImageApp = sGameImageApp;
    }

    public String sgameImageIcon = "";

    public String getSgameImageIcon() {
        return this.sgameImageIcon;
    }

    public void setSgameImageIcon(String sgameImageIcon) {
        this.sgameImageIcon = sgameImageIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameInfo t = (GameInfo) o;
        // All eleven fields must match for true; a pair differing only in sgameImageIcon still has
        // every earlier field compared first.
        if (!JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals(this.sFullName, t.sFullName) || !JceUtil.equals(this.sShortName, t.sShortName) || !JceUtil.equals(this.sHostName, t.sHostName) || !JceUtil.equals(this.sLocalName, t.sLocalName) || !JceUtil.equals(this.iBussType, t.iBussType) || !JceUtil.equals(this.sLocalShortName, t.sLocalShortName) || !JceUtil.equals(this.sGameImage, t.sGameImage) || !JceUtil.equals(this.sLocalGameImage, t.sLocalGameImage) || !JceUtil.equals(this.sGameImageApp, t.sGameImageApp) || !JceUtil.equals(this.sgameImageIcon, t.sgameImageIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 0 for every instance, so hash-based collections of GameInfo put all
        // entries together, and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the eleven fields, and the clone refers to the same String
            // objects, which cannot be modified.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints are always written, even when 0; only the strings are guarded for null.
        _os.write(this.iGameId, 0);
        // A null string leaves its tag out of the stream, so a reader sees that field as absent
        // rather than empty; with "" the tag is still written.
        if (this.sFullName != null) {
            _os.write(this.sFullName, 1);
        }
        if (this.sShortName != null) {
            _os.write(this.sShortName, 2);
        }
        if (this.sHostName != null) {
            _os.write(this.sHostName, 3);
        }
        if (this.sLocalName != null) {
            _os.write(this.sLocalName, 4);
        }
        // iBussType sits between the string groups at tag 5; each write names its tag explicitly,
        // so the order of these calls does not renumber anything.
        _os.write(this.iBussType, 5);
        if (this.sLocalShortName != null) {
            _os.write(this.sLocalShortName, 6);
        }
        if (this.sGameImage != null) {
            _os.write(this.sGameImage, 7);
        }
        if (this.sLocalGameImage != null) {
            _os.write(this.sLocalGameImage, 8);
        }
        if (this.sGameImageApp != null) {
            _os.write(this.sGameImageApp, 9);
        }
        if (this.sgameImageIcon != null) {
            _os.write(this.sgameImageIcon, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Ints pass their current value as the fallback, so a missing tag 0 or 5 keeps the
        // existing number.
        setIGameId(_is.read(this.iGameId, 0, false));
        // Strings are read without a fallback: a stream that stops at tag 5 leaves tags 6 to 10
        // set to whatever readString returns for an absent tag, not to the "" defaults.
        setSFullName(_is.readString(1, false));
        setSShortName(_is.readString(2, false));
        setSHostName(_is.readString(3, false));
        setSLocalName(_is.readString(4, false));
        setIBussType(_is.read(this.iBussType, 5, false));
        setSLocalShortName(_is.readString(6, false));
        setSGameImage(_is.readString(7, false));
        setSLocalGameImage(_is.readString(8, false));
        setSGameImageApp(_is.readString(9, false));
        setSgameImageIcon(_is.readString(10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output follows tag order, which keeps the printed form aligned with the serialized
        // layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sFullName, "sFullName");
        _ds.display(this.sShortName, "sShortName");
        _ds.display(this.sHostName, "sHostName");
        _ds.display(this.sLocalName, "sLocalName");
        _ds.display(this.iBussType, "iBussType");
        _ds.display(this.sLocalShortName, "sLocalShortName");
        _ds.display(this.sGameImage, "sGameImage");
        _ds.display(this.sLocalGameImage, "sLocalGameImage");
        _ds.display(this.sGameImageApp, "sGameImageApp");
        _ds.display(this.sgameImageIcon, "sgameImageIcon");
    }
}
