/*
 * Holds one user's profile as twelve public fields and moves it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 11, readFrom reads the same tags
 * back through the setters, and display prints every field by name. The tag numbers tie the two
 * directions together, so a tag changed on one side alone breaks the round trip. Equality compares
 * all twelve fields, and clone gives a shallow copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户的基本信息
 */
public final class UserProfile extends JceStruct implements Cloneable {

    static int cache_eGender;
    static int cache_eStatus;
    /**
     * 用户UID
     */
    public long lUserId = 0L;
    /**
     * 资料展示状态
     */
    public int eStatus = 0;
    /**
     * 用户昵称
     */
    public String sNick = "";
    /**
     * 用户签名
     */
    public String sSign = "";
    /**
     * 用户性别
     */
    public int eGender = 0;
    /**
     * 用户生日
     */
    public int iBirthday = 0;
    /**
     * 用户头像
     */
    public String sAvatar = "";
    /**
     * 用户国家
     */
    public String sCountry = "";
    /**
     * 用户城市
     */
    public String sCity = "";
    /**
     * 用户语言
     */
    public String sLanguage = "";
    /**
     * 用户电话
     */
    public String sPhone = "";
    /**
     * 用户邮箱
     */
    public String sEmail = "";

    /**
     * Passes each field's own initial value through its setter, so a new profile holds 0 for the
     * numbers and empty strings for the text fields; the setters only assign, so this adds no
     * checks.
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
     * Sets every field from the arguments in declaration order through the plain setters; nulls
     * are accepted and only show up later, when writeTo leaves those string tags out.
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

    /**
     * Returns the struct name, which carries a different prefix than the Java package name
     * returned by fullClassName.
     */
    public String className() {
        return "Master.UserProfile";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserProfile";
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
     * Two profiles are equal only when they are the same class and all twelve fields match,
     * strings compared through JceUtil.equals on the objects and numbers on their primitive
     * values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        if (JceUtil.equals(this.lUserId, userProfile.lUserId) && JceUtil.equals(this.eStatus, userProfile.eStatus) && JceUtil.equals((Object) this.sNick, (Object) userProfile.sNick) && JceUtil.equals((Object) this.sSign, (Object) userProfile.sSign) && JceUtil.equals(this.eGender, userProfile.eGender) && JceUtil.equals(this.iBirthday, userProfile.iBirthday) && JceUtil.equals((Object) this.sAvatar, (Object) userProfile.sAvatar) && JceUtil.equals((Object) this.sCountry, (Object) userProfile.sCountry) && JceUtil.equals((Object) this.sCity, (Object) userProfile.sCity) && JceUtil.equals((Object) this.sLanguage, (Object) userProfile.sLanguage) && JceUtil.equals((Object) this.sPhone, (Object) userProfile.sPhone) && JceUtil.equals((Object) this.sEmail, (Object) userProfile.sEmail)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Gives a field-by-field shallow copy through Object.clone; because the class implements
     * Cloneable the catch cannot run, and the assert only marks that.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Numbers are always written, even when 0; tag 0 holds lUserId and tag 1 eStatus, matching
        // readFrom.
        out.write(this.lUserId, 0);
        out.write(this.eStatus, 1);
        String nick = this.sNick;
        // A null string is left out, so a reader finds no tag 2; every string field below follows
        // the same rule with its own tag.
        if (nick != null) {
            out.write(nick, 2);
        }
        String sign = this.sSign;
        if (sign != null) {
            out.write(sign, 3);
        }
        // Tag 4 is eGender and tag 5 iBirthday; both ints go out unconditionally like the other
        // numbers.
        out.write(this.eGender, 4);
        out.write(this.iBirthday, 5);
        String avatar = this.sAvatar;
        if (avatar != null) {
            out.write(avatar, 6);
        }
        String country = this.sCountry;
        if (country != null) {
            out.write(country, 7);
        }
        String city = this.sCity;
        if (city != null) {
            out.write(city, 8);
        }
        String language = this.sLanguage;
        if (language != null) {
            out.write(language, 9);
        }
        String phone = this.sPhone;
        if (phone != null) {
            out.write(phone, 10);
        }
        String email = this.sEmail;
        if (email != null) {
            out.write(email, 11);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Reads tags 0 to 11 in the same order writeTo wrote them; each call marks its tag as
        // optional with false, and the numeric reads hand in the current field value alongside the
        // tag.
        setLUserId(in.read(this.lUserId, 0, false));
        setEStatus(in.read(this.eStatus, 1, false));
        // Strings go through readString with only a tag and the flag, so no current value is
        // handed in for them, unlike the numeric fields.
        setSNick(in.readString(2, false));
        setSSign(in.readString(3, false));
        setEGender(in.read(this.eGender, 4, false));
        setIBirthday(in.read(this.iBirthday, 5, false));
        setSAvatar(in.readString(6, false));
        setSCountry(in.readString(7, false));
        setSCity(in.readString(8, false));
        setSLanguage(in.readString(9, false));
        setSPhone(in.readString(10, false));
        setSEmail(in.readString(11, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name into sb at the given nesting level, in the same order as
        // the tags.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.lUserId, "lUserId");
        formatter.display(this.eStatus, "eStatus");
        formatter.display(this.sNick, "sNick");
        formatter.display(this.sSign, "sSign");
        formatter.display(this.eGender, "eGender");
        formatter.display(this.iBirthday, "iBirthday");
        formatter.display(this.sAvatar, "sAvatar");
        formatter.display(this.sCountry, "sCountry");
        formatter.display(this.sCity, "sCity");
        formatter.display(this.sLanguage, "sLanguage");
        formatter.display(this.sPhone, "sPhone");
        formatter.display(this.sEmail, "sEmail");
    }
}
