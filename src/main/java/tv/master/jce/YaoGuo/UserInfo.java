/*
 * Holds a user's profile as a JCE struct of sixteen fields, including status, grade, nickname,
 * contact details, location, language and registration data. writeTo gives each field a fixed tag
 * from 0 to 15, and readFrom reads those same tags back in the same order. Any change to a field's
 * tag must be made in both methods to keep encoding and decoding in step. Numeric fields start at
 * 0 and strings start empty. The constructor and setters store values unchecked, so strings can
 * become null, and writeTo then skips them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Extending JceStruct lets the JCE stream classes drive writeTo, readFrom and display.
 * Implementing Cloneable lets clone rely on Object.clone.
 */
public final class UserInfo extends JceStruct implements Cloneable {
    /**
     * The declaration order follows the tag order used in writeTo and readFrom: lUid is tag 0,
     * lYgId is tag 13 and iRegTime is tag 15.
     */
    public long lUid = 0;
    public int iStatus = 0;
    public int iGrade = 0;
    public String sNick = "";
    public String sSign = "";
    public String sAvatar = "";
    public int iGender = 0;
    public int iBirthday = 0;
    public String sPhone = "";
    public String sEmail = "";
    public String sCountry = "";
    public String sCity = "";
    public String sLanguage = "";
    public long lYgId = 0;
    public int iRegOrigin = 0;
    public int iRegTime = 0;

    /**
     * Returns the struct's name in its schema namespace. fullClassName adds the Java package
     * instead.
     */
    public String className() {
        return "YaoGuo.UserInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserInfo";
    }

    public UserInfo() {
    }

