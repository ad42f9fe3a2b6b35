/*
 * Describes one game entry in the TAF JCE format, using two ints and nine strings. writeTo and
 * readFrom walk the fields in the same order with the same tags, 0 to 10, and the two ints sit at
 * tags 0 and 5. Changing the numbering on one side breaks decoding of data written by the other.
 * Strings default to empty and are written even when empty; a string is dropped only when it is
 * null. The public fields, getters, setters, equals and display all work on the same eleven
 * values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GameInfo extends JceStruct implements Cloneable {

    public int iGameId = 0;

    public String sFullName = "";

    public String sShortName = "";

    public String sHostName = "";

    public String sLocalName = "";

    public int iBussType = 0;

    public String sLocalShortName = "";

    public String sGameImage = "";

    public String sLocalGameImage = "";

    public String sGameImageApp = "";

    /**
     * The lower-case g appears in the getter and setter names and in the display label, so
     * renaming the field means changing all three to stay consistent.
     */
    public String sgameImageIcon = "";

    public GameInfo() {
    }

    /**
     * Arguments map to fields in declaration order: the first is iGameId, the sixth is iBussType,
     * and the other nine are strings. Passing null for any string makes writeTo skip that tag.
     */
    public GameInfo(int iGameId, String sFullName, String sShortName, String sHostName, String sLocalName, int iBussType, String sLocalShortName, String sGameImage, String sLocalGameImage, String sGameImageApp, String sgameImageIcon) {
        this.iGameId = iGameId;
        this.sFullName = sFullName;
        this.sShortName = sShortName;
        this.sHostName = sHostName;
        this.sLocalName = sLocalName;
        this.iBussType = iBussType;
        this.sLocalShortName = sLocalShortName;
        this.sGameImage = sGameImage;
        this.sLocalGameImage = sLocalGameImage;
        this.sGameImageApp = sGameImageApp;
        this.sgameImageIcon = sgameImageIcon;
    }

    public String className() {
        return "YaoGuo.GameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameInfo";
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSFullName() {
        return this.sFullName;
    }

    public void setSFullName(String sFullName) {
        this.sFullName = sFullName;
    }

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public String getSHostName() {
        return this.sHostName;
    }

    public void setSHostName(String sHostName) {
        this.sHostName = sHostName;
    }

    public String getSLocalName() {
        return this.sLocalName;
    }

    public void setSLocalName(String sLocalName) {
        this.sLocalName = sLocalName;
    }

    public int getIBussType() {
        return this.iBussType;
    }

    public void setIBussType(int iBussType) {
        this.iBussType = iBussType;
    }

    public String getSLocalShortName() {
        return this.sLocalShortName;
    }

    public void setSLocalShortName(String sLocalShortName) {
        this.sLocalShortName = sLocalShortName;
    }

    public String getSGameImage() {
        return this.sGameImage;
    }

    public void setSGameImage(String sGameImage) {
        this.sGameImage = sGameImage;
    }

    public String getSLocalGameImage() {
        return this.sLocalGameImage;
    }

    public void setSLocalGameImage(String sLocalGameImage) {
        this.sLocalGameImage = sLocalGameImage;
    }

    public String getSGameImageApp() {
        return this.sGameImageApp;
    }

    public void setSGameImageApp(String sGameImageApp) {
        this.sGameImageApp = sGameImageApp;
    }

    public String getSgameImageIcon() {
        return this.sgameImageIcon;
    }

    public void setSgameImageIcon(String sgameImageIcon) {
        this.sgameImageIcon = sgameImageIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GameInfo t = (GameInfo) o;
        // Every one of the eleven fields is compared through JceUtil.equals; the chain stops at
        // the first mismatch.
        return (com.duowan.taf.jce.JceUtil.equals(this.iGameId, t.iGameId)) && (com.duowan.taf.jce.JceUtil.equals(this.sFullName, t.sFullName)) && (com.duowan.taf.jce.JceUtil.equals(this.sShortName, t.sShortName)) && (com.duowan.taf.jce.JceUtil.equals(this.sHostName, t.sHostName)) && (com.duowan.taf.jce.JceUtil.equals(this.sLocalName, t.sLocalName)) && (com.duowan.taf.jce.JceUtil.equals(this.iBussType, t.iBussType)) && (com.duowan.taf.jce.JceUtil.equals(this.sLocalShortName, t.sLocalShortName)) && (com.duowan.taf.jce.JceUtil.equals(this.sGameImage, t.sGameImage)) && (com.duowan.taf.jce.JceUtil.equals(this.sLocalGameImage, t.sLocalGameImage)) && (com.duowan.taf.jce.JceUtil.equals(this.sGameImageApp, t.sGameImageApp)) && (com.duowan.taf.jce.JceUtil.equals(this.sgameImageIcon, t.sgameImageIcon));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Tags 0 and 5 are ints and are always written; every other tag is a string guarded by a
        // null check.
        _os.write(this.iGameId, 0);
        // An empty full name is still written; only null skips tag 1. The same holds for the
        // strings at tags 2 to 4 and 6 to 10.
        if (null != this.sFullName) {
            _os.write(this.sFullName, 1);
        }
        if (null != this.sShortName) {
            _os.write(this.sShortName, 2);
        }
        if (null != this.sHostName) {
            _os.write(this.sHostName, 3);
        }
        if (null != this.sLocalName) {
            _os.write(this.sLocalName, 4);
        }
        // iBussType sits between the strings at tag 5, so in writeTo, readFrom and display it must
        // stay at this position rather than next to iGameId.
        _os.write(this.iBussType, 5);
        if (null != this.sLocalShortName) {
            _os.write(this.sLocalShortName, 6);
        }
        if (null != this.sGameImage) {
            _os.write(this.sGameImage, 7);
        }
        if (null != this.sLocalGameImage) {
            _os.write(this.sLocalGameImage, 8);
        }
        if (null != this.sGameImageApp) {
            _os.write(this.sGameImageApp, 9);
        }
        if (null != this.sgameImageIcon) {
            // Tag 10 is the highest tag this struct uses; a new field would need an unused tag in
            // both writeTo and readFrom.
            _os.write(this.sgameImageIcon, 10);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Reads follow tag order 0 to 10, matching writeTo. The int reads pass the current value
        // as the fallback when a tag is missing.
        this.iGameId = _is.read(this.iGameId, 0, false);
        // No tag is required, so a GameInfo encoded with some strings left out still decodes.
        this.sFullName = _is.readString(1, false);
        this.sShortName = _is.readString(2, false);
        this.sHostName = _is.readString(3, false);
        this.sLocalName = _is.readString(4, false);
        this.iBussType = _is.read(this.iBussType, 5, false);
        this.sLocalShortName = _is.readString(6, false);
        this.sGameImage = _is.readString(7, false);
        this.sLocalGameImage = _is.readString(8, false);
        this.sGameImageApp = _is.readString(9, false);
        this.sgameImageIcon = _is.readString(10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order under their own names, which gives a readable dump when
        // checking decoded data.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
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
