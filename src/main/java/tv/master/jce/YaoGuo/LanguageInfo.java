package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Three strings under tags 0 to 2 and an int flag under tag 3. The strings start as empty strings,
 * not null.
 */
public final class LanguageInfo extends JceStruct implements Cloneable {
    public String sName = "";
    public String sLocalName = "";
    public String sShortName = "";
    /**
     * An int, not a boolean, so any value the caller sets is kept and written as is.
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

    /**
     * Arguments are stored as given, so a null string passed here replaces the empty default.
     */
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
        return e.a((Object) this.sName, (Object) languageInfo.sName) && e.a((Object) this.sLocalName, (Object) languageInfo.sLocalName) && e.a((Object) this.sShortName, (Object) languageInfo.sShortName) && e.a(this.isDefault, languageInfo.isDefault);
    }

    @Override // java.lang.Object
    public int hashCode() {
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
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d out) {
        String name = this.sName;
        // A string is skipped only when null. An empty string is still passed under its tag.
        if (name != null) {
            out.c(name, 0);
        }
        String localName = this.sLocalName;
        if (localName != null) {
            out.c(localName, 1);
        }
        String shortName = this.sShortName;
        if (shortName != null) {
            out.c(shortName, 2);
        }
        // isDefault is always passed, even at 0.
        out.a(this.isDefault, 3);
    }

    @Override
    public void readFrom(c in) {
        // The string reads pass no current value, while the isDefault read passes the existing
        // value with tag 3.
        this.sName = in.a(0, false);
        this.sLocalName = in.a(1, false);
        this.sShortName = in.a(2, false);
        this.isDefault = in.a(this.isDefault, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b printer = new b(sb, i);
        // The labels are string literals and must be renamed by hand along with the fields.
        printer.a(this.sName, "sName");
        printer.a(this.sLocalName, "sLocalName");
        printer.a(this.sShortName, "sShortName");
        printer.a(this.isDefault, "isDefault");
    }
}
