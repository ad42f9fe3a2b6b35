/*
 * Carries one game's numeric id and four strings as a Jce struct: writeTo emits them under tags 0
 * to 4, readFrom reads those same tags back through the setters, and display prints each under its
 * field name. Both constructors also go through the setters, and each field keeps its declared
 * default until one of these calls replaces it. equals compares all five fields by value, while
 * hashCode ignores them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameLangInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameLangInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.GameLangInfo";
    }

    public int iGameID = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || (getClass() != o.getClass()))
            return false;

        GameLangInfo t = (GameLangInfo) o;
        // Equality needs an exact runtime class match and all five fields matching under
        // JceUtil.equals, so two instances decoded from the same bytes compare equal.
        return (JceUtil.equals(iGameID, t.iGameID) && JceUtil.equals(sGameName, t.sGameName)
                && JceUtil.equals(sGameImage, t.sGameImage) && JceUtil.equals(sGameImageApp, t.sGameImageApp)
                && JceUtil.equals(sgameImageIcon, t.sgameImageIcon));
    }


    @Override
    public int hashCode() {
        try {
            // The exception is thrown and caught at once only to print a stack trace; every call
            // then returns 0, so all instances hash alike whatever their fields, which still
            // agrees with equals.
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
            // The class implements Cloneable, so super.clone makes a field-by-field shallow copy
            // and the catch branch is not reached.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public int getIGameID() {
        return iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String sGameName = "";

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String sGameImage = "";

    public String getSGameImage() {
        return sGameImage;
    }

    public void setSGameImage(String sGameImage) {
        this.sGameImage = sGameImage;
    }

    public String sGameImageApp = "";

    public String getSGameImageApp() {
        return sGameImageApp;
    }

    public void setSGameImageApp(String sGameImageApp) {
        this.sGameImageApp = sGameImageApp;
    }

    public String sgameImageIcon = "";

    public String getSgameImageIcon() {
        return sgameImageIcon;
    }

    public void setSgameImageIcon(String sgameImageIcon) {
        this.sgameImageIcon = sgameImageIcon;
    }

    public GameLangInfo() {
        // Each setter receives the field's own declared default, so a new instance holds 0 and
        // four empty strings.
        setIGameID(this.iGameID);
        setSGameName(this.sGameName);
        setSGameImage(this.sGameImage);
        setSGameImageApp(this.sGameImageApp);
        setSgameImageIcon(this.sgameImageIcon);
    }

    public GameLangInfo(int iGameID, String sGameName, String sGameImage, String sGameImageApp, String sgameImageIcon) {
        setIGameID(iGameID);
        setSGameName(sGameName);
        setSGameImage(sGameImage);
        setSGameImageApp(sGameImageApp);
        setSgameImageIcon(sgameImageIcon);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id goes out on every call, but a null string is left out of the stream rather than
        // written.
        _os.write(iGameID, 0);
        if (null != sGameName) {
            _os.write(sGameName, 1);
        }
        if (null != sGameImage) {
            _os.write(sGameImage, 2);
        }
        if (null != sGameImageApp) {
            _os.write(sGameImageApp, 3);
        }
        if (null != sgameImageIcon) {
            _os.write(sgameImageIcon, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags match writeTo one for one; false marks each as optional, and for the int the
        // current field value is passed as the fallback when tag 0 is absent.
        setIGameID(_is.read(this.iGameID, 0, false));
        setSGameName(_is.readString(1, false));
        setSGameImage(_is.readString(2, false));
        setSGameImageApp(_is.readString(3, false));
        setSgameImageIcon(_is.readString(4, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sGameImage, "sGameImage");
        _ds.display(this.sGameImageApp, "sGameImageApp");
        _ds.display(this.sgameImageIcon, "sgameImageIcon");
    }
}
