/*
 * Describes a user's profile as a Jce struct with four numeric fields and eight string fields. It
 * holds the same kinds of data as UserInfo except grade, but uses different field names, a
 * different tag order and a different struct name prefix; sPhone, for example, is tag 10 here and
 * tag 8 in UserInfo, so bytes written by one would land in the wrong fields if read by the other.
 * writeTo and readFrom share tags 0 to 11, equals compares all twelve fields, and display prints
 * them in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户profile信息
 */
@SuppressWarnings("serial")
public final class UserProfile extends JceStruct implements Cloneable {

    static int cache_eGender;

    static int cache_eStatus;

    //用户ID
    public long lUserId = 0L;

    //用户状态
    public int eStatus = 0;

    //昵称
    public String sNick = "";

    //签名
    public String sSign = "";

    //性别
    public int eGender = 0;

    //生日
    public int iBirthday = 0;

    //头像
    public String sAvatar = "";

    //国别
    public String sCountry = "";

    //城市
    public String sCity = "";

    //语言
    public String sLanguage = "";

    //手机号
    public String sPhone = "";

    //邮箱
    public String sEmail = "";

    /**
     * The dotted name uses a different prefix from the other structs in this package, while
     * fullClassName gives the Java class name.
     */
    public String className() {
        return "Master.UserProfile";
    }

    public String fullClassName() {
        return "tv.master.jce.UserProfile";
    }

    /**
     * Re-applies each initializer through its setter, keeping 0 for the four numeric fields and
     * empty strings for the eight text fields.
     */
    public UserProfile() {
        setLUserId(this.lUserId);

        setEStatus(this.eStatus);

        setSNick(this.sNick);

        setSSign(this.sSign);

        setEGender(this.eGender);

        setIBirthday(this.iBirthday);

        setSAvatar(this.sAvatar);

        setSCountry(this.sCountry);

        setSCity(this.sCity);

        setSLanguage(this.sLanguage);

        setSPhone(this.sPhone);

        setSEmail(this.sEmail);
    }

    /**
     * Parameters follow this struct's tag order, not the order of UserInfo's constructor; here
     * eGender comes fifth, before iBirthday and sAvatar, and no grade argument exists.
     */
    public UserProfile(long lUserId, int eStatus, String sNick, String sSign, int eGender, int iBirthday, String sAvatar, String sCountry, String sCity, String sLanguage, String sPhone, String sEmail) {
        setLUserId(lUserId);

        setEStatus(eStatus);

        setSNick(sNick);

        setSSign(sSign);

        setEGender(eGender);

        setIBirthday(iBirthday);

        setSAvatar(sAvatar);

        setSCountry(sCountry);

        setSCity(sCity);

        setSLanguage(sLanguage);

        setSPhone(sPhone);

        setSEmail(sEmail);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public int getEStatus() {
        return this.eStatus;
    }

    public void setEStatus(int eStatus) {
        this.eStatus = eStatus;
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

    public int getEGender() {
        return this.eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public int getIBirthday() {
        return this.iBirthday;
    }

    public void setIBirthday(int iBirthday) {
        this.iBirthday = iBirthday;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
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

    /**
     * Matches only another UserProfile whose twelve fields all compare equal through JceUtil,
     * checked in tag order.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserProfile t = (UserProfile) o;
        return (JceUtil.equals(this.lUserId, t.lUserId)) && (JceUtil.equals(this.eStatus, t.eStatus)) && (JceUtil.equals(this.sNick, t.sNick)) && (JceUtil.equals(this.sSign, t.sSign)) && (JceUtil.equals(this.eGender, t.eGender)) && (JceUtil.equals(this.iBirthday, t.iBirthday)) && (JceUtil.equals(this.sAvatar, t.sAvatar)) && (JceUtil.equals(this.sCountry, t.sCountry)) && (JceUtil.equals(this.sCity, t.sCity)) && (JceUtil.equals(this.sLanguage, t.sLanguage)) && (JceUtil.equals(this.sPhone, t.sPhone)) && (JceUtil.equals(this.sEmail, t.sEmail));
    }

    /**
     * Gives 0 for every instance and prints a stack trace on each call, so every profile falls
     * into the same hash bucket.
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
     * Hands back the superclass clone as is; the catch branch only matters when assertions are
     * enabled.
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
     * Tags 0, 1, 4 and 5 hold the numbers and are always present, while each of the eight strings
     * is written only if non-null; a profile with a null sCity and sEmail emits tags 0 to 7, 9 and
     * 10.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
        _os.write(this.eStatus, 1);
        if (null != this.sNick) {
            _os.write(this.sNick, 2);
        }
        if (null != this.sSign) {
            _os.write(this.sSign, 3);
        }
        _os.write(this.eGender, 4);
        _os.write(this.iBirthday, 5);
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 6);
        }
        if (null != this.sCountry) {
            _os.write(this.sCountry, 7);
        }
        if (null != this.sCity) {
            _os.write(this.sCity, 8);
        }
        if (null != this.sLanguage) {
            _os.write(this.sLanguage, 9);
        }
        if (null != this.sPhone) {
            _os.write(this.sPhone, 10);
        }
        if (null != this.sEmail) {
            _os.write(this.sEmail, 11);
        }
    }

    /**
     * Reads tags 0 to 11 in order with none required; a numeric field keeps its current value when
     * its tag is missing, and each string is read by the tag writeTo gave it.
     */
    public void readFrom(JceInputStream _is) {
        this.lUserId = _is.read(this.lUserId, 0, false);
        this.eStatus = _is.read(this.eStatus, 1, false);
        this.sNick = _is.readString(2, false);
        this.sSign = _is.readString(3, false);
        this.eGender = _is.read(this.eGender, 4, false);
        this.iBirthday = _is.read(this.iBirthday, 5, false);
        this.sAvatar = _is.readString(6, false);
        this.sCountry = _is.readString(7, false);
        this.sCity = _is.readString(8, false);
        this.sLanguage = _is.readString(9, false);
        this.sPhone = _is.readString(10, false);
        this.sEmail = _is.readString(11, false);
    }

    /**
     * Prints every field under its Java name in tag order at the given level, using a JceDisplayer
     * over the caller's builder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sSign, "sSign");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.iBirthday, "iBirthday");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.sCity, "sCity");
        _ds.display(this.sLanguage, "sLanguage");
        _ds.display(this.sPhone, "sPhone");
        _ds.display(this.sEmail, "sEmail");
    }

}
