/*
 * Describes a language as three strings and an int flag, encoded as JCE tags 0 through 3. writeTo
 * and readFrom use the tags in the same order. The strings start as empty strings rather than
 * null, so a default-constructed instance writes all four tags. Setting a string to null drops its
 * tag from the output. Strings are decoded with readString and the int with its current value as
 * default, so no static templates are needed.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LanguageInfo extends JceStruct implements Cloneable {
    /**
     * Empty-string defaults make writeTo emit tags 0 to 2 unless a caller stores null.
     */
    public String sName = "";
    public String sLocalName = "";
    public String sShortName = "";
    /**
     * Kept as an int rather than a boolean, so any int value is carried through tag 3 unchanged.
     */
    public int isDefault = 0;

    public String className() {
        return "YaoGuo.LanguageInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LanguageInfo";
    }

    public LanguageInfo() {
    }

    public LanguageInfo(String sName, String sLocalName, String sShortName, int isDefault) {
        this.sName = sName;
        this.sLocalName = sLocalName;
        this.sShortName = sShortName;
        this.isDefault = isDefault;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSLocalName() {
        return this.sLocalName;
    }

    public void setSLocalName(String sLocalName) {
        this.sLocalName = sLocalName;
    }

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LanguageInfo languageInfo = (LanguageInfo) obj;
        // Strings are cast to Object to select JceUtil's object overload; all four values must
        // match for true.
        return JceUtil.equals((Object) this.sName, (Object) languageInfo.sName) && JceUtil.equals((Object) this.sLocalName, (Object) languageInfo.sLocalName) && JceUtil.equals((Object) this.sShortName, (Object) languageInfo.sShortName) && JceUtil.equals(this.isDefault, languageInfo.isDefault);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace and returns 0 for every instance, whatever the strings hold.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy shares the same String objects, which are immutable in Java.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String name = this.sName;
        // Each string is written only when non-null; for example, sName null with sShortName empty
        // writes tags 1, 2 and 3 but not 0.
        if (name != null) {
            out.write(name, 0);
        }
        String localName = this.sLocalName;
        if (localName != null) {
            out.write(localName, 1);
        }
        String shortName = this.sShortName;
        if (shortName != null) {
            out.write(shortName, 2);
        }
        out.write(this.isDefault, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Required is false, so an absent string tag does not raise an error during the read.
        this.sName = in.readString(0, false);
        this.sLocalName = in.readString(1, false);
        this.sShortName = in.readString(2, false);
        // The current isDefault is the fallback when tag 3 is absent from the stream.
        this.isDefault = in.read(this.isDefault, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the four fields by name at indent level i, in tag order.
        JceDisplayer printer = new JceDisplayer(sb, i);
        printer.display(this.sName, "sName");
        printer.display(this.sLocalName, "sLocalName");
        printer.display(this.sShortName, "sShortName");
        printer.display(this.isDefault, "isDefault");
    }
}
