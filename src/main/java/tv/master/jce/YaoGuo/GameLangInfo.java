/*
 * Holds one game's id, name and three image strings as a TAF JCE struct, under tags 0 to 4. It has
 * its own tag numbering, separate from GameInfo's: sGameImage is tag 2 here but tag 7 in GameInfo.
 * The two structs therefore cannot read each other's data, even where field names match. writeTo
 * always writes the int id and writes each string only when it is non-null; readFrom reads the
 * same tags in the same order without requiring any of them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GameLangInfo extends JceStruct implements Cloneable {

    /**
     * Spelled iGameID with a capital D, unlike GameInfo.iGameId, so the accessors here are
     * getIGameID and setIGameID.
     */
    public int iGameID = 0;

    public String sGameName = "";

    public String sGameImage = "";

    public String sGameImageApp = "";

    public String sgameImageIcon = "";

    public GameLangInfo() {
    }

    /**
     * Stores each argument as given; a null string argument leads writeTo to omit its tag.
     */
    public GameLangInfo(int iGameID, String sGameName, String sGameImage, String sGameImageApp, String sgameImageIcon) {
        this.iGameID = iGameID;
        this.sGameName = sGameName;
        this.sGameImage = sGameImage;
        this.sGameImageApp = sGameImageApp;
        this.sgameImageIcon = sgameImageIcon;
    }

    public String className() {
        return "YaoGuo.GameLangInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameLangInfo";
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSGameImage() {
        return this.sGameImage;
    }

    public void setSGameImage(String sGameImage) {
        this.sGameImage = sGameImage;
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

        GameLangInfo t = (GameLangInfo) o;
        // All five fields are compared through JceUtil.equals, so entries with the same id but a
        // different name or image are not equal.
        return (com.duowan.taf.jce.JceUtil.equals(this.iGameID, t.iGameID)) && (com.duowan.taf.jce.JceUtil.equals(this.sGameName, t.sGameName)) && (com.duowan.taf.jce.JceUtil.equals(this.sGameImage, t.sGameImage)) && (com.duowan.taf.jce.JceUtil.equals(this.sGameImageApp, t.sGameImageApp)) && (com.duowan.taf.jce.JceUtil.equals(this.sgameImageIcon, t.sgameImageIcon));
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
        // The id is always written as tag 0; the four strings follow at tags 1 to 4, and each is
        // skipped only when null.
        _os.write(this.iGameID, 0);
        if (null != this.sGameName) {
            _os.write(this.sGameName, 1);
        }
        if (null != this.sGameImage) {
            _os.write(this.sGameImage, 2);
        }
        if (null != this.sGameImageApp) {
            _os.write(this.sGameImageApp, 3);
        }
        if (null != this.sgameImageIcon) {
            _os.write(this.sgameImageIcon, 4);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag order here must match writeTo. The id read passes its current value as the fallback,
        // so a missing tag 0 leaves the id unchanged.
        this.iGameID = _is.read(this.iGameID, 0, false);
        // Reading with required set to false lets entries that lack a name or any image still
        // decode.
        this.sGameName = _is.readString(1, false);
        this.sGameImage = _is.readString(2, false);
        this.sGameImageApp = _is.readString(3, false);
        this.sgameImageIcon = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels follow the field spelling, including iGameID and sgameImageIcon, so the debug
        // output matches the names used in code.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sGameImage, "sGameImage");
        _ds.display(this.sGameImageApp, "sGameImageApp");
        _ds.display(this.sgameImageIcon, "sgameImageIcon");
    }

}
