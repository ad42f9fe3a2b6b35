/*
 * Login record for one user: passport, uid, token, expiry, credential bytes, phone number, UDB
 * cookie, biztokens and user type, with regOrigin defaulting to 99.
 */
package tv.master.biz;

import com.duowan.ark.Marker;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.LoginType;
import tv.master.udb.wup.Biztoken;
import tv.master.udb.wup.Cookie;

public class LoginInfo implements Marker {

    public String passport;
    public long userid;
    public String logintoken;
    public long exp;
    public byte[] credential;
    public String phoneNumber;
    public Cookie cookie;
    public int regOrigin = 99;
    public ArrayList<Biztoken> biztokens ;
    public LoginType userType;
}
