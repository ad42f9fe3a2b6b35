/*
 * Carries a user's account data as a Jce struct: five numeric fields and eight string fields.
 * writeTo serialises the fields under tags 0 to 12 in declaration order and readFrom reads them
 * back by those same tags, so the two methods have to change together. equals covers all thirteen
 * fields and display renders them in the same order. The shared struct name prefix ties it to
 * UserId, while UserProfile holds similar data under other names and tags.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class UserInfo extends JceStruct implements Cloneable {

    public long lUid = 0L;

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

    /**
     * Reports the dotted struct name with the same prefix UserId uses, distinct from the Java name
     * given by fullClassName.
     */
    public String className() {
        return "YaoGuo.UserInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.UserInfo";
    }

    /**
     * Routes each declared default through its setter, leaving 0 in the five numeric fields and
     * empty strings in the eight text fields.
     */
    public UserInfo() {
        setLUid(this.lUid);

        setIStatus(this.iStatus);

        setIGrade(this.iGrade);

        setSNick(this.sNick);

        setSSign(this.sSign);

        setSAvatar(this.sAvatar);

        setIGender(this.iGender);

        setIBirthday(this.iBirthday);

        setSPhone(this.sPhone);

        setSEmail(this.sEmail);

        setSCountry(this.sCountry);

        setSCity(this.sCity);

        setSLanguage(this.sLanguage);
    }

    /**
     * Takes all thirteen values in tag order and assigns them through the setters without
     * validation; null is accepted for any string and only affects what writeTo emits.
     */
    public UserInfo(long lUid, int iStatus, int iGrade, String sNick, String sSign, String sAvatar, int iGender, int iBirthday, String sPhone, String sEmail, String sCountry, String sCity, String sLanguage) {
        setLUid(lUid);

        setIStatus(iStatus);

        setIGrade(iGrade);

        setSNick(sNick);

        setSSign(sSign);

        setSAvatar(sAvatar);

        setIGender(iGender);

        setIBirthday(iBirthday);

        setSPhone(sPhone);

        setSEmail(sEmail);

        setSCountry(sCountry);

        setSCity(sCity);

        setSLanguage(sLanguage);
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

    /**
     * Requires the same runtime class, then compares field by field with JceUtil in tag order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserInfo t = (UserInfo) o;
        return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.iStatus, t.iStatus)) && (JceUtil.equals(this.iGrade, t.iGrade)) && (JceUtil.equals(this.sNick, t.sNick)) && (JceUtil.equals(this.sSign, t.sSign)) && (JceUtil.equals(this.sAvatar, t.sAvatar)) && (JceUtil.equals(this.iGender, t.iGender)) && (JceUtil.equals(this.iBirthday, t.iBirthday)) && (JceUtil.equals(this.sPhone, t.sPhone)) && (JceUtil.equals(this.sEmail, t.sEmail)) && (JceUtil.equals(this.sCountry, t.sCountry)) && (JceUtil.equals(this.sCity, t.sCity)) && (JceUtil.equals(this.sLanguage, t.sLanguage));
    }

    /**
     * Returns the constant 0 for every instance and prints a stack trace on each call, so equal
     * objects hash alike and so do all unequal ones.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the superclass clone unchanged; the assert only fires, with assertions enabled, if
     * that call refuses to copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Numbers at tags 0, 1, 2, 6 and 7 are always written and strings only when non-null; an
     * instance with a null sSign and sEmail emits tags 0 to 3, 5 to 8 and 10 to 12, so a reader
     * finds no tag 4 or 9.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.iGrade, 2);
        if (null != this.sNick) {
            _os.write(this.sNick, 3);
        }
        if (null != this.sSign) {
            _os.write(this.sSign, 4);
        }
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 5);
        }
        _os.write(this.iGender, 6);
        _os.write(this.iBirthday, 7);
        if (null != this.sPhone) {
            _os.write(this.sPhone, 8);
        }
        if (null != this.sEmail) {
            _os.write(this.sEmail, 9);
        }
        if (null != this.sCountry) {
            _os.write(this.sCountry, 10);
        }
        if (null != this.sCity) {
            _os.write(this.sCity, 11);
        }
        if (null != this.sLanguage) {
            _os.write(this.sLanguage, 12);
        }
    }

    /**
     * Reads the same thirteen tags in tag order, none of them required; the numeric reads pass the
     * field's current value as the fallback, so a missing numeric tag leaves that field as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.iGrade = _is.read(this.iGrade, 2, false);
        this.sNick = _is.readString(3, false);
        this.sSign = _is.readString(4, false);
        this.sAvatar = _is.readString(5, false);
        this.iGender = _is.read(this.iGender, 6, false);
        this.iBirthday = _is.read(this.iBirthday, 7, false);
        this.sPhone = _is.readString(8, false);
        this.sEmail = _is.readString(9, false);
        this.sCountry = _is.readString(10, false);
        this.sCity = _is.readString(11, false);
        this.sLanguage = _is.readString(12, false);
    }

    /**
     * Builds a JceDisplayer over the caller's StringBuilder and appends every field with its name
     * at the given level.
     */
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
    }

}