    /**
     * Assigns all sixteen arguments in declaration order, without null checks. Any null string
     * passed here is left out of the stream when the struct is encoded.
     */
    public UserInfo(long lUid, int iStatus, int iGrade, String sNick, String sSign, String sAvatar, int iGender, int iBirthday, String sPhone, String sEmail, String sCountry, String sCity, String sLanguage, long lYgId, int iRegOrigin, int iRegTime) {
        this.lUid = lUid;
        this.iStatus = iStatus;
        this.iGrade = iGrade;
        this.sNick = sNick;
        this.sSign = sSign;
        this.sAvatar = sAvatar;
        this.iGender = iGender;
        this.iBirthday = iBirthday;
        this.sPhone = sPhone;
        this.sEmail = sEmail;
        this.sCountry = sCountry;
        this.sCity = sCity;
        this.sLanguage = sLanguage;
        this.lYgId = lYgId;
        this.iRegOrigin = iRegOrigin;
        this.iRegTime = iRegTime;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSSign() {
        return this.sSign;
    }

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public int getIBirthday() {
        return this.iBirthday;
    }

    public void setIBirthday(int iBirthday) {
        this.iBirthday = iBirthday;
    }

    public String getSPhone() {
        return this.sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getSEmail() {
        return this.sEmail;
    }

    public void setSEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSCity() {
        return this.sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String getSLanguage() {
        return this.sLanguage;
    }

    public void setSLanguage(String sLanguage) {
        this.sLanguage = sLanguage;
    }

    public long getLYgId() {
        return this.lYgId;
    }

    public void setLYgId(long lYgId) {
        this.lYgId = lYgId;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public int getIRegTime() {
        return this.iRegTime;
    }

    public void setIRegTime(int iRegTime) {
        this.iRegTime = iRegTime;
    }

    /**
     * A null argument gives false. Otherwise all sixteen fields are compared pair by pair through
     * JceUtil.equals, and the result is true only when every pair matches.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserInfo userInfo = (UserInfo) o;
        if (JceUtil.equals(this.lUid, userInfo.lUid) && JceUtil.equals(this.iStatus, userInfo.iStatus) && JceUtil.equals(this.iGrade, userInfo.iGrade) && JceUtil.equals(this.sNick, userInfo.sNick) && JceUtil.equals(this.sSign, userInfo.sSign) && JceUtil.equals(this.sAvatar, userInfo.sAvatar) && JceUtil.equals(this.iGender, userInfo.iGender) && JceUtil.equals(this.iBirthday, userInfo.iBirthday) && JceUtil.equals(this.sPhone, userInfo.sPhone) && JceUtil.equals(this.sEmail, userInfo.sEmail) && JceUtil.equals(this.sCountry, userInfo.sCountry) && JceUtil.equals(this.sCity, userInfo.sCity) && JceUtil.equals(this.sLanguage, userInfo.sLanguage) && JceUtil.equals(this.lYgId, userInfo.lYgId) && JceUtil.equals(this.iRegOrigin, userInfo.iRegOrigin) && JceUtil.equals(this.iRegTime, userInfo.iRegTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies the fields shallowly. The long and int values are copied, and the copy
     * shares the original's immutable String instances.
     */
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

    /**
     * The eight numeric fields (lUid, iStatus, iGrade, iGender, iBirthday, lYgId, iRegOrigin,
     * iRegTime) are always written. The eight strings are written only when non-null. A
     * default-constructed UserInfo therefore writes all sixteen tags, because its strings are
     * empty rather than null. Setting sPhone and sEmail to null drops tags 8 and 9, and every
     * other tag is still written.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lUid, 0);
        os.write(this.iStatus, 1);
        os.write(this.iGrade, 2);
        if (this.sNick != null) {
            os.write(this.sNick, 3);
        }
        if (this.sSign != null) {
            os.write(this.sSign, 4);
        }
        if (this.sAvatar != null) {
            os.write(this.sAvatar, 5);
        }
        os.write(this.iGender, 6);
        os.write(this.iBirthday, 7);
        if (this.sPhone != null) {
            os.write(this.sPhone, 8);
        }
        if (this.sEmail != null) {
            os.write(this.sEmail, 9);
        }
        if (this.sCountry != null) {
            os.write(this.sCountry, 10);
        }
        if (this.sCity != null) {
            os.write(this.sCity, 11);
        }
        if (this.sLanguage != null) {
            os.write(this.sLanguage, 12);
        }
        os.write(this.lYgId, 13);
        os.write(this.iRegOrigin, 14);
        os.write(this.iRegTime, 15);
    }

    /**
     * Reads tags 0 to 15 in ascending order, each as optional. The numeric reads pass the current
     * field value, which picks the long or int overload. The string reads use readString with only
     * the tag number.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lUid = is.read(this.lUid, 0, false);
        this.iStatus = is.read(this.iStatus, 1, false);
        this.iGrade = is.read(this.iGrade, 2, false);
        this.sNick = is.readString(3, false);
        this.sSign = is.readString(4, false);
        this.sAvatar = is.readString(5, false);
        this.iGender = is.read(this.iGender, 6, false);
        this.iBirthday = is.read(this.iBirthday, 7, false);
        this.sPhone = is.readString(8, false);
        this.sEmail = is.readString(9, false);
        this.sCountry = is.readString(10, false);
        this.sCity = is.readString(11, false);
        this.sLanguage = is.readString(12, false);
        this.lYgId = is.read(this.lYgId, 13, false);
        this.iRegOrigin = is.read(this.iRegOrigin, 14, false);
        this.iRegTime = is.read(this.iRegTime, 15, false);
    }

    /**
     * Lists all sixteen fields by name into the builder at the given level, in tag order, for
     * readable debug output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iGrade, "iGrade");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sSign, "sSign");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.iBirthday, "iBirthday");
        _ds.display(this.sPhone, "sPhone");
        _ds.display(this.sEmail, "sEmail");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.sCity, "sCity");
        _ds.display(this.sLanguage, "sLanguage");
        _ds.display(this.lYgId, "lYgId");
        _ds.display(this.iRegOrigin, "iRegOrigin");
        _ds.display(this.iRegTime, "iRegTime");
    }
}
