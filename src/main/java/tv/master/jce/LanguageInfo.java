/*
 * Holds one language entry made of a name, a local name, a short name and an int default marker,
 * and converts it to and from the JCE tagged binary form. writeTo emits the three strings under
 * tags 0 to 2 only when non-null, then isDefault under tag 3. readFrom reads the same tags, using
 * readString for the strings. equals compares all four fields and display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LanguageInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.LanguageInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LanguageInfo";
    }

    /**
     * All three strings start as "" rather than null, so a default entry writes all four tags.
     */
    public LanguageInfo() {
        setSName(sName);
        setSLocalName(sLocalName);
        setSShortName(sShortName);
        setIsDefault(isDefault);
    }

    public LanguageInfo(String sName, String sLocalName, String sShortName, int isDefault) {
        setSName(sName);
        setSLocalName(sLocalName);
        setSShortName(sShortName);
        setIsDefault(isDefault);
    }

    public String sName = "";

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String sLocalName = "";

    public String getSLocalName() {
        return sLocalName;
    }

    public void setSLocalName(String sLocalName) {
        this.sLocalName = sLocalName;
    }

    public String sShortName = "";

    public String getSShortName() {
        return sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    /**
     * Stored as an int, not a boolean; equals and the encoding treat it as any other int, so every
     * value, not only 0 and 1, passes through unchanged.
     */
    public int isDefault = 0;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanguageInfo t = (LanguageInfo) o;
        return (
                JceUtil.equals(sName, t.sName) &&
                JceUtil.equals(sLocalName, t.sLocalName) &&
                JceUtil.equals(sShortName, t.sShortName) &&
                JceUtil.equals(isDefault, t.isDefault)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy; the fields are Strings and an int, so the clone behaves as independent.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    /**
     * Null strings are skipped and their tag is then absent from the output, while isDefault is
     * always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sName) {
            _os.write(sName, 0);
        }
        if (null != sLocalName) {
            _os.write(sLocalName, 1);
        }
        if (null != sShortName) {
            _os.write(sShortName, 2);
        }
        _os.write(isDefault, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString has no fallback argument, so the string fields take whatever the stream
        // returns for each tag, not their previous values.
        this.setSName(_is.readString(0, false));
        this.setSLocalName(_is.readString(1, false));
        this.setSShortName(_is.readString(2, false));
        this.setIsDefault(_is.read(isDefault, 3, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sName, "sName");
        _ds.display(sLocalName, "sLocalName");
        _ds.display(sShortName, "sShortName");
        _ds.display(isDefault, "isDefault");
    }

}
